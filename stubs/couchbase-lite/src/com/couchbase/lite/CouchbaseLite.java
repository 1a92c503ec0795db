/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import android.content.Context;

import java.io.File;

public final class CouchbaseLite {
    private static volatile File rootDir;

    private CouchbaseLite() { }

    public static void init(Context context) { init(context, false, context.getFilesDir(), context.getFilesDir()); }

    public static void init(Context context, boolean debug, File rootDir, File scratchDir) {
        if (context == null || rootDir == null || scratchDir == null) throw new IllegalArgumentException("context and directories must not be null");
        CouchbaseLite.rootDir = rootDir;
    }

    static File getRootDir() { return rootDir; }
}
