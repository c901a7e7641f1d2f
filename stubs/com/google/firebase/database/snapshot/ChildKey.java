package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child key. */
public final class ChildKey {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }
}
