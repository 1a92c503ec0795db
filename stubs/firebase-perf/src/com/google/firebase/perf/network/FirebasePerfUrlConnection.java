// Stand-in for Firebase Performance Monitoring's URL connection instrumentation (firebase-perf is not
// served here). There is no monitoring back end: the connection is handed back as it is, so requests
// go out unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the given connection itself, ready to be cast to the caller's connection type. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
