package app.codec;

import com.lexisnexisrisk.dalsalio.TMXProfilingConnectionsInterface.HttpMethod;
import com.lexisnexisrisk.dalsalio.TMXProfilingConnectionsInterface.TMXCallback;
import com.lexisnexisrisk.dalsalio.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * HttpRequestTask performs the HTTP request with retry support
 */
public class HttpRequestTask implements Runnable {

    private static String logTag;

    static {
        logTag = LogHelper.getLogTag(HttpRequestTask.class);
    }

    private final HttpConnection connection;
    private final HttpMethod method;
    private final byte[] body;
    private String url;
    private final int maxRetries;
    private final TMXCallback callback;

    /**
     * Constructor
     * @param connection - the connection to make the request
     * @param method - the HTTP method to use
     * @param url - the url of the request to perform
     * @param headers - the HTTP headers to add to the request
     * @param body - the HTTP request body
     * @param maxRetries - the maximum number of retries
     * @param callback - the callback to invoke when the request is complete
     */
    public HttpRequestTask(
        final HttpConnection connection,
        final HttpMethod method,
        final String url,
        final Map<String, String> headers,
        final byte[] body,
        final int maxRetries,
        final TMXCallback callback) {

        this.connection = connection;
        if (headers != null && !headers.isEmpty()) {
            connection.setHeaders(headers);
        }
        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.maxRetries = Math.max(maxRetries, 0);
    }

    /**
     * Helper used to perform an HTTP request
     * @param retry - boolean indicating if this is a retry request
     */
    private void performRequest(final boolean retry) {

        final long start = System.nanoTime();

        LogHelper.logger.logInfo(
            logTag, HostLookupTask.decodeString("") + url,
            retry ? HostLookupTask.decodeString("") : HostLookupTask.decodeString(""));

        int rc = -1;

        if (method == HttpMethod.GET) {
            rc = this.connection.doGet(this.url);
        } else if (method == HttpMethod.POST) {
            rc = this.connection.doPost(this.url, this.body);
        }

        final long timeTaken = (System.nanoTime() - start) / 1000000;

        if (rc < 0) {
            LogHelper.logError(logTag,
                HostLookupTask.decodeString("") + url + HostLookupTask.decodeString("")
                + this.connection.getResult().toString() + HostLookupTask.decodeString("")
                + timeTaken + HostLookupTask.decodeString(""));
        } else {
            LogHelper.logger.logInfo(logTag,
                HostLookupTask.decodeString("") + this.connection.getResponseSummary()
                + HostLookupTask.decodeString("") + timeTaken + HostLookupTask.decodeString(""));
        }
    }

    /**
     * The execution of the HTTP request
     */
    @Override
    public void run() {

        TMXHttpResponseCode response = this.connection.getResult();

        boolean retry = false;
        int count = 0;

        while (count <= this.maxRetries && !response.succeeded()
                && response.getHttpResponseCode() != -6
                && response.getHttpResponseCode() != -5) {

            retry = (count != 0);

            this.performRequest(retry);

            count++;
            response = this.connection.getResult();

            if (!response.succeeded()) {
                LogHelper.logError(logTag,
                    HostLookupTask.decodeString("") + response.getHttpResponseCode()
                    + HostLookupTask.decodeString("") + this.url);
            }
        }

        try {
            if (this.callback != null) {

                InputStream is = null;
                if (response.getHttpResponseCode() == 200) {
                    is = this.connection.getInputStream();
                }

                this.callback.onComplete(response, is);
            }
        } catch (IOException e) {
            LogHelper.logException(logTag,
                HostLookupTask.decodeString("") + response.toString()
                + HostLookupTask.decodeString("") + this.connection.getDetails());
        } finally {
            this.connection.close();
        }
    }
}
