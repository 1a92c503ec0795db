/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Map;

public final class Collection {
    private final Database database;

    Collection(Database database) { this.database = database; }

    public String getName() { return "_default"; }

    public Database getDatabase() { return database; }

    public long getCount() { return database.store.rows().size(); }

    public Document getDocument(String id) {
        Map<String, Object> props = database.store.get(id);
        return props == null ? null : new Document(id, Values.copyMap(props));
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        database.checkOpen();
        database.store.put(document.getId(), Values.copyMap(document.data));
    }

    public void delete(Document document) throws CouchbaseLiteException {
        database.checkOpen();
        if (!database.store.remove(document.getId())) throw new CouchbaseLiteException("document " + document.getId() + " not found");
    }

    public void purge(String id) throws CouchbaseLiteException {
        database.checkOpen();
        if (!database.store.remove(id)) throw new CouchbaseLiteException("document " + id + " not found");
    }

    /** Indexes only speed up the real store's queries: the stand-in keeps the name and evaluates without them. */
    public void createIndex(String name, Index index) throws CouchbaseLiteException {
        database.checkOpen();
        if (name == null || name.isEmpty()) throw new CouchbaseLiteException("index name must not be empty");
    }

    public void createIndex(String name, IndexConfiguration config) throws CouchbaseLiteException {
        database.checkOpen();
        if (name == null || name.isEmpty()) throw new CouchbaseLiteException("index name must not be empty");
        config.getIndexSpec();
    }
}
