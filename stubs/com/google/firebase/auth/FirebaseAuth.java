package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import e.c.b.b.h.i.jg;
import e.c.d.p.f0.e0;
import e.c.d.p.f0.j0;

/**
 * Stand-in for Firebase Auth (a sign-in service, not served here): users live in memory, kept by the running app
 * (e.c.d.h_2); f is the signed-in user. Email accounts sign in with their password; a Google
 * credential signs in the account Google issued its ID token for, created on first use.
 */
public class FirebaseAuth {
    public final e.c.d.h_2 a_4;
    public final jg e_3 = new jg();
    public FirebaseUser f;

    private final Map<String, j0> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    public FirebaseAuth(e.c.d.h_2 app) {
        this.a_4 = app;
    }

    public static FirebaseAuth getInstance() {
        return e.c.d.h_2.a().auth;
    }

    public static FirebaseAuth getInstance(e.c.d.h_2 app) {
        return app.auth;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Signs out. */
    public void d() {
        f = null;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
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
        users.put(email, new j0(UUID.randomUUID().toString(), null, a_4));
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
            users.put(key, new j0(UUID.randomUUID().toString(), account.getDisplayName(), a_4));
        }
        return signIn(users.get(key));
    }

    private Task<AuthResult> signIn(j0 user) {
        f = user;
        return Tasks.forResult(new e0(user));
    }
}
