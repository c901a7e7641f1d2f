package e.c.d.s.w;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child key. */
public final class b_2 {
    public final String key;

    private b_2(String key) {
        this.key = key;
    }

    public static b_2 d(String key) {
        return new b_2(key);
    }
}
