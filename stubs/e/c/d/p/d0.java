package e.c.d.p;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a profile change: the new display name. */
public final class d0 {
    public final String a;

    public d0(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.a = displayName;
    }
}
