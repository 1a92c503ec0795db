/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

/** Base of the index configurations (IndexConfiguration of the app's tree extends it). */
public abstract class AbstractIndex extends Index {
    enum IndexType { VALUE, FULL_TEXT }

    enum QueryLanguage { JSON, N1QL }

    private final IndexType type;
    private final QueryLanguage language;

    AbstractIndex(IndexType type, QueryLanguage language) {
        this.type = type;
        this.language = language;
    }

    IndexType getIndexType() { return type; }

    QueryLanguage getQueryLanguage() { return language; }

    abstract String getIndexSpec();
}
