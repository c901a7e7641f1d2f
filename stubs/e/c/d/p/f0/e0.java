package e.c.d.p.f0;

import com.google.firebase.auth.AuthResult;

/** Stand-in for Firebase Auth (a sign-in service, not served here): the result of a sign-in: p is the user. */
public final class e0 implements AuthResult {
    public final j0 p;

    public e0(j0 user) {
        this.p = user;
    }
}
