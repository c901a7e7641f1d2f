package e.c.d.s.u.e1;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): an internal check. */
public final class n {

    private n() {
    }

    /** Throws when the condition does not hold. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Check failed: " + message);
        }
    }
}
