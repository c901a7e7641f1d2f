package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a path in the tree. */
public final class Path {
    public static final Path ROOT = new Path(Collections.emptyList());

    public final List<String> segments;

    private Path(List<String> segments) {
        this.segments = segments;
    }

    public static Path parse(String path) {
        List<String> segments = new ArrayList<>();
        // No check for characters the real client rejects in keys, such as . # $ [ ].
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new Path(segments);
    }

    public Path child(String path) {
        List<String> segments = new ArrayList<>(this.segments);
        segments.addAll(parse(path).segments);
        return new Path(segments);
    }

    /** The child at the key. */
    public Path child(ChildKey key) {
        return child(key.asString());
    }

    /** The last segment, or null at the root. */
    public String getKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }
}
