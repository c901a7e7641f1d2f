package com.google.firebase.auth;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a user (e.c.d.p.q). */
public abstract class FirebaseUser extends e.c.d.p.q {
}
