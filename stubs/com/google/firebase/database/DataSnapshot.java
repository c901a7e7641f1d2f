package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a snapshot of a node. */
public class DataSnapshot {
    private final DatabaseReference query;
    private final IndexedNode node;

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this.query = ref;
        this.node = node;
    }

    /** Whether anything is stored there. */
    public boolean exists() {
        return node.getNode().getValue() != null;
    }

    /** The children, in query order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (NamedNode child : node) {
            children.add(new DataSnapshot(query.child(child.name), new IndexedNode(child.node.getValue(), null, 0)));
        }
        return children;
    }

    public long getChildrenCount() {
        return node.getNode().getChildCount();
    }

    public String getKey() {
        return query.getKey();
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(node.getNode().getValue(), type);
    }
}
