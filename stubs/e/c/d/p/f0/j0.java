package e.c.d.p.f0;

import com.google.firebase.auth.FirebaseUser;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a user: its profile q and the app it belongs to. */
public final class j0 extends FirebaseUser {
    public final g0 q;
    private final e.c.d.h_2 app;

    public j0(String uid, String displayName, e.c.d.h_2 app) {
        this.q = new g0(uid, displayName);
        this.app = app;
    }

    @Override
    public String S() {
        return q.p;
    }

    @Override
    public String N() {
        return q.displayName;
    }

    @Override
    public e.c.d.h_2 c0() {
        return app;
    }
}
