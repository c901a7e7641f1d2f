package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Auth (a sign-in service, not served here): a user: its uid and display name. */
public class FirebaseUser {
    private final String uid;
    private String displayName;

    FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Sets the display name the request carries. */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A request with no name set clears the name here; the real call leaves unset fields
        // alone.
        displayName = request.getDisplayName();
        return Tasks.forResult(null);
    }
}
