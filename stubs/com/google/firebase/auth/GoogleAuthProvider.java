package com.google.firebase.auth;

/** Stand-in for Firebase Auth (a sign-in service, not served here): Google credentials. */
public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored.
        return new AuthCredential(idToken);
    }
}
