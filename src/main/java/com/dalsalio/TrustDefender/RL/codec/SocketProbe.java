package com.dalsalio.TrustDefender.RL.codec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketProbe implements Runnable {
    public static int seed = 75;
    public static int divisor = 2;
    public static int checkValue;
    private static final String LOG_TAG;
    private final int port;
    private final String host;
    private final String payload;
    private final int timeout;

    public SocketProbe(String host, int port, String payload, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.payload = payload;
    }

    public static int oneValue() {
        return 1;
    }

    public static int eightyValue() {
        return 80;
    }

    @Override
    public void run() {
        try {
            Socket socket = null;
            BufferedWriter requestWriter = null;
            BufferedReader responseReader = null;
            boolean hostUnknown = false;
            boolean ioFailed = false;
            try {
                try {
                    socket = new Socket(this.host, this.port);
                    socket.setSoTimeout(this.timeout);
                    Method getOutputStream = Class.forName(NameDecoder.decodeWithKey("", '\u00d2', '\u00c3', '\u0002'))
                            .getMethod(NameDecoder.decodeWithKey("", 'k', '\u00da', '\u0001'), (Class<?>[]) null);
                    OutputStream outPtr = (OutputStream) invokeUnwrapped(getOutputStream, socket);
                    PrintWriter printWriter = new PrintWriter(outPtr);
                    requestWriter = new BufferedWriter(printWriter);
                    Method getInputStream = Class.forName(NameDecoder.decodeWithKey("", 's', '4', '\u0001'))
                            .getMethod(NameDecoder.decodeWithKey("", '\u00e7', '`', '\0'), (Class<?>[]) null);
                    InputStream inputStream = (InputStream) invokeUnwrapped(getInputStream, socket);
                    responseReader = new BufferedReader(new InputStreamReader(inputStream));
                    requestWriter.write(this.payload);
                    requestWriter.flush();
                    if (responseReader.read() != -1) {
                        char[] array = new char[]{'\u0000'};
                        int i = 0;
                        while (i < 15) {
                            requestWriter.write(array);
                            ++i;
                        }
                        requestWriter.flush();
                        responseReader.read();
                    }
                }
                catch (UnknownHostException unknownHostException) {
                    hostUnknown = true;
                    DebugLog.probeError(LOG_TAG, StringDecryptor.decode("", 'D', '\u0001'), unknownHostException);
                }
                catch (IOException iOException) {
                    ioFailed = true;
                    DebugLog.probeError(LOG_TAG, StringDecryptor.decode("", 'D', '\0'), iOException);
                }
            }
            catch (Throwable throwable) {
                // Any other failure: release what was opened, then pass the failure on
                if (socket != null) {
                    Method closeMethod = Class.forName(NameDecoder.decode("", '-', '\u0003'))
                            .getMethod(NameDecoder.decodeWithKey("", '\u0088', '\u00a2', '\u0003'), (Class<?>[]) null);
                    try {
                        invokeUnwrapped(closeMethod, socket);
                    }
                    catch (IOException iOException5) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decodeSelected("", '\u00bc', 'q', '\u0001'));
                    }
                }
                if (requestWriter != null) {
                    try {
                        requestWriter.close();
                    }
                    catch (IOException iOException6) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u00a7', '\u0002'));
                    }
                }
                if (responseReader != null) {
                    try {
                        responseReader.close();
                    }
                    catch (IOException iOException7) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u001b', '\u0001'));
                    }
                }
                throw throwable;
            }
            if (hostUnknown) {
                if (socket != null) {
                    Method closeMethod = Class.forName(NameDecoder.decodeWithKey("", 'Y', '\n', '\u0003'))
                            .getMethod(NameDecoder.decodeWithKey("", '\u00ab', '\n', '\0'), (Class<?>[]) null);
                    try {
                        invokeUnwrapped(closeMethod, socket);
                        if ((seed + oneValue()) * seed % divisor != checkValue) {
                            seed = eightyValue();
                            checkValue = 48;
                        }
                    }
                    catch (IOException e) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u00f5', '\u0003'));
                    }
                }
                if (requestWriter != null) {
                    try {
                        requestWriter.close();
                    }
                    catch (IOException e) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '0', '\0'));
                    }
                }
                if (responseReader != null) {
                    try {
                        responseReader.close();
                    }
                    catch (IOException e) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decodeSelected("", (char) 230, (char) 73, '\u0001'));
                    }
                }
                return;
            }
            if (ioFailed) {
                if (socket != null) {
                    Method closeMethod = Class.forName(NameDecoder.decodeWithKey("", '+', 'm', '\u0001'))
                            .getMethod(NameDecoder.decode("", '\u00e5', '\u0002'), (Class<?>[]) null);
                    try {
                        invokeUnwrapped(closeMethod, socket);
                    }
                    catch (IOException iOException2) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '/', '\u0002'));
                    }
                }
                if (requestWriter != null) {
                    try {
                        requestWriter.close();
                    }
                    catch (IOException iOException3) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decodeSelected("", '2', '\u00bc', '\u0003'));
                    }
                }
                if (responseReader != null) {
                    try {
                        responseReader.close();
                    }
                    catch (IOException iOException4) {
                        DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u0096', '\u0004'));
                    }
                }
                return;
            }
            Method closeMethod = Class.forName(NameDecoder.decode("", '$', '\0'))
                    .getMethod(NameDecoder.decodeWithKey("", 'Q', '\u0099', '\u0001'), (Class<?>[]) null);
            try {
                invokeUnwrapped(closeMethod, socket);
            }
            catch (IOException e) {
                DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u0007', '\u0005'));
            }
            try {
                requestWriter.close();
            }
            catch (IOException e) {
                DebugLog.warn(LOG_TAG, StringDecryptor.decode("", '\u009d', '\u0001'));
            }
            try {
                responseReader.close();
            }
            catch (IOException e) {
                DebugLog.warn(LOG_TAG, StringDecryptor.decodeSelected("", (char) 220, (char) 76, '\u0001'));
            }
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Calls a no-argument method reflectively and rethrows what the method itself threw
    private static Object invokeUnwrapped(Method method, Object target) throws Throwable {
        try {
            return method.invoke(target, (Object[]) null);
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        LOG_TAG = DebugLog.tagFor(SocketProbe.class);
        if (seed * (oneValue() + seed) % divisor != 0) {
            seed = 44;
            checkValue = eightyValue();
        }
    }
}
