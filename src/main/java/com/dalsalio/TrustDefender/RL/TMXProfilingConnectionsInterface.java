package com.dalsalio.TrustDefender.RL;

import java.io.InputStream;
import java.util.Map;

/**
 * The network side of a profiling run: the SDK hands each request to the connections the app
 * configured ({@link TMXConfig#setProfilingConnections}) and gets the outcome back through a
 * {@link TMXCallback}.
 */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    /**
     * Receives the outcome of one request: its response code and, for a 200 answer, the body.
     */
    interface TMXCallback {
        void onComplete(TMXHttpResponseCode responseCode, InputStream body);
    }

    /**
     * The HTTP status of a request, or a negative code when it failed before an answer came
     * (-1 failed, -2 not sent yet, -3 unknown host, -4 timeout, -5 peer not verified,
     * -6 certificate check failed, -7 .. -15 certificate errors).
     */
    class TMXHttpResponseCode {
        private int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public boolean succeeded() {
            return httpResponseCode >= 200 && httpResponseCode < 300;
        }

        @Override
        public String toString() {
            return String.valueOf(httpResponseCode);
        }
    }

    /**
     * Sends one request; the callback gets its outcome (possibly on another thread).
     */
    void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);

    /**
     * Stops requests that have not completed yet.
     */
    void cancelProfiling();
}
