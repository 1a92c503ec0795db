/*
 * Builds the SDK's OkHttp client from a disk cache, a header interceptor, a token authenticator,
 * an auth interceptor and the session. The session's isDebug flag chooses between full-body
 * logging and certificate pinning. Each get resolves all five dependencies and builds a new
 * client.
 */
package dorvatix.component

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dorvatix.network.AuthInterceptorProvider
import dorvatix.network.TokenAuthenticatorProvider
import java.util.concurrent.TimeUnit

class OkHttpClientProvider(
    val cacheProvider: Provider<*>,
    val basicHeadersInterceptorProvider: Provider<*>,
    val tokenAuthenticatorProvider: TokenAuthenticatorProvider,
    val authInterceptorProvider: AuthInterceptorProvider,
    val sessionProvider: Provider<*>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        // The generic providers are cast here on every get. If a provider of another type is wired
        // in, it fails with ClassCastException at the first get, not when the object is
        // constructed.
        val cache = cacheProvider.get() as Cache
        val basicHeadersInterceptor = basicHeadersInterceptorProvider.get() as Interceptor
        val tokenAuthenticator = tokenAuthenticatorProvider.get() as Authenticator
        val authInterceptor = authInterceptorProvider.get() as Interceptor
        val session = sessionProvider.get() as SchwarzEmobSessionDataProvider

        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            W(17, TimeUnit.SECONDS)
            Z(17, TimeUnit.SECONDS)
            h(17, TimeUnit.SECONDS)
            cache(cache)

            c(tokenAuthenticator)
            a(authInterceptor)
            a(basicHeadersInterceptor)

            // Level.BODY logs the request and response lines, headers and full bodies of every
            // call made through this client.
            if (session.isDebug) {
                val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
                a(httpLoggingInterceptor)
            } else {
                // Outside debug builds the backend's certificates are pinned.
                certificatePinner(CertificatePinner.Builder()
                    .add(
                        "emobility.example",
                        "sha256/tPtlDtJJGVxLu4dyv4YMtJXPhsAsHJxfsha3vj+oi+s=",
                        "sha256/mDKR5ptpp7PqVUefxx2Ftq5ymsEuzCEg+EVrLOrQFB8=",
                        "sha256/QPz8KIddzL/ry99s10MzEtpjxO/PO9extQXCICCuAnQ=",
                    )
                    .build()
                )
            }
        }

        return Preconditions.checkNotNullFromProvides(okHttpClientBuilder.build())
    }
}
