package e.c.d.p;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a user; see FirebaseUser. */
public abstract class q {

    /** The uid. */
    public abstract String S();

    /** The display name. */
    public abstract String N();

    /** The app. */
    public abstract e.c.d.h_2 c0();

    public String getUid() {
        return S();
    }

    public String getDisplayName() {
        return N();
    }
}
