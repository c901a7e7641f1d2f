package com.google.firebase.auth;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a credential: a Google ID token. */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
