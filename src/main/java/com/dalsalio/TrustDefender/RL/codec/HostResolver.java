package com.dalsalio.TrustDefender.RL.codec;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver implements Runnable {
    public static int unitA = 1;
    public static int checkedValue = 46;
    public static int divisor = 2;
    private static final String LOG_TAG;
    private final String host;

    static {
        // The division always throws, so checkedValue ends up as defaultValue()
        try {
            int value = 4;
            int result = value / 0;
        } catch (Exception e) {
            checkedValue = defaultValue();
        }
        LOG_TAG = DebugLog.tagFor(HostResolver.class);
    }

    public HostResolver(String host) {
        this.host = host;
    }

    public static int defaultValue() {
        return 75;
    }

    @Override
    public void run() {
        String logTag;
        String message;
        StringBuilder stringBuilder;
        InetAddress inetAddress;
        try {
            logTag = LOG_TAG;
            DebugLog.info(logTag, StringDecryptor.decodeSelected("", '+', 'm', '\u0001'));
            inetAddress = InetAddress.getByName(this.host);
            stringBuilder = new StringBuilder().append(StringDecryptor.decode("", '\u00e5', '\u0002')).append(inetAddress);
        } catch (UnknownHostException unknownHostException) {
            DebugLog.info(LOG_TAG, StringDecryptor.decodeSelected("", 'k', '\u00da', '\u0001'));
            return;
        }
        if (checkedValue * (unitA + checkedValue) % divisor != 0) {
            checkedValue = 8;
            unitA = defaultValue();
        }
        message = stringBuilder.append(StringDecryptor.decodeSelected("", '\u00d2', '\u00c3', '\u0002')).toString();
        DebugLog.info(logTag, message);
    }
}
