package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.Query;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, not served here): the repo, one tree of plain values
 * (maps, strings, longs, doubles, booleans). Writes apply at once; every listener hears of a change
 * on the main looper, in write order.
 */
public final class Repo {

    /** The clock push keys are made from. */
    public interface Clock {
        long millis();
    }

    /**
     * The device clock; the real Repo's server clock adds the server time offset.
     */
    public final Clock serverClock = System::currentTimeMillis;

    private Object root;
    private final List<EventRegistration> registrations = new ArrayList<>();

    /** Runs the work on the main looper, after the events already sent. */
    public void scheduleNow(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** The value under the query's path, ordered and cut as the query says. */
    public synchronized IndexedNode snapshot(Query query) {
        Object node = root;
        for (String segment : query.path.segments) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new IndexedNode(copy(node), query.orderBy, query.limit);
    }

    /** Stores a plain value (null removes it) and tells the listeners what changed. */
    public synchronized void write(Path path, Object value) {
        // Every write lands at once in one in-memory tree; the real Repo also sends it to the
        // server, which may reject it under its rules.
        root = put(root, path.segments, 0, value);
        for (EventRegistration registration : new ArrayList<>(registrations)) {
            registration.refresh(snapshot(registration.query));
        }
    }

    public synchronized void add(EventRegistration registration) {
        registrations.add(registration);
        registration.refresh(snapshot(registration.query));
    }

    /** Removes every registration of the listener. */
    public synchronized void remove(Object listener) {
        registrations.removeIf(registration -> {
            if (registration.listener() != listener) {
                return false;
            }
            registration.active = false;
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> segments, int index, Object value) {
        if (index == segments.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        String key = segments.get(index);
        Object child = put(map.get(key), segments, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
