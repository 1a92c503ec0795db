/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite.internal.support;

import com.couchbase.lite.LogDomain;

public final class Log {
    private Log() { }

    public static void d(LogDomain domain, String message) { android.util.Log.d("CouchbaseLite/" + domain, message); }
}
