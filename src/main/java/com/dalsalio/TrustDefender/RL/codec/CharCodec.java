/*
 * Runs one HTTP request against a stored URL, retrying up to a set count, then passes the final
 * response, and the body stream when the status is exactly 200, to an optional callback. The
 * constructor stores the connection, method, URL, body and callback, and adds any extra headers to
 * the connection straight away. run() drives the loop: it calls performRequest for each attempt
 * and then reads the connection's response object, because performRequest returns nothing. The
 * connection is closed in run's finally block whatever the outcome.
 */
package com.dalsalio.TrustDefender.RL.codec;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class CharCodec implements Runnable {

    public static int unitCount = 1;
    private static final String TAG;
    private final String url;
    private final byte[] body;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    private final ProfilingHttpClient connection;
    private final int retries;
    private final TMXProfilingConnectionsInterface.HttpMethod httpMethod;


    public static  int oneCount() {
        return 1;
    }

    public static int ninetyNine() {
        return 99;
    }


    static {
        guard = 50;
        try {
            throw null;
        } catch (Exception e) {
            guard = 0x1e;
            int value = 1;
            try {
                //noinspection InfiniteLoopStatement
                while (true) {
                    value /= 0;
                }
            } catch (Exception e2) {
                guard = ninetyNine();

            }

            try {
                //noinspection InfiniteLoopStatement
                while (true) {
                    value /= 0;
                }
            } catch (Exception e3) {
                guard = 88;
            }
        }

        TAG = DebugLog.tagFor(CharCodec.class);
    }

    public static int guard;

    public static int modulus = 2;

    public CharCodec(ProfilingHttpClient httpConnection, TMXProfilingConnectionsInterface.HttpMethod method, String str,
                     Map<String, String> map, byte[] bArr, int i, TMXProfilingConnectionsInterface.TMXCallback tMXCallback) {
        connection = httpConnection;
        // A null or empty map adds no headers, and headers are added once here, not on each
        // attempt.
        if (map != null && !map.isEmpty()) {
            httpConnection.addHeaders(map);
        }
        httpMethod = method;
        body = bArr;
        callback = tMXCallback;
        url = str;
        // Negative counts become 0, so there is still at most one attempt; in general the loop
        // allows retries + 1 attempts, so 2 gives up to three.
        retries = i <= 0 ? 0 : i;
    }

    public static int retryFlag;


    /**
     * z is false on the first attempt and true on later ones, and only picks the log text. Only
     * GET and POST send anything; any other method leaves response at -1 and takes the warning
     * path.
     */
    private void performRequest(boolean z) {
        TMXProfilingConnectionsInterface.HttpMethod httpMethod = this.httpMethod;
        long nanoTime = System.nanoTime();
        String str = TAG;
        DebugLog.DebugLogNoop.noopLogObj(str, StringDecryptor.decodeSelected("", (char)89, (char)10, '\3') + url, z ? StringDecryptor.decodeSelected("", (char)171, '\n', '\0') : StringDecryptor.decode("", '-', '\3'));
        int response = -1;
        if (httpMethod == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            response = connection.fetch(url);
        } else {
            if (httpMethod == TMXProfilingConnectionsInterface.HttpMethod.POST) {
                response = connection.post(url, body);
            }
        }
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, so 2,500,000 ns
        // becomes 2 ms.
        long millis = (System.nanoTime() - nanoTime) / 1000000;
        // A negative result from fetch or post counts as a failure and is logged with the URL, the
        // response text and the elapsed time.
        if (response < 0) {
            StringBuilder append = new StringBuilder().append(StringDecryptor.decodeSelected("", '\u0088', (char)'¢', '\3')).append(url).append(StringDecryptor.decode("", 'H', '\4')).append(connection.getResponse().toString()).append(StringDecryptor.decode("", (char)'û', '\3')).append(millis);
            if ((unitCount + guard) * guard % modulus != retryFlag) {
                guard = ninetyNine();
                retryFlag = ninetyNine();
            }
            DebugLog.warn(str, append.append(StringDecryptor.decodeSelected("", '\u00ba', 'F', '\3')).toString());
            return;
        }

        DebugLog.DebugLogNoop.noopMsgA(str, StringDecryptor.decode("", (char)'\220', '\1') + connection.getUrlString() + StringDecryptor.decodeSelected("", (char)25, (char)'\233', '\0') + millis + StringDecryptor.decode("", (char)'\u0094', '\1'));
    }

    @Override
    public void run() {
        // The response is read before any attempt. If it has already succeeded or holds code -6 or
        // -5, the loop is skipped and the callback gets that response as it is.
        TMXProfilingConnectionsInterface.TMXHttpResponseCode response = connection.getResponse();
        int i = 0;
        while (i <= retries && !response.succeeded() && response.getHttpResponseCode() != -6 && response.getHttpResponseCode() != -5) {
            performRequest(i != 0);
            i++;
            // The response is read again after each attempt, since the loop condition and the
            // callback depend on the connection's state, not on performRequest.
            response = connection.getResponse();
            if (!response.succeeded()) {
                DebugLog.warn(TAG, StringDecryptor.decodeSelected("", (char)'s', (char)52, '\1') + response.getHttpResponseCode() + StringDecryptor.decodeSelected("", '\u00e7', (char)96, '\0') + url);

                if ((ninetyNine() + oneCount()) * ninetyNine() % modulus != retryFlag) {
                    retryFlag = 47;
                }
            }
        }
        try {
            if (callback != null) {
                InputStream inputStream = null;
                // Only exactly 200 opens the stream; any other code, including other 2xx codes,
                // passes null.
                if (response.getHttpResponseCode() == 200) {
                    inputStream = connection.getInputStream();
                }
                callback.onComplete(response, inputStream);
            }
        } catch (IOException e) {
            // This is reached only inside the callback != null branch, so the callback is known to
            // be non-null here. It is called a second time with code -1 and no stream.
            DebugLog.error(TAG, StringDecryptor.decode("", '$', '\0') + response.toString() + StringDecryptor.decodeSelected("", (char)'Q', (char)'\u0099', '\1') + connection.getHost());
            response.setHttpResponseCode(-1);
            callback.onComplete(response, null);
        } finally {
            // Runs after success, failure or an IOException, and also when there is no callback.
            connection.close();
        }
    }



}
