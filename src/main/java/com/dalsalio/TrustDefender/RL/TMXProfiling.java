/*
 * Runs device profiling through one shared instance: init stores a configuration, and each profile
 * call checks it, makes a session id and handle, and queues work on a two-thread daemon executor.
 * One task gathers device attributes into an ordered map, form-encodes them and posts them to the
 * server's profile path through the configured connections; a scheduled task reports a timeout. A
 * per-run flag lets only the first of the timeout, the cancel check and the response callback
 * notify, so each notifier hears at most one outcome.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.os.Build;

import com.dalsalio.TrustDefender.runtime.AppFiles;
import com.dalsalio.TrustDefender.runtime.DisplaySizeReader;
import com.dalsalio.TrustDefender.runtime.StorageStatsReader;
import com.dalsalio.TrustDefender.runtime.SubscriptionInfoCollector;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs device profiling: {@link #init} takes the configuration, each {@link #profile} call
 * collects the device's attributes under a new session id, sends them to the profiling server
 * through the configured connections and ends by telling its {@link TMXEndNotifier} the outcome.
 */
public final class TMXProfiling {

    static final String PROFILE_PATH = "/fp/profile";

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    /**
     * Two threads let a run's timeout task fire while another thread is busy collecting or
     * sending; daemon threads do not keep the process alive.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "TMXProfiling");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volatile so profile sees the latest init from any thread; profile copies it once, so a run
     * keeps one configuration even if init is called again mid-run.
     */
    private volatile TMXConfig config;
    /**
     * Read only when collect builds the location attribute, so a pause affects runs that have not
     * reached that step yet.
     */
    private volatile boolean locationPaused;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /**
     * Pauses (true) or resumes (false) the use of location services in profiles.
     */
    public void pauseLocationServices(boolean pause) {
        this.locationPaused = pause;
    }

    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        final TMXConfig current = config;
        // Blank or whitespace-only orgId or fpServer count as missing; the handle then carries a
        // null session id while the notifier gets an empty one, delivered on the executor rather
        // than the caller's thread.
        if (current == null || isEmpty(current.orgId) || isEmpty(current.fpServer) || current.context == null
                || current.profilingConnections == null) {
            TMXProfilingHandle handle = new TMXProfilingHandle(null);
            executor.execute(() -> notifier.complete(new TMXProfilingHandle.Result("", TMXStatusCode.NOT_INITIALISED)));
            return handle;
        }

        // A random UUID with hyphens removed leaves 32 hex characters.
        final String sessionId = UUID.randomUUID().toString().replace("-", "");
        final TMXProfilingHandle handle = new TMXProfilingHandle(sessionId);
        // Shared by the timeout, the cancel check and the response callback; whichever first wins
        // compareAndSet(false, true) reports, and later ones stay silent.
        final AtomicBoolean ended = new AtomicBoolean(false);

        // Timing starts at the profile call, before any work is done; on firing it also cancels
        // requests still open on the connections.
        executor.schedule(() -> {
            if (ended.compareAndSet(false, true)) {
                current.profilingConnections.cancelProfiling();
                notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TIMEOUT));
            }
        }, current.profileTimeoutMillis, TimeUnit.MILLISECONDS);

        executor.execute(() -> {
            // Cancel is checked only here and in the response callback; cancelling during
            // collection or sending yields CANCELLED only once the callback arrives.
            if (handle.cancelled.get()) {
                if (ended.compareAndSet(false, true)) {
                    notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.CANCELLED));
                }
                return;
            }
            Map<String, String> attributes = collect(current, sessionId);
            // Matches the body that formBody builds.
            Map<String, String> headers = Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
            current.profilingConnections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST,
                    profileUrl(current.fpServer), headers, formBody(attributes).getBytes(StandardCharsets.UTF_8),
                    (responseCode, body) -> {
                        TMXStatusCode status;
                        if (handle.cancelled.get()) {
                            status = TMXStatusCode.CANCELLED;
                        } else if (responseCode != null && responseCode.getHttpResponseCode() == 200) {
                            status = TMXStatusCode.OK;
                        } else {
                            status = TMXStatusCode.CONNECTION_ERROR;
                        }
                        if (ended.compareAndSet(false, true)) {
                            notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
                        }
                    });
        });
        return handle;
    }

    /**
     * The device attributes of one profile.
     */
    Map<String, String> collect(TMXConfig current, String sessionId) {
        Context context = current.context;
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("org_id", current.orgId);
        attributes.put("session_id", sessionId);
        attributes.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        attributes.put("api_level", String.valueOf(Build.VERSION.SDK_INT));
        attributes.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        attributes.put("model", String.valueOf(Build.MODEL));
        DisplaySizeReader display = new DisplaySizeReader(new AppFiles(context));
        attributes.put("screen", display.getDisplayWidth() + "x" + display.getDisplayHeight());
        StorageStatsReader storage = new StorageStatsReader(context.getFilesDir().getPath());
        // Bytes are blocks times block size, e.g. 1000 available blocks of 4096 bytes gives
        // 4096000.
        attributes.put("storage_free", String.valueOf(storage.getAvailableBlocks() * storage.getBlockSize()));
        attributes.put("storage_total", String.valueOf(storage.getBlockCount() * storage.getBlockSize()));
        attributes.put("locale", Locale.getDefault().toString());
        attributes.put("time_zone", TimeZone.getDefault().getID());
        attributes.put("app", context.getPackageName());
        // "on" only when the configuration asks for location services and they are not paused.
        attributes.put("location", current.registerForLocationServices && !locationPaused ? "on" : "off");
        // Added last; a SIM key equal to an earlier key replaces that value but keeps the earlier
        // position in the ordered map.
        attributes.putAll(SubscriptionInfoCollector.collectSimInfo(context));
        return attributes;
    }

    static String profileUrl(String fpServer) {
        String base = fpServer.startsWith("http://") || fpServer.startsWith("https://") ? fpServer : "https://" + fpServer;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + PROFILE_PATH;
    }

    /**
     * Pairs keep the map's insertion order, e.g. a="x y" and b="1&2" give "a=x+y&b=1%262".
     */
    private static String formBody(Map<String, String> attributes) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return body.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String value) {
        // Whitespace-only text such as "  " counts as empty.
        return value == null || value.trim().isEmpty();
    }
}
