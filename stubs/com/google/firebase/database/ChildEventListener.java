package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child listener. */
public interface ChildEventListener {
    void onCancelled(DatabaseError error);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);
}
