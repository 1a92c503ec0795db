/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The documents of one database name, shared by every Database object opened under that name. */
final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();

    final String name;
    final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
    final Map<String, Long> sequences = new HashMap<>();
    final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    long lastSequence;

    private Store(String name) { this.name = name; }

    static synchronized Store open(String name) {
        Store s = STORES.get(name);
        if (s == null) {
            s = new Store(name);
            STORES.put(name, s);
        }
        return s;
    }

    static synchronized void drop(String name) { STORES.remove(name); }

    synchronized Map<String, Object> get(String id) { return docs.get(id); }

    void put(String id, Map<String, Object> props) {
        synchronized (this) {
            docs.put(id, props);
            sequences.put(id, ++lastSequence);
        }
        changed();
    }

    boolean remove(String id) {
        boolean removed;
        synchronized (this) {
            removed = docs.remove(id) != null;
            sequences.remove(id);
            lastSequence++;
        }
        if (removed) changed();
        return removed;
    }

    synchronized List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            rows.add(new Row(e.getKey(), sequences.get(e.getKey()), e.getValue()));
        }
        return rows;
    }

    private void changed() {
        for (Runnable r : changeListeners) r.run();
    }

    /** One document as a query sees it. */
    static final class Row {
        final String id;
        final long sequence;
        final Map<String, Object> props;

        Row(String id, Long sequence, Map<String, Object> props) {
            this.id = id;
            this.sequence = sequence == null ? 0 : sequence;
            this.props = props;
        }
    }
}
