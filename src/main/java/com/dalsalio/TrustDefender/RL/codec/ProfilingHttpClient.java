/*
 * Sends HTTP or HTTPS GET and POST requests. Each request tries every proxy the default
 * ProxySelector gives for the URL until one connects and, when hash lists are supplied, the
 * server's leaf certificate passes pinning. openConnection does the connecting and pinning through
 * validateChain, verifyPublicKey and verifyCertificate. fetch and post both call it, then keep the
 * connection and its URL for getInputStream, getHost, getUrlString and close. One shared
 * TMXHttpResponseCode holds either the server status or a negative failure code, and
 * handleException picks that code from an exception and its causes. Headers must be added through
 * addHeaders before fetch or post, because they are copied onto each connection as it is opened.
 */
package com.dalsalio.TrustDefender.RL.codec;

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

/**
 *
 * HTTP client with optional certificate pinning that tries each available proxy in turn.
 *
 */
public class ProfilingHttpClient {

    // Counters for the integrity checks spread through this class
    public static int guardSeed = 16;
    /**
     * The guard counters are static and unsynchronised, so every instance and thread shares them.
     * The branches that test them only reassign the counters, and no return value or status code
     * in this class depends on them.
     */
    public static int guardStep = 1;
    public static int guardModulus = 2;
    /**
     * Starts at 0, the int default. Several checks compare against it, and some branches reset it
     * to other values.
     */
    public static int guardTarget;
    /**
     * Filled by addHeaders and never cleared, so every later request sends all headers added so
     * far, and a repeated name keeps only its latest value.
     */
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Used as both the connect timeout and the read timeout of every attempt; by HttpURLConnection
     * rules, 0 means wait without limit.
     */
    private final int timeoutMillis;
    /**
     * Left null when usePinnedFactory is false, and HTTPS connections then keep their default
     * socket factory.
     */
    private final TlsSocketFactory socketFactory;
    /**
     * Accepted digests of the leaf certificate's encoded form. A null array turns off
     * whole-certificate matching.
     */
    private byte[][] hashCert;
    /**
     * Accepted digests of the leaf's encoded public key. These are checked before hashCert, and
     * when both arrays are null no pinning is done at all.
     */
    private byte[][] hashPubKeys;

    /**
     * Set only when fetch or post opens a connection. A failed request or close does not reset it,
     * so getHost and getUrlString keep reporting the last URL that connected.
     */
    private URL currentUrl;
    private HttpURLConnection activeConnection;
    /**
     * -2 is the untouched state, and openConnection resets to it on every call. handleException's
     * generic branch writes -1 only over -2 or a success, so a more specific failure code is kept.
     */
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponse = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);

    /**
     * The hash arrays are stored by reference, so changing their contents later changes which pins
     * are accepted.
     */
    public ProfilingHttpClient(byte[][] hashCert, byte[][] hashPubKeys, int timeoutMillis) {
        this.hashCert = hashCert;
        this.hashPubKeys = hashPubKeys;
        this.timeoutMillis = timeoutMillis;
        this.currentUrl = null;
        this.activeConnection = null;
        if (usePinnedFactory) {
            socketFactory = new TlsSocketFactory();
        } else {
            socketFactory = null;
        }
    }

    /**
     * Returns 200 when pinning is off or the leaf passes, and -6 otherwise. hasCerts is false for
     * plain HTTP, so an http URL fails when pins are configured instead of skipping the check.
     * Only chain.get(0), the peer's own certificate, is examined. Example: with both lists set and
     * the key digest unlisted, verifyPublicKey gives -6, and verifyCertificate then decides the
     * result.
     */
    private int validateChain(boolean hasCerts, List<Certificate> chain) {
        int result;

        if (hashCert == null && hashPubKeys == null) {
            // No validation
            result = 200;
        } else if (!hasCerts) {
            // Pinning requested but no certificates to verify - fail
            if (guardSeed * (guardStep + guardSeed) % guardModulus != 0) {
                // The arithmetic test only reassigns the guard counters; the -6 below is returned
                // in any case.
                guardSeed = 80;
                guardTarget = seventeen();
            }
            DebugLog.warn(TAG, StringDecryptor.decode("", (char) 197, (char) 3));
            result = -6;
        } else if (chain == null || chain.isEmpty()) {
            // Pinning requested but the certificate chain is empty - fail
            DebugLog.warn(TAG, StringDecryptor.decodeSelected("", (char) 253, (char) 139, (char) 2));
            result = -6;
        } else {
            // Chain is not empty
            Certificate peerCertificate = chain.get(0);

            if (hashPubKeys != null) {
                // Signer validation requested so check if peer public key matches supplied hash list
                result = verifyPublicKey(peerCertificate);
            } else {
                // Not validating public key
                result = -6;
            }

            // If the public key is not checked or fails then validate full certificate
            if ((result != 200) && (hashCert != null)) {
                // Certificate validation requested so check if peer certificate matches supplied hash list
                result = verifyCertificate(peerCertificate);
            }
        }

        return result;
    }

    /**
     * Tests the causes strictly below throwable, never throwable itself, and returns false once
     * getCause yields null.
     */
    private static boolean hasCause(Throwable throwable, Class<?> type) {
        Throwable cause = throwable.getCause();
        while (cause != null) {
            if (type.isInstance(cause)) {
                return true;
            }

            cause = cause.getCause();

            // Touches only the guard counters on each step down the chain; the search result does
            // not depend on them.
            if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
                guardSeed = 27;
                guardTarget = seventeen();
            }
        }
        return false;
    }


    /**
     * Maps a failure to a negative status, and the first matching branch wins, so the direct cause
     * is classified before the exception's own type. Certificate causes are refined one level
     * deeper. Example: an exception caused by a CertificateException that was itself caused by
     * CertificateExpiredException gives -9. A direct cause that is itself
     * CertificateExpiredException gives -7, because hasCause starts below the object it is given.
     */
    private void handleException(Exception exception) {
        if (exception.getCause() instanceof CertificateException) {
            if (hasCause(exception.getCause(), CertificateNotYetValidException.class)) {
                httpResponse.setHttpResponseCode(-10);
            } else if (hasCause(exception.getCause(), CertificateExpiredException.class)) {
                httpResponse.setHttpResponseCode(-9);
            } else if (hasCause(exception.getCause(), CertificateEncodingException.class)) {
                httpResponse.setHttpResponseCode(-8);
            } else {
                httpResponse.setHttpResponseCode(-7);
            }
        } else if (exception.getCause() instanceof CertPathBuilderException) {
            httpResponse.setHttpResponseCode(-12);
        } else if (exception.getCause() instanceof CertPathValidatorException) {
            httpResponse.setHttpResponseCode(-13);
        } else if (exception.getCause() instanceof CertStoreException) {
            httpResponse.setHttpResponseCode(-14);

            if ((seventeen() + guardStep)*seventeen()%guardModulus != guardTarget) {
                guardSeed = 28;
                guardTarget = 44;
            }

        } else if (exception.getCause() instanceof CRLException) {
            httpResponse.setHttpResponseCode(-15);
        } else if (exception instanceof SSLPeerUnverifiedException){
            httpResponse.setHttpResponseCode(-5);
        } else if (exception instanceof UnknownHostException){
            httpResponse.setHttpResponseCode(-3);
        } else if (exception instanceof SocketTimeoutException){
            httpResponse.setHttpResponseCode(-4);
        } else if (httpResponse.getHttpResponseCode() == -2 || httpResponse.succeeded()) {
            // We don't want to overwrite previous failure so check if the current result is still default or a success
            httpResponse.setHttpResponseCode(-1);
        }
    }

    /**
     * Returns a fixed value that is used only in this class's guard-counter arithmetic, as are
     * zero, one and two.
     */
    public static int seventeen() {
        return 17;
    }


    public static int zero() {
        return 0;
    }


    /**
     * Exact byte-for-byte membership test. A null or empty list matches nothing, so an empty pin
     * list rejects every digest rather than allowing all of them.
     */
    private static boolean containsHash(byte[][] hashes, byte[] hash) {
        if (hash == null || hashes == null || hashes.length == 0) {
            return false;
        }

        // With guardStep at 1 and guardModulus at 2 as initialised, seed*(seed+1) is a product of
        // consecutive integers and so is even. The test is then 0 != 0, and this branch is
        // skipped.
        if (guardSeed*(guardStep + guardSeed)%guardModulus != 0) {
            guardSeed = 99;
            guardTarget = 7;
        }

        for (byte[] candidate : hashes) {
            if (Arrays.equals(hash, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Digests the certificate's full encoded form. Returns 200 if that digest is in hashCert, -6
     * if it is absent or null, and -8 when the certificate cannot be encoded.
     */
    private int verifyCertificate(Certificate certificate) {
        byte[] hash;
        try {
            hash = HexDigestUtil.digestBytes(certificate.getEncoded());
        } catch (CertificateEncodingException x) {
            DebugLog.checkErrorFormat(TAG, StringDecryptor.decodeSelected("", (char) 147, (char) 173, (char) 0), new String[]{x.toString()});
            return -8;
        }

        // Each division always throws; only the guard counters are updated
        int mode;
        try {
            mode = 4 / 0;
        } catch (Exception ex) {
            guardSeed = seventeen();
        }

        try {
            mode = 4 / 0;
        } catch (Exception ex) {
            guardSeed = 53;
        }

        try {
            mode = 4 / 0;
        } catch (Exception ex) {
            guardSeed = seventeen();
        }

        // A null digest counts as a mismatch, and the log message then gets a fixed suffix in
        // place of hex.
        if ((hash == null) || (!containsHash(hashCert, hash))) {
            DebugLog.warn(TAG, StringDecryptor.decode("", (char) 158, (char) 3) + ((hash == null) ? StringDecryptor.decode("", (char) 198, (char) 4) : HexDigestUtil.toHex(hash)));
            return -6; // That hash was not in the list
        }

        return 200;
    }


    /**
     * Matches like verifyCertificate, but over the encoded public key, so a pin keeps matching a
     * renewed certificate that has the same key. It has no separate result for an encoding
     * failure.
     */
    private int verifyPublicKey(Certificate certificate) {
        // Get the hash of the public key, if any
        byte[] hash = HexDigestUtil.digestBytes(certificate.getPublicKey().getEncoded());

        if ((guardStep + guardSeed)*guardSeed%two() != guardTarget) {
            guardSeed = seventeen();
            guardTarget = 5;
        }

        if ((hash == null) || (!containsHash(hashPubKeys, hash))) {
            // That hash was not in the list
            DebugLog.warn(TAG, StringDecryptor.decode("", (char) 40, (char) 1) + ((hash == null) ? StringDecryptor.decodeSelected("", (char) 166, (char) 77, (char) 0) : HexDigestUtil.toHex(hash)));
            return -6;
        }

        return 200;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }


    /**
     * Returns a connected connection that passed pinning, or null with httpResponse holding the
     * failure code. The -2 reset comes first, so an earlier request's result cannot leak into this
     * one. When post is true and params is non-null, the body is written before connect(), and
     * getOutputStream opens the connection itself.
     */
    private HttpURLConnection openConnection(String url, byte[] params, boolean post) {
        httpResponse.setHttpResponseCode(-2);
        // Add protocol if not at present
        String uri = url;
        URL scheme;

        // get a list of the proxies to use, so we can try to connect using each one until we find one that works, if
        // there is more than one.
        List<Proxy> proxyArray = null;
        try {
            // A scheme prefix is added only to a non-empty url that lacks it. An empty url reaches
            // new URL unchanged, which throws MalformedURLException, and the result is -1.
            uri = (HexDigestUtil.isNonEmpty(url) && (!url.startsWith(StringDecryptor.decodeSelected("", (char) 187, (char) 38, (char) 0)))) ? (StringDecryptor.decode("", (char) 90, (char) 2) + url) : url;
            scheme = new URL(uri);

            ProxySelector proxySel = ProxySelector.getDefault();
            // Without a system selector the request goes direct, through a single NO_PROXY entry.
            if (proxySel == null) {
                DebugLog.DebugLogNoop.noopMsgB(TAG, StringDecryptor.decodeSelected("", (char) 197, (char) 246, (char) 1));
                proxyArray = new ArrayList<>(1);
                proxyArray.add(Proxy.NO_PROXY);
            } else {
                // The list is tried in order by the loop below. By the ProxySelector contract a
                // direct connection appears as a NO_PROXY entry.
                proxyArray = proxySel.select(new URI(uri));
            }
        } catch (MalformedURLException |URISyntaxException e) {
            DebugLog.probeError(TAG, StringDecryptor.decodeSelected("", (char) 205, (char) 53, (char) 1), e);
            httpResponse.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException e) {
            DebugLog.probeError(TAG, StringDecryptor.decodeSelected("", (char) 160, (char) 244, (char) 0), e);
            httpResponse.setHttpResponseCode(-1);
            return null;
        } catch (Exception e) { // re-throw
            // Any other exception reaches the caller of fetch or post unchanged, and httpResponse
            // stays at -2.
            throw e;
        }

        HttpURLConnection currentConnection = null;
        Exception exception = null;
        // A failed pin check, IOException, SecurityException or IllegalArgumentException moves on
        // to the next proxy. SSLPeerUnverifiedException ends the whole attempt at once, and any
        // other Throwable propagates.
        for (Proxy proxyEntry : proxyArray) {
            // Only set once connect() succeeded; earlier failures leave nothing to disconnect
            HttpURLConnection connectedConnection = null;
            try {
                // try the current proxy.
                final URLConnection conn = (URLConnection)FirebasePerfUrlConnection.instrument(scheme.openConnection(proxyEntry));
                // A non-HTTP scheme skips the proxy without recording an exception. If every entry
                // skips, the method returns null with httpResponse still at -2.
                if (!(conn instanceof HttpURLConnection)) {
                    DebugLog.DebugLogNoop.noopMsgA(TAG, StringDecryptor.decode("", (char) 89, (char) 0) + conn.getClass().getName() + StringDecryptor.decodeSelected("", (char) 161, (char) 227, (char) 0));
                    // This only works for HTTP
                    continue;
                }
                if (conn instanceof HttpsURLConnection) {
                    if (socketFactory != null) {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
                    }
                }
                currentConnection = (HttpURLConnection) conn;

                currentConnection.setConnectTimeout(timeoutMillis);
                currentConnection.setReadTimeout(timeoutMillis);
                currentConnection.setInstanceFollowRedirects(true);
                currentConnection.setUseCaches(false);
                currentConnection.setDoInput(true);

                // Copies every header gathered so far by addHeaders onto this attempt.
                for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                    currentConnection.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }

                if (post) {
                    currentConnection.setRequestMethod(StringDecryptor.decode("", (char) 20, (char) 1));
                    currentConnection.setDoOutput(true);
                    if (params != null) {
                        OutputStream ostream = currentConnection.getOutputStream();
                        ostream.write(params);
                        ostream.flush();
                        ostream.close();
                    }
                } else {
                    currentConnection.setRequestMethod(StringDecryptor.decode("", (char) 72, (char) 5));
                    currentConnection.setDoOutput(false);
                }

                // connect.  This is the part that fails if the proxy is invalid.
                currentConnection.connect();
                // Once this is set, each catch block below disconnects the connection before
                // moving on or returning.
                connectedConnection = currentConnection;

                // if we get here, connected, so check the server certificates
                List<Certificate> certificates = null;
                // Plain HTTP leaves certificates null, and validateChain treats that as having no
                // certificates.
                if (currentConnection instanceof HttpsURLConnection) {
                    if (guardSeed*(guardStep + guardSeed)%two() != 0) {
                        guardSeed = seventeen();
                        guardTarget = seventeen();
                    }

                    // getServerCertificates lists the peer's own certificate first, and that is
                    // the entry validateChain checks.
                    certificates =  Arrays.asList(((HttpsURLConnection)currentConnection).getServerCertificates());
                }

                // Is pinning required
                httpResponse.setHttpResponseCode(validateChain(certificates != null, certificates));

                // If response is not 200 something has failed with the certificate validation so we need to close the connection
                if (httpResponse.getHttpResponseCode() == 200) {
                    // fetch or post takes ownership from here and keeps it as activeConnection
                    // until close.
                    return currentConnection;
                }

                // Pinning failed, so disconnect and try the next proxy
                currentConnection.disconnect();
            } catch (SSLPeerUnverifiedException e) {
                // Caught ahead of IOException, its superclass. handleException gives -5 unless the
                // cause is certificate-related, and no further proxy is tried.
                DebugLog.probeError(TAG, StringDecryptor.decode("", (char) 17, (char) 1), e);
                handleException(e);
                if (connectedConnection != null) {
                    connectedConnection.disconnect();
                }
                return null;
            } catch (IOException e) {
                // Only the first failure is kept, so the final code reflects the earliest failing
                // proxy, not the last one.
                if (exception == null) {
                    exception = e;
                }
                if (connectedConnection != null) {
                    connectedConnection.disconnect();

                    if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
                        guardSeed = seventeen();
                        guardTarget = 33;
                    }
                }
            } catch (SecurityException e) {
                DebugLog.DebugLogNoop.noopMsgA(TAG, StringDecryptor.decodeSelected("", (char) 204, (char) 92, (char) 1) + proxyEntry.toString());
                if (exception == null) {
                    exception = e;
                }
                if (connectedConnection != null) {
                    connectedConnection.disconnect();
                }
            } catch (IllegalArgumentException e) {
                // Thrown, for example, when openConnection rejects the Proxy object it is given.
                DebugLog.DebugLogNoop.noopMsgA(TAG, StringDecryptor.decode("", (char) 63, (char) 5) + (proxyEntry != null ? (StringDecryptor.decode("", (char) 246, (char) 5) + proxyEntry.toString()) : StringDecryptor.decode("", (char) 136, (char) 3)));
                if (exception == null) {
                    exception = e;
                }
                if (connectedConnection != null) {
                    connectedConnection.disconnect();
                }
            } catch (Throwable e) {
                // some other problem, unexpected exception type
                if (connectedConnection != null) {
                    connectedConnection.disconnect();
                }
                // Rethrown after the connection is released. httpResponse may still hold -2, or -6
                // from an earlier proxy.
                throw e;
            }
        }

        // If we get here, we weren't able to connect.  If there's an exception we should report it, otherwise it's
        // just that we didn't get a valid HTTP connection for any of the proxies.
        if (exception != null) {
            DebugLog.probeError(TAG, StringDecryptor.decodeSelected("", (char) 100, (char) 183, (char) 0) + url, exception);
            // Example: a pin failure on the first proxy sets -6, then an IOException on the second
            // reaches the generic branch, which leaves -6 because it is neither -2 nor a success.
            handleException(exception);
        }

        // return null if all else fails.
        return null;
    }

    /**
     * Download resource
     *
     * @param url string with the address of the resource.
     */
    public int fetch(String url) {
        // A successful open replaces activeConnection and currentUrl. On failure both keep their
        // earlier values, so close still releases any previous connection.
        HttpURLConnection connection = openConnection(url, null, false);
        if (connection != null) {
            currentUrl = connection.getURL();
            activeConnection = connection;
            try {
                // getResponseCode sends the request and reads the status. A -1 from it, meaning no
                // valid HTTP status, is stored and returned as is.
                final int responseCode = connection.getResponseCode();
                httpResponse.setHttpResponseCode(responseCode);
                return responseCode;
            } catch (IOException e) {
                if (guardSeed*(guardStep + guardSeed)%guardModulus != 0) {
                    guardSeed = seventeen();
                    guardTarget = 38;
                }

                DebugLog.probeError(TAG, StringDecryptor.decodeSelected("", (char) 84, (char) 47, (char) 1) + url + StringDecryptor.decode("", (char) 208, (char) 4), e);
                // A read timeout here becomes -4 and an unknown host -3, overwriting the 200 that
                // pinning stored.
                handleException(e);
            }
        } else {
            DebugLog.warn(TAG, StringDecryptor.decodeSelected("", (char) 210, (char) 134, (char) 2) + url);
        }
        return httpResponse.getHttpResponseCode();
    }

    /**
     * Returns the shared object itself, so later requests change what a caller holding it sees.
     */
    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponse() {
        if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
            guardSeed = seventeen();
            guardTarget = 37;
        }

        return httpResponse;
    }

    /**
     * free resources used to track the connection;
     */
    public void close() {
        // Only releases the connection; currentUrl and httpResponse are kept. A second call does
        // nothing, since activeConnection is then null.
        if (activeConnection != null) {
            if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
                guardSeed = seventeen();
                guardTarget = seventeen();
            }

            activeConnection.disconnect();
            activeConnection = null;
        }
    }


    public String getHost() {
        final URL mcfgUrl = currentUrl;

        if (guardSeed*(guardStep + guardSeed)%guardModulus != 0) {
            guardSeed = seventeen();
            guardTarget = seventeen();
        }

        // Null until a fetch or post has connected.
        return (mcfgUrl == null) ? null : mcfgUrl.getHost();
    }

    /**
     * add any headers to the request.
     */
    public void addHeaders(Map<String, String> headerMap) {
        if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
            guardSeed = 96;
            guardTarget = 11;
        }
        // putAll throws NullPointerException for a null map. Same-named headers replace earlier
        // values, and nothing here removes them.
        headers.putAll(headerMap);

    }

    public int post(String url, byte[] postBytes) {
        // Works like fetch but sends postBytes as the body, and logs nothing when no connection
        // could be opened.
        HttpURLConnection connection = openConnection(url, postBytes, true);
        if (connection != null) {
            currentUrl = connection.getURL();
            activeConnection = connection;

            if ((guardStep + guardSeed)*guardSeed%two() != guardTarget) {
                guardSeed = seventeen();
                guardTarget = seventeen();
            }

            try {
                final int responseCode = connection.getResponseCode();
                httpResponse.setHttpResponseCode(responseCode);
                return responseCode;
            } catch (IOException e) {
                DebugLog.probeError(TAG, StringDecryptor.decodeSelected("", (char) 243, (char) 229, (char) 0), e);
                handleException(e);
            }
        }

        return httpResponse.getHttpResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        final URLConnection connection = activeConnection;
        // Returns null before any successful fetch or post, and after close. Otherwise, by
        // HttpURLConnection rules, getInputStream throws IOException for an error status.
        if (connection == null) {
            return null;
        }
        return connection.getInputStream();
    }

    public String getUrlString() {
        final URL mcfgUrl = currentUrl;
        if ((guardSeed + one())*guardSeed%guardModulus != zero()) {
            guardSeed = seventeen();
            guardTarget = seventeen();
        }
        // Includes any scheme prefix openConnection added, so it can differ from the url the
        // caller passed.
        return (mcfgUrl == null) ? null : mcfgUrl.toString();
    }
    private static final String TAG = DebugLog.tagFor(ProfilingHttpClient.class);

    static {
        // With the initial values (1+16)*16 is 272, and 272 % 2 is 0, which equals guardTarget's
        // starting 0, so this branch is skipped at class load.
        if ((guardStep + guardSeed)*guardSeed%guardModulus != guardTarget) {
            guardSeed = seventeen();
            guardTarget = 19;
        }
    }

    /**
     * A compile-time constant read by the constructor; false means no TlsSocketFactory is ever
     * created.
     */
    private static final boolean usePinnedFactory = false;

    public static final int DEFAULT_SIZE = 64;
}
