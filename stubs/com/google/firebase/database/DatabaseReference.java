package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a reference to a node. */
public class DatabaseReference extends Query {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, null, 0);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(repo, this.path.child(path));
    }

    /** Stores the value (a bean by its properties); the task succeeds once it is stored. */
    public Task<Void> setValue(Object value) {
        // Applies at once and returns a finished task; the real one completes when the server
        // confirms the write.
        repo.write(path, CustomClassMapper.convertToPlainJavaTypes(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The key: the last part of the path. */
    public String getKey() {
        return path.getKey();
    }
}
