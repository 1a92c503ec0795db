/*
 * Builds the payments networking stack: one OkHttp client with timeouts, token authentication and
 * header interceptors, plus a Moshi-backed Retrofit and the API interfaces created from it. The
 * environment comes from the host provider; when it is LOCALHOST, the injected test URL replaces
 * the service URL for both Retrofit and the address API. Retrofit and the APIs are singletons, so
 * the environment seen when they are first built stays in force for the component's life.
 */
package eu.solratec.schwarz.payments.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import eu.solratec.schwarz.payments.data.api.adapter.BigDecimalAdapter
import eu.solratec.schwarz.payments.data.api.adapter.OffsetDateTimeAdapter
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi
import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.data.environments.Service
import eu.solratec.schwarz.payments.data.network.AcceptLanguageInterceptor
import eu.solratec.schwarz.payments.data.network.AuthInterceptor
import eu.solratec.schwarz.payments.data.network.OperatingSystemInterceptor
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreator
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreatorImpl
import eu.solratec.schwarz.payments.data.network.TokenAuthenticator
import eu.solratec.schwarz.payments.data.network.VersionInterceptor
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class PaymentsCoreNetworkModule {

    /**
     * Exposes RetrofitApiCreatorImpl under its interface type.
     */
    @Provides
    fun provideRetrofitApiCreator(impl: RetrofitApiCreatorImpl): RetrofitApiCreator {
        return impl
    }

    /**
     * Uses the API creator with the unique-account service URL instead of the shared Retrofit,
     * whose base URL is the payments service.
     */
    @Provides
    @Singleton
    fun provideUniqueAccountAddressApi(
        apiCreator: RetrofitApiCreator,
        environment: Environment,
        @Named(NAMED_TEST_URL) testUrl: String?
    ): UniqueAccountAddressApi {
        // The local environment points at the injected test URL.
        if (environment == Environment.LOCALHOST) {
            // testUrl!! throws NullPointerException if the environment is LOCALHOST but no test
            // URL was given.
            return apiCreator.createApi(testUrl!!, UniqueAccountAddressApi::class.java)
        } else {
            return apiCreator.createApi(
                environment.urlFor(Service.UNIQUE_ACCOUNT),
                UniqueAccountAddressApi::class.java
            )
        }
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        converterFactory: Converter.Factory,
        okHttp: OkHttpClient
    ): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .client(okHttp)

    /**
     * This binding is unscoped, so each injection invokes the provider again, but singletons built
     * from it keep the value they saw first.
     */
    @Provides
    fun provideEnvironment(environmentProvider: SchwarzPayEnvironmentProvider): Environment =
        environmentProvider()

    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(OffsetDateTimeAdapter)
        .add(BigDecimalAdapter())
        .build()


    @Provides
    fun provideConverterFactory(
        moshi: Moshi
    ): Converter.Factory = MoshiConverterFactory.create(moshi)

    @Provides
    fun provideOkHttpClient(
        tokenProvider: SchwarzPayAccessTokenProvider,
        acceptLanguageInterceptor: AcceptLanguageInterceptor,
        operatingSystemInterceptor: OperatingSystemInterceptor,
        versionInterceptor: VersionInterceptor,
        sessionDataProvider: SchwarzPaySessionDataProvider
    ): OkHttpClient =
        OkHttpClient.Builder().run {
            // Each limit applies separately, so one call can spend up to 17 seconds connecting and
            // another 17 on each read or write.
            connectTimeout(17, TimeUnit.SECONDS)
            writeTimeout(17, TimeUnit.SECONDS)
            readTimeout(17, TimeUnit.SECONDS)
            // OkHttp consults the authenticator when a response is 401, and it may return a
            // request to retry. The interceptors run in the order added, before each request goes
            // out.
            authenticator(TokenAuthenticator(tokenProvider))
            addInterceptor(AuthInterceptor(tokenProvider))
            addInterceptor(acceptLanguageInterceptor)
            addInterceptor(operatingSystemInterceptor)
            addInterceptor(versionInterceptor)

            // Debug builds log full request and response bodies and skip pinning, while release
            // builds pin certificates instead. The logger is added last, so it sees the headers
            // set by the interceptors above.
            if (sessionDataProvider.isDebug()) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(loggingInterceptor)
            } else {
                // Pins apply only to hosts matching the listed pattern. A connection there
                // succeeds when any certificate in the chain matches one of the three sha256
                // public-key hashes, and other hosts are not pinned.
                certificatePinner(
                    CertificatePinner.Builder()
                        .add(
                            "checkout.example",
                            "sha256/iCRH69PKNf82UES78BaOZyZgJ0ZdHgoivdPakG/1wp8=",
                            "sha256/mDKR5ptpp7PqVUefxx2Ftq5ymsEuzCEg+EVrLOrQFB8=",
                            "sha256/QPz8KIddzL/ry99s10MzEtpjxO/PO9extQXCICCuAnQ="
                        ).build()
                )
            }

            build()
        }

    /**
     * PaymentMethodsApi, ProfileApi and PspApi all come from this one Retrofit, so they share its
     * base URL, client and converter.
     */
    @Provides
    @Singleton
    fun providePaymentMethodsApi(retrofit: Retrofit): PaymentMethodsApi =
        retrofit.create(PaymentMethodsApi::class.java)

    /**
     * Local runs take testUrl as the base URL, so it must be non-null; otherwise the payments
     * service URL is used. Retrofit rejects a base URL whose path does not end in a slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        builder: Retrofit.Builder,
        environment: Environment,
        @Named(NAMED_TEST_URL) testUrl: String?
    ): Retrofit =
        if (environment == Environment.LOCALHOST) builder.baseUrl(testUrl!!)
            .build() else builder.baseUrl(
            environment.urlFor(Service.PAYMENTS)
        ).build()


    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): ProfileApi =
        retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun providePspApi(retrofit: Retrofit): PspApi =
        retrofit.create(PspApi::class.java)
}
