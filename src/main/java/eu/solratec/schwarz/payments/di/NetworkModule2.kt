/*
 * Assembles the HTTP stack for the payments APIs from plain provider functions. provideMoshi feeds
 * the converter factory, which joins the OkHttpClient in a Retrofit.Builder. provideRetrofit then
 * sets a base URL chosen by the Environment2 that provideEnvironment returns. PaymentMethodsApi,
 * ProfileApi and PspApi are all created from that single Retrofit. UniqueAccountAddressApi instead
 * goes through ServiceProvider with a base URL of its own. The call order follows the parameters:
 * Moshi before the converter factory, client and converter before the builder, and builder plus
 * environment before Retrofit.
 */
package eu.solratec.schwarz.payments.di

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.adapter.BigDecimalAdapter
import eu.solratec.schwarz.payments.data.api.adapter.OffsetDateTimeAdapter
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi
import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi
import eu.solratec.schwarz.payments.data.environments.Environment2
import eu.solratec.schwarz.payments.data.environments.Environment3
import eu.solratec.schwarz.payments.data.network.AuthInterceptor
import eu.solratec.schwarz.payments.data.network.LanguageInterceptor
import eu.solratec.schwarz.payments.data.network.OsHeaderInterceptor
import eu.solratec.schwarz.payments.data.network.RetrofitServiceFactory
import eu.solratec.schwarz.payments.data.network.ServiceProvider
import eu.solratec.schwarz.payments.data.network.TokenAuthenticator
import eu.solratec.schwarz.payments.data.network.VersionInterceptor
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SuspendAction
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class NetworkModule2 {

    /**
     * Returns the given RetrofitServiceFactory itself, typed as ServiceProvider, so callers depend
     * only on the interface.
     */
    fun provideApiCreator(impl: RetrofitServiceFactory): ServiceProvider = impl

    fun provideUniqueAccountAddressApi(
        apiCreator: ServiceProvider,
        environment: Environment2,
        localhostUrl: String?,
    ): UniqueAccountAddressApi {
        // For LOCALHOST, localhostUrl must be non-null, or the !! throws a NullPointerException.
        // Every other environment resolves the UNIQUE_ACCOUNT URL, which may differ from the
        // PAYMENTS URL used by provideRetrofit.
        return if (environment == Environment2.LOCALHOST) {
            apiCreator.getService(
                baseUrl = localhostUrl!!,
                service = UniqueAccountAddressApi::class.java,
            )
        } else {
            apiCreator.getService(
                baseUrl = environment.urlFor(Environment3.UNIQUE_ACCOUNT),
                service = UniqueAccountAddressApi::class.java,
            )
        }
    }

    /**
     * Invokes the provider once per call; the Environment2 it yields decides which base URLs both
     * API providers use.
     */
    fun provideEnvironment(environmentProvider: EnvironmentProvider):
            Environment2 = environmentProvider()

    /**
     * Registers the OffsetDateTimeAdapter object and a new BigDecimalAdapter, so JSON read or
     * written through this Moshi can convert those two types.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(OffsetDateTimeAdapter)
        .add(BigDecimalAdapter())
        .build()

    fun provideMoshiConverterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)

    fun provideOkHttpClient(
        tokenProvider: SuspendAction,
        acceptLanguageInterceptor: LanguageInterceptor,
        operatingSystemInterceptor: OsHeaderInterceptor,
        versionInterceptor: VersionInterceptor,
        sessionDataProvider: AppEnvironmentInfo,
    ): OkHttpClient {
        // The same tokenProvider is passed to both TokenAuthenticator and AuthInterceptor, so both
        // work from one token source. Three chained calls each receive 17 seconds.
        val builder = OkHttpClient.Builder()
            .W(17L, TimeUnit.SECONDS)
            .Z(17L, TimeUnit.SECONDS)
            .h(17L, TimeUnit.SECONDS)
            .c(TokenAuthenticator(tokenProvider))
            .a(AuthInterceptor(tokenProvider))
            .a(acceptLanguageInterceptor)
            .a(operatingSystemInterceptor)
            .a(versionInterceptor)
        // Debug builds log full bodies; other builds pin the server certificates
        when (sessionDataProvider.isDebug()) {
            true -> {
                builder.a(
                    HttpLoggingInterceptor().apply {
                        b(HttpLoggingInterceptor.Level.BODY)
                    },
                )
            }

            else -> {
                // The two branches exclude each other: a debug client has no pinning, and a
                // non-debug client has no logging. Three pins are listed for one host, and a
                // connection to that host must match at least one of them.
                builder.g(
                    CertificatePinner.Builder()
                        .add(
                            "payments.shop.example",
                            "sha256/iCRH69PKNf82UES78BaOZyZgJ0ZdHgoivdPakG/1wp8=",
                            "sha256/mDKR5ptpp7PqVUefxx2Ftq5ymsEuzCEg+EVrLOrQFB8=",
                            "sha256/QPz8KIddzL/ry99s10MzEtpjxO/PO9extQXCICCuAnQ=",
                        )
                        .b(),
                )
            }
        }
        // Builds after the branch, so the client carries exactly one of the logger or the pinner.
        return builder.d()
    }

    fun providePaymentMethodsApi(retrofit: Retrofit):
            PaymentMethodsApi = retrofit.create(PaymentMethodsApi::class.java)

    fun provideRetrofit(
        builder: Retrofit.Builder,
        environment: Environment2,
        localhostUrl: String?,
    ): Retrofit {
        // Follows the same LOCALHOST rule, so a null localhostUrl throws here too. Otherwise the
        // PAYMENTS URL becomes the base for every API created from this Retrofit.
        return if (environment == Environment2.LOCALHOST) {
            builder.baseUrl(localhostUrl!!).build()
        } else {
            builder.baseUrl(environment.urlFor(Environment3.PAYMENTS)).build()
        }
    }

    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    fun providePspApi(retrofit: Retrofit): PspApi = retrofit.create(PspApi::class.java)

    /**
     * Every Retrofit built from this builder shares the Moshi converter and this client, including
     * its interceptors, authenticator and the debug-or-pinning choice.
     */
    fun provideRetrofitBuilder(
        converterFactory: Converter.Factory,
        okHttp: OkHttpClient,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(converterFactory)
        .client(okHttp)
}
