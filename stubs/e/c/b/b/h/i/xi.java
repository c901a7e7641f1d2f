package e.c.b.b.h.i;

import e.c.d.p.f0.j0;
import e.c.d.p.w0;

/** Stand-in for Firebase Auth (a sign-in service, not served here): an operation on a user, run by jg: e the app, f the user, c and d told when it is done. */
public abstract class xi {
    e.c.d.h_2 app;
    j0 user;
    w0 onSuccess;
    w0 onFailure;

    public final void e(e.c.d.h_2 app) {
        this.app = app;
    }

    public final void f(j0 user) {
        this.user = user;
    }

    public final void c(w0 callback) {
        this.onSuccess = callback;
    }

    public final void d(w0 callback) {
        this.onFailure = callback;
    }

    /** Does the work on the user. */
    abstract void run();
}
