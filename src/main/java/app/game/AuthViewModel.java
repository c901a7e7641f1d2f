package app.game;

import d.o.v;

import app.resource.Resource;

/**
 * authResult gets the new user or the failure's message text.
 */
public final class AuthViewModel extends v {
    public final d.o.o<Resource<e.c.d.p.q>> authResult = new d.o.o<>();
}
