package dorvatix.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dorvatix.network.AccessTokenHolderFactory
import dorvatix.network.AccessTokenProviderFactory

class OkHttpClientFactory(
  val cacheProvider: Provider<Cache?>,
  val basicHeadersInterceptorProvider: Provider<out Interceptor>,
  val tokenAuthenticatorProvider: AccessTokenHolderFactory,
  val authInterceptorProvider: AccessTokenProviderFactory,
  val sessionDataProviderProvider: Provider<SchwarzEmobSessionDataProvider>
) : Factory<OkHttpClient> {
  override fun get(): OkHttpClient {
    // A null cache leaves the client without disk caching.
    val cache = cacheProvider.get()
    val basicHeadersInterceptor = basicHeadersInterceptorProvider.get()
    val authenticator = tokenAuthenticatorProvider.get()
    val accessTokenInterceptor = authInterceptorProvider.get()
    val sessionDataProvider = sessionDataProviderProvider.get()
    val builder = OkHttpClient.Builder()
      .readTimeout(17, TimeUnit.SECONDS)
      .writeTimeout(17, TimeUnit.SECONDS)
      .connectTimeout(17, TimeUnit.SECONDS)
      .cache(cache)
      .authenticator(authenticator)
      .addInterceptor(accessTokenInterceptor)
      .addInterceptor(basicHeadersInterceptor)
    // Debug sessions log full request and response bodies and get no certificate pinning; all
    // other sessions pin the production host.
    if (sessionDataProvider.isDebug) {
      val loggingInterceptor = HttpLoggingInterceptor()
      loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
      builder.addInterceptor(loggingInterceptor)
    } else {
      // Only the production host is pinned; the pre-production host and any test URL connect with
      // normal certificate validation.
      val certificatePinner = CertificatePinner.Builder()
        .add(
          EMOBILITY_HOST,
          EMOBILITY_SHA256_PIN_01,
          EMOBILITY_SHA256_PIN_02,
          EMOBILITY_SHA256_PIN_03
        )
        .build()
      builder.certificatePinner(certificatePinner)
    }
    return Preconditions.checkNotNullFromProvides(builder.build())
  }

  companion object {
    /**
     * Must match the host of the production base URL, or pinning never applies to API calls.
     */
    private const val EMOBILITY_HOST = "api.charging.example"

    /**
     * OkHttp accepts the connection if any one pin matches the chain, so keeping several lets a
     * certificate rotate without breaking clients.
     */
    private const val EMOBILITY_SHA256_PIN_01 = "sha256/tPtlDtJJGVxLu4dyv4YMtJXPhsAsHJxfsha3vj+oi+s="

    private const val EMOBILITY_SHA256_PIN_02 = "sha256/mDKR5ptpp7PqVUefxx2Ftq5ymsEuzCEg+EVrLOrQFB8="

    private const val EMOBILITY_SHA256_PIN_03 = "sha256/QPz8KIddzL/ry99s10MzEtpjxO/PO9extQXCICCuAnQ="
  }
}
