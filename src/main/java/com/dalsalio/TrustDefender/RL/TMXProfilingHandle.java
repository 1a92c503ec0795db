package com.dalsalio.TrustDefender.RL;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A profiling run under way: its session id, and a way to cancel it.
 */
public class TMXProfilingHandle {

    private final String sessionID;
    final AtomicBoolean cancelled = new AtomicBoolean(false);

    TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void cancel() {
        cancelled.set(true);
    }

    /**
     * The outcome of a run, as given to its {@link TMXEndNotifier}; the session id is empty when
     * no run started.
     */
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
