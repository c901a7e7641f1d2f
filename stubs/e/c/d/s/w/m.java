package e.c.d.s.w;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child: its key and its value. */
public final class m {
    public final String key;
    public final Node node;

    public m(String key, Node node) {
        this.key = key;
        this.node = node;
    }
}
