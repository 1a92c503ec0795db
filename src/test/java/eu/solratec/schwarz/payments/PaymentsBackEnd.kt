/*
 * Builds the payments data layer from PaymentsCoreNetworkModule's providers: one Retrofit on an
 * OkHttp client with the token provider and interceptors, aimed at the stub server. Profile,
 * payment-method, QR and enrollment data sources are built on top of it, along with fixed session,
 * tender, token, environment and personal-data providers. The stub handlers live in the companion
 * as lazy values, so every instance in the JVM shares one payments handler, one wallet handler and
 * one device-check handler, and the server is started at most once. enrollCard goes from the
 * enrollment use case to posting a card form, the way a customer adds a card. Properties are
 * initialized in declaration order, so the providers come before the module calls that use them.
 */
package eu.solratec.schwarz.payments

import android.content.Context
import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.QRDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.CardResponseMapperImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapperImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.PspUrlMapperImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaPaymentLimitResponseMapperImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaResponseMapperImpl
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.data.network.AcceptLanguageInterceptor
import eu.solratec.schwarz.payments.data.network.OperatingSystemInterceptor
import eu.solratec.schwarz.payments.data.network.VersionInterceptor
import eu.solratec.schwarz.payments.di.PaymentsCoreNetworkModule
import eu.solratec.schwarz.payments.domain.tmx.DalsaLioSession
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelperImpl
import eu.solratec.schwarz.payments.domain.usecase.PinValidationTokenUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler

/**
 * The SDK's data layer wired as its Dagger modules wire it (PaymentsCoreNetworkModule), for one
 * signed-in customer, against the stub back end (environment LOCALHOST with the test URL).
 */
internal class PaymentsBackEnd(context: Context, val accessToken: String = "token-" + System.nanoTime()) {

    /**
     * Reads the shared lazy handler; the first read in the JVM starts the stub server.
     */
    val handler: PaymentsHandler = handlerInstance

    val session = object : SchwarzPaySessionDataProvider {
        override fun isDebug() = true
        override fun isUserLoggedIn() = true
        override fun getDeviceId() = "device-1"
        override fun getCountryCode() = "DE"
        override fun getLanguageCode() = "de"
    }
    val tender = object : SchwarzPayTenderProvider {
        override fun invoke() = "zalrelio"
    }
    val tokenProvider = object : SchwarzPayAccessTokenProvider {
        // Always a valid result carrying this instance's token.
        override suspend fun invoke(): AccessTokenResult = AccessTokenResult.Valid(accessToken)
    }
    val environment = object : SchwarzPayEnvironmentProvider {
        override fun invoke() = Environment.LOCALHOST
    }
    val personalData = object : SchwarzPayPersonalDataProvider {
        override suspend fun getClientId() = "client-1"
        override suspend fun getUserPhone() = "+49000000"
    }
    /** The SDK's device profiler, its fingerprint host set as the component sets it for LOCALHOST. */
    val profiler: SecurityIdProfilerHelper = SecurityIdProfilerHelperImpl().also {
        // Assigned on each construction, pointing the fingerprint host at the stub server that
        // devicecheck serves under "/fp/".
        DalsaLioSession.fingerprintServer = StubServer.baseUrl()
    }
    val devicecheck: DevicecheckHandler = devicecheckInstance
    /** The wallet's PSP endpoints (pre-authorisation, last purchase), beside the payments back end. */
    val psp: PaymentsWalletHandler = pspInstance

    private val module = PaymentsCoreNetworkModule()
    val moshi = module.provideMoshi()
    /**
     * The base URL is the stub server's, and the client sends the token and the language, OS and
     * version headers on every request.
     */
    private val retrofit = module.provideRetrofit(
        module.provideRetrofitBuilder(
            module.provideConverterFactory(moshi),
            module.provideOkHttpClient(
                tokenProvider, AcceptLanguageInterceptor(session), OperatingSystemInterceptor(),
                VersionInterceptor(), session
            )
        ),
        module.provideEnvironment(environment),
        StubServer.baseUrl()
    )

    /**
     * Storage for the PIN validation token use case that the profile data source is given.
     */
    val storage = InternalLocalStorageUseCaseImpl(null, null, environment, context)
    val pinToken = PinValidationTokenUseCase(storage)

    val profileDataSource = ProfileNetworkDataSourceImpl(
        module.provideProfileApi(retrofit), session, tender, pinToken, moshi,
        CardResponseMapperImpl(), SepaResponseMapperImpl()
    )
    val paymentMethodDataSource = PaymentMethodNetworkDataSourceImpl(
        module.providePaymentMethodsApi(retrofit), tender, session,
        PaymentMethodsMapperImpl(CardResponseMapperImpl(), SepaResponseMapperImpl()),
        SepaPaymentLimitResponseMapperImpl(), moshi
    )
    val qrDataSource = QRDataSourceImpl(module.providePaymentMethodsApi(retrofit), tender)
    val pspApi = module.providePspApi(retrofit)
    /**
     * Enrollment uses the PSP API, the device profiler and the personal data, with the URL mapper
     * turning responses into the URLs enrollCard uses.
     */
    val enrollmentDataSource = EnrollmentPspApiDataSourceImpl(
        pspApi, session, tender, profiler, personalData, environment, PspUrlMapperImpl()
    )

    /**
     * Adds a card the way the customer does it: opens an enrollment (the SDK's enrollment URL use
     * case) and fills the PSP page it names. Returns the page's HTTP status.
     */
    fun enrollCard(number: String, alias: String, brand: String = "VISA", expiry: String = "12/39"): Int {
        // runBlocking blocks the caller until the URL arrives. getOrThrow throws if the enrollment
        // could not be opened.
        val url = kotlinx.coroutines.runBlocking {
            eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCaseImpl(enrollmentDataSource)
                .getEnrollmentUrl("customer-1").getOrThrow()
        }
        val body = com.google.gson.JsonObject().apply {
            addProperty("brand", brand); addProperty("number", number)
            addProperty("expiry", expiry); addProperty("alias", alias)
        }.toString().toRequestBody("application/json".toMediaType())
        // A plain OkHttpClient with none of the SDK's interceptors, so the page gets only the
        // explicit bearer header. use closes the response, and only its status code is returned.
        return okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(url.returnUrl).post(body).header("Authorization", "Bearer $accessToken").build()
        ).execute().use { it.code }
    }

    companion object {
        private val handlerInstance: PaymentsHandler by lazy {
            StubServer.start()
            PaymentsHandler().register()
        }
        /**
         * Touching handlerInstance first makes sure the server is running and the payments handler
         * exists; the wallet handler is built on it.
         */
        private val pspInstance: PaymentsWalletHandler by lazy { PaymentsWalletHandler(handlerInstance).register() }
        private val devicecheckInstance: DevicecheckHandler by lazy {
            // Read only to force the lazy payments handler, and with it the server start, before
            // "/fp/" is registered.
            handlerInstance
            DevicecheckHandler().also { StubServer.register("/fp/", it) }
        }
    }
}
