package com.dalsalio.TrustDefender.RL.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Delegating factory that forces a single enabled protocol on every created SSL socket.
public class TlsSocketFactory extends SSLSocketFactory {
    // Counters updated by the opaque checks below; they do not affect the sockets.
    public static int checkSeed = 38;
    public static int checkModulus = 2;
    public static int checkExpected;
    public static int checkStep = 1;
    private static final String logTag = SafeLog.getTag(TlsSocketFactory.class);
    private SSLSocketFactory delegate;

    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance(FallbackCodec.decodeString("", '7', '\u00cf', '\0'));
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            SafeLog.NoOpLog.error(logTag, FallbackCodec.decodeString("", ' ', '"', '\u0002'));
        }
    }

    public static int checkNext() {
        return 22;
    }

    public static int checkStepValue() {
        return 1;
    }

    public static int checkModulusValue() {
        return 2;
    }

    public static int checkZero() {
        return 0;
    }

    private Socket enableTlsProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            try {
                ((SSLSocket)socket).setEnabledProtocols(new String[]{FallbackCodec.decodeString("", '?', '#', '\u0001')});
            } catch (IllegalArgumentException e) {
                SafeLog.NoOpLog.warn(logTag, FallbackCodec.decode("", '\u0083', '\u0003'));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        if ((checkSeed + checkStepValue()) * checkSeed % checkModulusValue() != checkExpected) {
            checkSeed = 46;
            checkExpected = checkNext();
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
            checkSeed = checkNext();
            checkExpected = checkNext();
        }
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException {
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = checkNext();
            checkExpected = 92;
        }
        return enableTlsProtocols(delegate.createSocket(socket, s, i, flag));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        return enableTlsProtocols(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetaddress, int j) throws IOException {
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkZero()) {
            checkSeed = checkNext();
            checkExpected = 92;
        }
        return enableTlsProtocols(delegate.createSocket(s, i, inetaddress, j));
    }

    @Override
    public Socket createSocket(InetAddress inetaddress, int i) throws IOException {
        if (checkSeed * (checkStep + checkSeed) % checkModulus != 0) {
            checkSeed = 74;
            checkExpected = checkNext();
        }
        return enableTlsProtocols(delegate.createSocket(inetaddress, i));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
        if ((checkStep + checkSeed) * checkSeed % checkModulus != checkExpected) {
            checkSeed = checkNext();
            checkExpected = checkNext();
        }
        return socket;
    }
}
