// Stand-in for the profiling SDK's connections module (a separate library that is not in the
// tree): carries the SDK's requests over plain HttpURLConnection with the configured timeout and
// retries.
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TMXProfilingConnections");
        thread.setDaemon(true);
        return thread;
    });

    private int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);
    private int retryTimes = 0;
    private volatile boolean cancelled;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        this.timeoutMillis = (int) unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = Math.max(retryTimes, 0);
        return this;
    }

    @Override
    public void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body,
                            TMXCallback callback) {
        cancelled = false;
        executor.execute(() -> {
            TMXHttpResponseCode code = new TMXHttpResponseCode(-2);
            byte[] answer = null;
            for (int attempt = 0; attempt <= retryTimes && !cancelled && !code.succeeded(); attempt++) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setReadTimeout(timeoutMillis);
                    connection.setRequestMethod(method.name());
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (method == HttpMethod.POST && body != null) {
                        connection.setDoOutput(true);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    code.setHttpResponseCode(connection.getResponseCode());
                    if (code.getHttpResponseCode() == 200) {
                        answer = readAll(connection.getInputStream());
                    }
                } catch (UnknownHostException e) {
                    code.setHttpResponseCode(-3);
                } catch (SocketTimeoutException e) {
                    code.setHttpResponseCode(-4);
                } catch (IOException e) {
                    code.setHttpResponseCode(-1);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            if (callback != null) {
                callback.onComplete(code, answer == null ? null : new ByteArrayInputStream(answer));
            }
        });
    }

    @Override
    public void cancelProfiling() {
        cancelled = true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
