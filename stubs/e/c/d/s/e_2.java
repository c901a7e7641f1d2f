package e.c.d.s;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): an error; see DatabaseError. */
public class e_2 {
    public final String d;

    public e_2(String message) {
        this.d = message;
    }
}
