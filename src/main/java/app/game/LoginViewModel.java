package app.game;

import d.o.v;

import app.resource.Resource;

/**
 * loginResult gets the signed-in user or the failure's message text.
 */
public final class LoginViewModel extends v {
    public final d.o.o<Resource<e.c.d.p.q>> loginResult = new d.o.o<>();
}
