/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

/** A named database: its default collection holds the documents (kept as long as the process runs). */
public final class Database {
    private final String name;
    private final DatabaseConfiguration config;
    final Store store;
    private final Collection defaultCollection;
    private boolean open = true;

    public Database(String name) throws CouchbaseLiteException { this(name, new DatabaseConfiguration()); }

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        if (name == null || name.isEmpty()) throw new CouchbaseLiteException("database name must not be empty");
        this.name = name;
        this.config = config;
        this.store = Store.open(name);
        this.defaultCollection = new Collection(this);
    }

    public String getName() { return name; }

    /** Null once closed. */
    public String getPath() { return open ? new java.io.File(config.getDirectory(), name + ".cblite2").getAbsolutePath() + "/" : null; }

    public Collection getDefaultCollection() { return defaultCollection; }

    public long getCount() { return defaultCollection.getCount(); }

    public Document getDocument(String id) { return defaultCollection.getDocument(id); }

    public void save(MutableDocument document) throws CouchbaseLiteException { defaultCollection.save(document); }

    public void delete(Document document) throws CouchbaseLiteException { defaultCollection.delete(document); }

    public void purge(String id) throws CouchbaseLiteException { defaultCollection.purge(id); }

    public void close() { open = false; }

    /** Deletes the database and all its documents. */
    public void delete() {
        open = false;
        Store.drop(name);
    }

    void checkOpen() throws CouchbaseLiteException {
        if (!open) throw new CouchbaseLiteException("database " + name + " is closed");
    }
}
