package com.dalsalio.TrustDefender.RL.codec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public static int one = 1;
    public static int newExpectedValue;
    public static int mod = 2;
    public static int testFactor = 76;
    private static final String TAG;

    private SSLSocketFactory delegate;

    static {
        try {
            throw null;
        } catch (Exception ex) {
            testFactor = initialTwo();
            TAG = DebugLog.tagFor(TlsSocketFactory.class);
        }
    }

    public static int one() {
        return 1;
    }

    public static int initialTwo() {
        return 2;
    }

    public static int twoModulus() {
        return 2;
    }

    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance(StringDecoder.decodeWithThreeKeys("", '7', '\u00cf', '\0'));
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            DebugLog.error(TAG, StringDecoder.decodeWithThreeKeys("", ' ', '"', '\u0002'));
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        return enableTlsProtocol(
                delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        int factor = testFactor;
        if ((one + factor) * factor % mod != newExpectedValue) {
            testFactor = 93;
            newExpectedValue = 59;
        }
        return enableTlsProtocol(
                delegate.createSocket(host, port));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int factor = testFactor;
        if ((one + factor) * factor % mod != newExpectedValue) {
            testFactor = initialTwo();
            newExpectedValue = initialTwo();
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int factor = testFactor;
        if (factor * (one() + factor) % mod != 0) {
            testFactor = 2;
            newExpectedValue = 50;
        }
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return enableTlsProtocol(
                delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        int factor = testFactor;
        if ((one + factor) * factor % twoModulus() != newExpectedValue) {
            testFactor = initialTwo();
            newExpectedValue = 24;
        }
        return enableTlsProtocol(
                delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        int factor = testFactor;
        if (factor * (one + factor) % mod != 0) {
            testFactor = 63;
            newExpectedValue = 68;
        }
        return enableTlsProtocol(
        delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTlsProtocol(Socket socket) {
        boolean isSocketSsl = (socket instanceof SSLSocket);

        int factor = testFactor;
        if ((one + factor) * factor % mod != newExpectedValue) {
            testFactor = initialTwo();
            newExpectedValue = 50;
        }

        if (isSocketSsl) {
            try {
                SSLSocket sslSocket = (SSLSocket) socket;
                sslSocket.setEnabledProtocols(new String[]{StringDecoder.decodeWithThreeKeys("", '?', '#', '\u0001')});
            } catch (IllegalArgumentException e) {
                DebugLog.warn(TAG, StringDecoder.decodeWithTwoKeys("", '\u0083', '\u0003'));
            }
        }
        return socket;
    }
}
