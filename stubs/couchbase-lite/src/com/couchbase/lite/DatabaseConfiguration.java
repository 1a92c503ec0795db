/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public final class DatabaseConfiguration {
    private String directory;

    public DatabaseConfiguration() { }

    public DatabaseConfiguration setDirectory(String directory) { this.directory = directory; return this; }

    public String getDirectory() {
        if (directory != null) return directory;
        java.io.File root = CouchbaseLite.getRootDir();
        return root == null ? System.getProperty("java.io.tmpdir") : root.getAbsolutePath();
    }
}
