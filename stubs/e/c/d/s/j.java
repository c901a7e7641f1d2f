package e.c.d.s;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import e.c.d.s.u.Path;
import e.c.d.s.u.o;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): the database; see FirebaseDatabase. */
public class j {
    protected final o repo;

    protected j(o repo) {
        this.repo = repo;
    }

    /** The database of the running app. */
    public static j b() {
        return FirebaseDatabase.getInstance();
    }

    /** The root. */
    public h_2 c() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    /** The node at the path. */
    public h_2 d(String path) {
        return new DatabaseReference(repo, Path.parse(path));
    }
}
