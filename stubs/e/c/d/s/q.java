package e.c.d.s;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value listener; see ValueEventListener. */
public interface q {
    /** Cancelled. */
    void a(e_2 error);

    /** The value. */
    void b(d_2 snapshot);
}
