package e.c.d.p.f0;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a user's profile: p is the uid. */
public final class g0 {
    public final String p;
    public String displayName;

    g0(String uid, String displayName) {
        this.p = uid;
        this.displayName = displayName;
    }
}
