package e.c.d;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import e.c.d.s.u.o;

/**
 * Stand-in for the Firebase app (not served here): the state of the Auth and Realtime Database
 * stand-ins, kept in memory for as long as the running application lives (a new application, as
 * in a new process, starts empty).
 */
public final class h_2 {
    private static h_2 current;

    private final Application application;
    public final FirebaseAuth auth;
    public final FirebaseDatabase database;

    private h_2(Application application) {
        this.application = application;
        this.auth = new FirebaseAuth(this);
        this.database = new FirebaseDatabase(new o());
    }

    /** The app of the running application. */
    public static synchronized h_2 a() {
        Application application = ActivityThread.currentApplication();
        if (current == null || current.application != application) {
            current = new h_2(application);
        }
        return current;
    }
}
