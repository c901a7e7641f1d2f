package com.google.firebase.database.core.utilities;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): an internal check. */
public final class Utilities {

    private Utilities() {
    }

    /** Throws when the condition does not hold. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Check failed: " + message);
        }
    }
}
