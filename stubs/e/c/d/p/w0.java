package e.c.d.p;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for Firebase Auth (a sign-in service, not served here): told of a changed profile, it makes the changed user the signed-in one where it is. */
public final class w0 {
    private final FirebaseAuth auth;

    public w0(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(e.c.d.p.f0.j0 user) {
        if (auth.f != null && auth.f.getUid().equals(user.S())) {
            auth.f = user;
        }
    }
}
