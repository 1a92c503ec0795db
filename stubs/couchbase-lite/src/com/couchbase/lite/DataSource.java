/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public class DataSource {
    final Database database;
    String alias;

    DataSource(Database database) { this.database = database; }

    public static As collection(Collection collection) { return new As(collection.getDatabase()); }

    public static As database(Database database) { return new As(database); }

    public static final class As extends DataSource {
        As(Database database) { super(database); }

        public DataSource as(String alias) { this.alias = alias; return this; }
    }

    String columnName() { return alias != null ? alias : database.getName(); }
}
