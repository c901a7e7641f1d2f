package com.google.firebase.database;

import e.c.d.s.d_2;
import e.c.d.s.e_2;
import e.c.d.s.q;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value listener. */
public interface ValueEventListener extends q {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    @Override
    default void a(e_2 error) {
        onCancelled((DatabaseError) error);
    }

    @Override
    default void b(d_2 snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }
}
