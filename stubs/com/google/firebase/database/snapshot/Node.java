package com.google.firebase.database.snapshot;

import java.util.Map;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value read from the tree. */
public final class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    /** The plain value: a map for a node with children, null where nothing is stored. */
    public Object getValue() {
        return value;
    }

    /** The number of children. */
    public int getChildCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }
}
