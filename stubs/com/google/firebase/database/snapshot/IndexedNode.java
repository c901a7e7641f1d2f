package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, not served here): a value with its children in query
 * order: by key, or by one child's value (nulls, false, true, numbers, strings, then the rest; ties
 * by key), keeping only the last ones where the query is limited.
 */
public final class IndexedNode implements Iterable<NamedNode> {
    private final Node node;
    private final List<NamedNode> children = new ArrayList<>();

    /**
     * Unlike the library's IndexedNode, which wraps a Node and an Index and never drops children,
     * this takes a plain value, an orderBy child key and a limitToLast count, and rebuilds the
     * value from what it keeps.
     */
    public IndexedNode(Object value, String orderBy, int limit) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new NamedNode((String) entry.getKey(), new Node(entry.getValue())));
            }
        }
        Comparator<NamedNode> order = Comparator.comparing(child -> child.name);
        if (orderBy != null) {
            order = Comparator.<NamedNode, Object>comparing(child -> child.node.getValue() instanceof Map
                    ? ((Map<?, ?>) child.node.getValue()).get(orderBy) : null, IndexedNode::compare).thenComparing(order);
        }
        children.sort(order);
        if (limit > 0 && children.size() > limit) {
            children.subList(0, children.size() - limit).clear();
        }
        if (orderBy != null || limit > 0) {
            Map<String, Object> kept = new LinkedHashMap<>();
            for (NamedNode child : children) {
                kept.put(child.name, child.node.getValue());
            }
            value = kept.isEmpty() ? null : kept;
        }
        node = new Node(value);
    }

    public Node getNode() {
        return node;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    private static int compare(Object first, Object second) {
        int byRank = Integer.compare(rank(first), rank(second));
        if (byRank != 0) {
            return byRank;
        }
        if (first instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        return first instanceof String ? ((String) first).compareTo((String) second) : 0;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return children.iterator();
    }
}
