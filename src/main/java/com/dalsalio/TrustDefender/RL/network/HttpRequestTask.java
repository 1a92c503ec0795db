package com.dalsalio.TrustDefender.RL.network;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpRequestTask implements Runnable {
    private static final String logTag = SafeLog.getTag(HttpRequestTask.class);
    public static int mLockVar1 = 1;
    public static int mLockVar2 = 70;
    public static int mLockVar4 = 2;
    private final ProfilingHttpClient transport;
    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final byte[] body;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    private final int maxRetries;
    private final String url;

    public HttpRequestTask(ProfilingHttpClient transport, TMXProfilingConnectionsInterface.HttpMethod method,
                    String url, Map<String, String> headers, byte[] body, int maxRetries,
                    TMXProfilingConnectionsInterface.TMXCallback callback) {
        this.transport = transport;
        if (headers != null && !headers.isEmpty()) {
            transport.addHeaders(headers);
        }
        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.maxRetries = maxRetries <= 0 ? 0 : maxRetries;
    }

    private void sendRequest(boolean retry) {
        long startTime = System.nanoTime();
        String message = FallbackCodec.decodeString("", 'Y', '\n', '\u0003') + url;
        String status;
        if (retry) {
            if (mLockVar2 * (mLockVar1 + mLockVar2) % mLockVar4 != 0) {
                mLockVar2 = guardValue28();
                mLockVar1 = 56;
            }
            status = FallbackCodec.decodeString("", '\u00ab', '\n', '\0');
        } else {
            status = FallbackCodec.decode("", '-', '\u0003');
        }
        SafeLog.NoOpLog.debugFormatted(logTag, message, status);

        int rc = -1;
        if (this.method == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            rc = this.transport.doGet(this.url);
        } else if (this.method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
            rc = this.transport.doPost(this.url, this.body);
        }

        long duration = (System.nanoTime() - startTime) / 1000000;
        if (rc < 0) {
            SafeLog.warn(logTag, FallbackCodec.decodeString("", '\u0088', '\u00a2', '\u0003') + this.url + FallbackCodec.decode("", 'H', '\u0004') + this.transport.getResponseCode().toString() + FallbackCodec.decode("", '\u00fb', '\u0003') + duration + FallbackCodec.decodeString("", '\u00ba', 'F', '\u0003'));
        } else {
            SafeLog.NoOpLog.info(logTag, FallbackCodec.decode("", '\u0090', '\u0001') + this.transport.getUrlString() + FallbackCodec.decodeString("", '\u0019', '\u009b', '\0') + duration + FallbackCodec.decode("", '\u0094', '\u0001'));
        }
    }

    @Override
    public void run() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode code = transport.getResponseCode();
        int retry = 0;
        // Retry until success, the retry limit, or one of the terminal codes -6 and -5.
        while (retry <= maxRetries &&
                !code.succeeded() &&
                code.getHttpResponseCode() != -6 &&
                code.getHttpResponseCode() != -5) {

            sendRequest(retry != 0);

            retry++;
            code = transport.getResponseCode();
            if (!code.succeeded())
                SafeLog.warn(logTag, FallbackCodec.decodeString("", 's', '4', '\u0001') + code.getHttpResponseCode() + FallbackCodec.decodeString("", '\u00e7', '`', '\0') + url);
        }

        try {
            if (callback != null) {
                if (mLockVar2 * (mLockVar1 + mLockVar2) % mLockVar4 != 0) {
                    mLockVar2 = 5;
                    mLockVar1 = guardValue28();
                }
                final InputStream inp = code.getHttpResponseCode()==200?transport.getInputStream():null;
                callback.onComplete(code, inp);
            }
        }
        catch (IOException e) {
            SafeLog.error(logTag, FallbackCodec.decode("", '$', '\0') + code.toString() +
                    FallbackCodec.decodeString("", 'Q', '\u0099', '\u0001') + transport.getHost());
            code.setHttpResponseCode(-1);
            callback.onComplete(code, null);
        }
        finally {
            transport.disconnect();
        }
    }

    public static int guardValue1() {
        return 1;
    }

    public static int guardValue28() {
        return 28;
    }
}
