/*
 * Stand-in for the Optimizely Android SDK's manager (com.optimizely.ab.android.sdk), which the registry doesn't
 * serve: only the members the app's files call. initialize reads the datafile from the raw resource the code
 * names; there is no datafile download (no back end), so the bundled datafile is the one in force.
 */
package com.optimizely.ab.android.sdk;

import android.content.Context;
import android.util.Log;
import com.optimizely.ab.Optimizely;
import com.optimizely.ab.event.EventHandler;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;

public class OptimizelyManager {
    private static final String TAG = "OptimizelyManager";

    private final String sdkKey;
    private final EventHandler eventHandler;
    private OptimizelyClient client = new OptimizelyClient(null);

    private OptimizelyManager(String sdkKey, EventHandler eventHandler) {
        this.sdkKey = sdkKey;
        this.eventHandler = eventHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public OptimizelyClient getOptimizely() {
        return client;
    }

    /** Starts the client from the datafile in the raw resource datafileRes. */
    public OptimizelyClient initialize(Context context, Integer datafileRes, boolean downloadToCache,
                                       boolean updateConfigOnNewDatafile) {
        String datafile = null;
        if (datafileRes != null) {
            try (InputStream in = context.getResources().openRawResource(datafileRes)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                datafile = out.toString(StandardCharsets.UTF_8.name());
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "datafile resource not readable", e);
            }
        }
        client = new OptimizelyClient(datafile == null ? null : Optimizely.fromDatafile(datafile, eventHandler));
        return client;
    }

    public static class Builder {
        private String sdkKey;
        private EventHandler eventHandler;

        public Builder withSDKKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        public Builder withEventHandler(EventHandler eventHandler) {
            this.eventHandler = eventHandler;
            return this;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(sdkKey, eventHandler);
        }
    }
}
