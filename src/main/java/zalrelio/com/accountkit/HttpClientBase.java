/*
 * Produces OkHttp client builders that trust only the pinned certificates of the configured
 * AuthConfig. A subclass must set authConfig and errorHandler first. newClientBuilder then asks
 * for a socket factory, which is built once from the certificate bytes and cached. It pairs that
 * factory with a trust manager over the same static key store in CertificatePinning. The optional
 * cache and the single extra interceptor must be set before newClientBuilder is called, or that
 * builder goes without them.
 */
package zalrelio.com.accountkit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

import zalrelio.com.accountkit.errorhandler.ErrorObserver;
import zalrelio.com.accountkit.errorhandler.ErrorWithDetails;
import zalrelio.com.accountkit.util.NetUtils;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpClientBase {

    protected ErrorObserver errorHandler;

    protected AuthConfig authConfig;

    private Cache cache;
    private Interceptor interceptor;
    /**
     * Set once by compareAndSet and never replaced afterwards; it stays null while the config is
     * missing.
     */
    private final AtomicReference<SSLSocketFactory> sslSocketFactory = new AtomicReference<>();

    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sslSocketFactoryResult = sslSocketFactory.get();
        if (sslSocketFactoryResult != null) {
            return sslSocketFactoryResult;
        }
        // A missing config or an empty certificate list is reported to errorHandler. Only the
        // missing config stops the build and returns null, so an empty list still goes on to build
        // a factory.
        if (authConfig == null) {
            errorHandler.emitError(new ErrorWithDetails("mAuthConfig is null"));
        } else if (authConfig.getPinnedCertificates().isEmpty()) {
            errorHandler.emitError(new ErrorWithDetails("missing certificates PinnedCertificateList"));
        }
        if (authConfig == null) {
            return sslSocketFactoryResult;
        }
        // read certificate files
        List<InputStream> certificateFiles = new ArrayList();
        Iterator iter = authConfig.getPinnedCertificates().iterator();
        while (iter.hasNext()) {
            // Each entry must be a byte array holding one certificate; CertificatePinning stores
            // them in list order under the aliases ca0, ca1 and so on.
            byte[] cert = (byte[]) iter.next();

            InputStream cerstream = null;
            try {
                cerstream = new ByteArrayInputStream(cert);
                certificateFiles.add(cerstream);
            } finally {
                if (cerstream != null) {
                    NetUtils.closeQuietly(cerstream);
                }
            }
        }
        sslSocketFactoryResult = CertificatePinning
                .createSocketFactory(certificateFiles.toArray(new InputStream[0]));
        // If another thread stored a factory first, that one is returned, so all callers end up
        // sharing one instance.
        if (!sslSocketFactory.compareAndSet(null, sslSocketFactoryResult)) {
            return sslSocketFactory.get();
        }
        return sslSocketFactoryResult;
    }

    public void addInterceptor(Interceptor interceptor) {
        // Replaces any earlier interceptor; only one is kept, and it is added after the logging
        // interceptor.
        this.interceptor = interceptor;
    }

    public void setCache(File cacheDir, Long maxSizeInByte) {
        this.cache = new Cache(cacheDir, maxSizeInByte);
    }

    public OkHttpClient.Builder newClientBuilder() {
        try {
            HttpLoggingInterceptor interceptorLoggingInterceptor = new HttpLoggingInterceptor();
            interceptorLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder newBuilder = new OkHttpClient.Builder()
                    .sslSocketFactory(createSslSocketFactory(),
                            CertificatePinning.createTrustManager())
                    .readTimeout(50L, TimeUnit.SECONDS)
                    .writeTimeout(50L,
                            TimeUnit.SECONDS)
                    .cache(this.cache);
            // Network logging at BASIC level is added unless the token URL is the literal "pr".
            if (!"pr".equals(authConfig.getTokenUrl())) {
                newBuilder = newBuilder.addNetworkInterceptor(interceptorLoggingInterceptor);
            }
            if (interceptor != null) {
                return newBuilder.addInterceptor(interceptor);
            }
            return newBuilder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
