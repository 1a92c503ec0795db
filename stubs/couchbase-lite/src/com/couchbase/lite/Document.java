/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Map;

/** A saved document: its id and a snapshot of its properties. */
public class Document extends Dictionary {
    final String id;

    Document(String id, Map<String, Object> data) {
        super(data);
        this.id = id;
    }

    public String getId() { return id; }

    public MutableDocument toMutable() { return new MutableDocument(id, data); }
}
