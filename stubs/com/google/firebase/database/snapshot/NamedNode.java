package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child: its key and its value. */
public final class NamedNode {
    /**
     * The name is a plain String here, not the library's ChildKey.
     */
    public final String name;
    public final Node node;

    public NamedNode(String name, Node node) {
        this.name = name;
        this.node = node;
    }
}
