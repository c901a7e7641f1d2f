package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth (a sign-in service, not served here): users live in memory for as
 * long as the running application does (a new application, as in a new process, starts empty).
 * Email accounts sign in with their password; a Google credential signs in the account Google
 * issued its ID token for, created on first use.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Application application;
    private FirebaseUser currentUser;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    private FirebaseAuth(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseAuth getInstance() {
        // A new application gets a fresh, empty instance; real Firebase Auth keeps its users on
        // its server.
        if (instance == null || instance.application != ActivityThread.currentApplication()) {
            instance = new FirebaseAuth(ActivityThread.currentApplication());
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
            // These are plain Exceptions in completed tasks; the real SDK fails asynchronously
            // with FirebaseAuth exception subclasses.
            return Tasks.forException(new Exception("There is no user with this email address."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        return signIn(users.get(email));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        // No email format or password length check here; the real service enforces both.
        users.put(email, new FirebaseUser(UUID.randomUUID().toString(), null));
        passwords.put(email, password);
        return signIn(users.get(email));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new Exception("The Google ID token is not valid."));
        }
        String key = "google:" + account.getId();
        if (!users.containsKey(key)) {
            users.put(key, new FirebaseUser(UUID.randomUUID().toString(), account.getDisplayName()));
        }
        return signIn(users.get(key));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
