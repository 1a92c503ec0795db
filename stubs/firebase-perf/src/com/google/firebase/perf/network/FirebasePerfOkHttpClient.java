// Stand-in for Firebase Performance Monitoring's OkHttp instrumentation (firebase-perf is not served
// here). There is no monitoring back end: the call is run as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /** Runs the call and returns its response. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    /** Enqueues the call with the given callback. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
