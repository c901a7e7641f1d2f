package e.c.d.s;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child listener. */
public interface b_2 {
    /** Cancelled. */
    void a(e_2 error);

    /** A child changed. */
    void b(d_2 snapshot, String previousChildName);

    /** A child moved. */
    void c(d_2 snapshot, String previousChildName);

    /** A child was added. */
    void d(d_2 snapshot, String previousChildName);

    /** A child was removed. */
    void e(d_2 snapshot);
}
