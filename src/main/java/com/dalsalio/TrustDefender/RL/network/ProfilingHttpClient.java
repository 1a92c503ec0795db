package com.dalsalio.TrustDefender.RL.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class ProfilingHttpClient {

    private static final String LOG_TAG = SafeLog.getTag(ProfilingHttpClient.class);

    public static final int DEFAULT_TIMEOUT = 64;

    private static final boolean USE_TLS_SOCKET_FACTORY = false;

    private byte[][] pins;

    private byte[][] publicKeyPins;

    private final Map<String, String> headers = new HashMap<>();

    private final TlsSocketFactory tlsSocketFactory;

    private final int timeoutMillis;

    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);

    private URL url;
    private HttpURLConnection connection;

    public ProfilingHttpClient(byte[][] pins, byte[][] publicKeyPins, int timeoutMillis) {
        this.pins = pins;
        this.publicKeyPins = publicKeyPins;
        this.timeoutMillis = timeoutMillis;
        url = null;
        connection = null;
        tlsSocketFactory = (USE_TLS_SOCKET_FACTORY) ? new TlsSocketFactory() : null;
    }

    private void handleException(Exception ioe) {
        if (ioe.getCause() instanceof CertificateException) {
            if (hasCauseOfType(ioe.getCause(), CertificateNotYetValidException.class)) {
                httpResponseCode.setHttpResponseCode(-10);
            } else if (hasCauseOfType(ioe.getCause(), CertificateExpiredException.class)) {
                httpResponseCode.setHttpResponseCode(-9);
            } else if (hasCauseOfType(ioe.getCause(), CertificateEncodingException.class)) {
                httpResponseCode.setHttpResponseCode(-8);
            } else {
                httpResponseCode.setHttpResponseCode(-7);
            }
        } else if (ioe.getCause() instanceof CertPathBuilderException) {
            httpResponseCode.setHttpResponseCode(-12);
        } else if (ioe.getCause() instanceof CertPathValidatorException) {
            httpResponseCode.setHttpResponseCode(-13);
        } else if (ioe.getCause() instanceof CertStoreException) {
            httpResponseCode.setHttpResponseCode(-14);
        } else if (ioe.getCause() instanceof CRLException) {
            httpResponseCode.setHttpResponseCode(-15);
        } else if (ioe instanceof SSLPeerUnverifiedException) {
            httpResponseCode.setHttpResponseCode(-5);
        } else if (ioe instanceof UnknownHostException) {
            httpResponseCode.setHttpResponseCode(-3);
        } else if (ioe instanceof SocketTimeoutException) {
            httpResponseCode.setHttpResponseCode(-4);
        } else if (httpResponseCode.getHttpResponseCode() == -2 || httpResponseCode.succeeded()) {
            httpResponseCode.setHttpResponseCode(-1);
        }
    }

    /**
     * Validates SSL certificate chain.
     *
     * @param hasCerts Flag pointing is seerver certificate chain is present.
     * @param certChain Server certificate chain to check agains.
     * @return Result code (200) indicating that certificate chain is valid, otherwise error code is returned.
     */
    private int validateCertChain(boolean hasCerts, List<Certificate> certChain) {
        int checkResult = -6;

        if (pins != null || publicKeyPins != null) {
            if(!hasCerts) {
                SafeLog.error(LOG_TAG, StringTable.decode("", '\u00c5', '\u0003'));
                return checkResult;
            }
            if(certChain == null || certChain.isEmpty()) {
                SafeLog.error(LOG_TAG, StringTable.decodeString("", '\u00fd', '\u008b', '\u0002'));
                return checkResult;
            }

            Certificate serverCert = certChain.get(0);
            if(publicKeyPins != null) {
                checkResult = checkPublicKeyPin(serverCert);
            }
            // if the public key pin did not match (or was not checked) & certificate pins provided => verify certificate pins
            if(checkResult != 200 && pins != null) {
                checkResult = checkCertificatePin(serverCert);
            }
        }
        else {
            checkResult = 200;
        }
        return checkResult;
    }


    private static boolean hasCauseOfType(Throwable throwable, Class<?> type) {
        Throwable cause = throwable.getCause();
        while (cause != null) {
            if (type.isInstance(cause)) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private static boolean containsPin(byte[][] pins, byte[] certPin) {
        if (certPin == null || pins == null || pins.length == 0) {
            return false;
        }
        for (byte[] pin : pins) {
            if (Arrays.equals(certPin, pin)) {
                return true;
            }
        }
        return false;
    }

    private int checkCertificatePin(Certificate serverCert) {
        byte[] certPin = null;
        try {
            certPin = HexDigestUtil.computeDigest(serverCert.getEncoded());
        } catch (CertificateEncodingException e) {
            SafeLog.errorFormat(LOG_TAG, StringTable.decodeString("", '\u0093', '\u00ad', '\0'), new String[]{e.toString()});
            return -8;
        }
        if(certPin != null && containsPin(pins, certPin)) {//normal operation
            return 200;
        }

        SafeLog.error(LOG_TAG, StringTable.decode("", '\u009e', '\u0003') + ((certPin == null) ?  StringTable.decode("", '\u00c6', '\u0004') : HexDigestUtil.toHex(certPin)) );
        return -6;
    }

    private int checkPublicKeyPin(Certificate serverCert) {
            byte[] certPin = HexDigestUtil.computeDigest(serverCert.getPublicKey().getEncoded());
            if(certPin != null && containsPin(publicKeyPins, certPin)) {//normal operation
                return 200;
            }

            SafeLog.error(LOG_TAG, StringTable.decode("", '(', '\u0001') + ((certPin == null) ? StringTable.decodeString("", '\u00a6', 'M', '\0') : HexDigestUtil.toHex(certPin)) );
            return -6;
    }

    private HttpURLConnection connectThroughProxies(String urlStr, byte[] body, boolean isPost) {
        String fullUrlStr = urlStr;
        final URL url;
        final List<Proxy> proxyList;
        httpResponseCode.setHttpResponseCode(-2);
        try {
            if (HexDigestUtil.isNotEmpty(urlStr) && !urlStr.startsWith(StringTable.decodeString("", '\u00bb', '&', '\0'))) {
                fullUrlStr = StringTable.decode("", 'Z', '\u0002') + urlStr;
            }
            url = new URL(fullUrlStr);
            ProxySelector psel = ProxySelector.getDefault();
            if (psel == null) {
                SafeLog.NoOpLog.info(LOG_TAG, StringTable.decodeString("", '\u00c5', '\u00f6', '\u0001'));
                proxyList = new ArrayList<>(1);
                proxyList.add(Proxy.NO_PROXY);
            } else {
                proxyList = psel.select(new URI(fullUrlStr));
            }
        }
        catch(MalformedURLException | URISyntaxException e) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", '\u00cd', '5', '\u0001'), e);
            httpResponseCode.setHttpResponseCode(-1);
            return null;
        }
        catch(SecurityException e) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", '\u00a0', '\u00f4', '\0'), e);
            httpResponseCode.setHttpResponseCode(-1);
            return null;
        }

        Exception savedException = null;
        for(Proxy proxy : proxyList) {
            // Establish connection using the specified proxy and validate the server certificate chain
            HttpURLConnection connection = null;
            boolean keepConnection = false;
            try {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
                if (!(urlConnection instanceof HttpURLConnection)) {
                    SafeLog.NoOpLog.debug(LOG_TAG, StringTable.decode("", 'Y', '\0') + urlConnection.getClass().getName() + StringTable.decodeString("", '\u00a1', '\u00e3', '\0'));
                    continue;
                }
                if((urlConnection instanceof HttpsURLConnection) && (tlsSocketFactory != null)) {
                    final HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;
                    httpsConnection.setSSLSocketFactory(tlsSocketFactory);
                }
                final HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;

                httpConnection.setConnectTimeout(timeoutMillis);
                httpConnection.setReadTimeout(timeoutMillis);
                httpConnection.setInstanceFollowRedirects(true);
                httpConnection.setUseCaches(false);
                httpConnection.setDoInput(true);

                // add headers
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                if(isPost) {
                    httpConnection.setRequestMethod(StringTable.decode("", '\u0014', '\u0001'));
                    httpConnection.setDoOutput(true);
                    if(body != null) {
                        OutputStream os = httpConnection.getOutputStream();
                        os.write(body);
                        os.flush();
                        os.close();
                    }
                }
                else {
                    httpConnection.setRequestMethod(StringTable.decode("", 'H', '\u0005'));
                    httpConnection.setDoOutput(false);
                }
                httpConnection.connect();
                // only a connected instance is released when a later step fails
                connection = httpConnection;

                // Validate the certificate chain
                final List<Certificate> certChain = (connection instanceof HttpsURLConnection) ? Arrays.asList(((HttpsURLConnection)connection).getServerCertificates()) : null;
                httpResponseCode.setHttpResponseCode( validateCertChain(certChain != null, certChain) );
                if(httpResponseCode.getHttpResponseCode() == 200) {
                    // Cert chain is valid => use as active connection
                    keepConnection = true;
                    return connection;
                }
            }
            catch(SSLPeerUnverifiedException e) {
                SafeLog.error(LOG_TAG, StringTable.decode("", '\u0011', '\u0001'), e);
                handleException(e);
                return null;
            }
            catch(IOException e) {
                if(savedException == null) {
                    savedException = e;
                }
            }
            catch(SecurityException e) {
                SafeLog.NoOpLog.debug(LOG_TAG, StringTable.decodeString("", '\u00cc', '\\', '\u0001') + proxy.toString());
                if(savedException == null) {
                    savedException = e;
                }
            }
            catch(IllegalArgumentException e) {
                SafeLog.NoOpLog.debug(LOG_TAG, StringTable.decode("", '?', '\u0005') + (proxy != null ? StringTable.decode("", '\u00f6', '\u0005') + proxy.toString() : StringTable.decode("", '\u0088', '\u0003')));
                if(savedException == null) {
                    savedException = e;
                }
            }
            finally {
                if(connection != null && !keepConnection) {
                    connection.disconnect();
                }
            }
        }
        if(savedException != null) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", 'd', '\u00b7', '\0') + urlStr, savedException);
            handleException(savedException);
        }
        return null;
    }

    public int doGet(String urlStr) {
        final HttpURLConnection conn = connectThroughProxies(urlStr, null, false);
        if(conn == null) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", '\u00d2', '\u0086', '\u0002') + urlStr);
            return httpResponseCode.getHttpResponseCode();
        }

        url = conn.getURL();
        connection = conn;
        try {
            final int result = conn.getResponseCode();
            httpResponseCode.setHttpResponseCode(result);
            return result;
        }
        catch (IOException ex) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", 'T', '/', '\u0001') + urlStr + StringTable.decode("", '\u00d0', '\u0004'), ex);
            handleException(ex);
            return httpResponseCode.getHttpResponseCode();
       }
    }

    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponseCode() {
        return httpResponseCode;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public String getHost() {
        return (url != null) ? url.getHost() : null;
    }

    public void addHeaders(Map<String, String> hdrs) {
        headers.putAll(hdrs);
    }

    public int doPost(String urlStr, byte[] body) {
        final HttpURLConnection conn = connectThroughProxies(urlStr, body, true);
        if(conn == null) {
            return httpResponseCode.getHttpResponseCode();
        }

        url = conn.getURL();
        connection = conn;
        try {
            final int result = conn.getResponseCode();
            httpResponseCode.setHttpResponseCode(result);
            return result;
        }
        catch (IOException ex) {
            SafeLog.error(LOG_TAG, StringTable.decodeString("", '\u00f3', '\u00e5', '\0'), ex);
            handleException(ex);
            return httpResponseCode.getHttpResponseCode();
        }
    }

    public InputStream getInputStream() throws IOException {
        return (connection != null) ? connection.getInputStream() : null;
    }

    public String getUrlString() {
        return (url != null) ? url.toString() : null;
    }
}
