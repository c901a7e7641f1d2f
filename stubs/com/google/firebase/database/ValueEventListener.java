package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value listener. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
