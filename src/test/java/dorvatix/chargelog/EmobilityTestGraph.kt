package dorvatix.chargelog

import android.content.Context
import android.app.Activity
import androidx.fragment.app.Fragment
import dorvatix.di.DaggerEmobilityComponent
import eu.solratec.schwarz.emobility.EMobilityComponentFactory
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender
import eu.solratec.schwarz.emobility.requirements.IconProvider
import java.util.Locale
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/** The host's side as a test hands it in: country, environment, login and token. */
class TestSession(var country: String = "DE", var loggedIn: Boolean = true) : SchwarzEmobSessionDataProvider {
    /**
     * country is a var read on every call, so a test can switch the country after the graph is
     * built and later queries see the new value.
     */
    override fun getCountryCode(): String = country
    override fun getEnvironment(): SchwarzEmobEnvironment = SchwarzEmobEnvironment.TEST
    override fun getLanguageCode(): String = "de"
    override fun getLocaleIdentifier(): Locale = Locale.GERMANY
    override fun isDebug(): Boolean = false
    /**
     * Like getCountryCode, this reads loggedIn on each call rather than caching it.
     */
    override fun isUserLoggedIn(): Boolean = loggedIn
}

/**
 * Hands the SDK Valid wrapping token while token is non-null; once a test sets token to null,
 * every later call returns Error("logged out") instead.
 */
class TestToken(var token: String? = "token-1") : SuspendAction {
    override suspend fun invoke(): SchwarzEmobAccessTokenResult =
        token?.let { SchwarzEmobAccessTokenResult.Valid(it) } ?: SchwarzEmobAccessTokenResult.Error("logged out")
}

/** Literals as the host hands them in: the key, then any arguments. */
object TestLiterals : SchwarzEmobLiteralsProvider {
    /**
     * Joins the key and each argument's toString with single spaces, so get("title", 3) gives
     * "title 3" and a null argument gives "title null"; tests can assert on keys instead of
     * translated text.
     */
    override fun get(key: String, vararg args: Any?): String = (listOf(key) + args.map { it.toString() }).joinToString(" ")
}

/** The host's way out of the SDK: records what it was asked to do. */
class TestOutNavigator : SchwarzEmobOutNavigatorProvider, SchwarzEmobOutNavigatorProvider.Factory {
    /**
     * Holds one entry per request, in call order: "login" from goToLogin, or "preauth <evseId>
     * <hours>" from startPaymentPreAuth, where the reference is dropped.
     */
    val calls = mutableListOf<String>()
    override fun goToLogin() { calls += "login" }
    override fun startPaymentPreAuth(reference: String, evseId: String, preAuthHours: Int) {
        calls += "preauth $evseId $preAuthHours"
    }
    /**
     * These two hooks do nothing and add nothing to calls.
     */
    override fun initPrivaTraMerchantSdk() {}
    override fun onPrivaTraFlowClosed() {}
    /**
     * Ignores the fragment and both callbacks and returns this same instance, so every navigator
     * the SDK creates writes into one calls list and no login or pre-auth result is ever reported
     * back.
     */
    override fun create(
        fragment: Fragment?,
        loginCallback: ((SchwarzEmobOutNavigatorProvider.SchwarzEmobLoggingResultCode) -> Unit)?,
        preauthCallback: ((SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode) -> Unit)?
    ): SchwarzEmobOutNavigatorProvider = this
}

/**
 * The SDK's component as SchwarzEmobSDK.initialize builds it (EMobilityComponentFactory), in the
 * TEST environment with the test URL pointing at the stub back end.
 */
class EmobilityTestGraph(
    val session: TestSession = TestSession(),
    val token: TestToken = TestToken(),
    baseUrl: String? = null,
    tracker: MessageSender? = null,
    assets: IconProvider? = null,
) {
    val backend = EmobilityHandler()
    val outNavigator = TestOutNavigator()
    val component: DaggerEmobilityComponent
    val repository: EMobilityRepositoryImpl

    init {
        // The server is started and backend registered before the factory runs, so the base URL
        // handed to the component already answers with backend's data.
        StubServer.start()
        StubServer.register("/api/", backend)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The positional nulls fill factory parameters these tests leave unset; the URL falls back
        // to the stub server's. invoke() builds the component, and the cast exposes its providers
        // to tests, throwing ClassCastException if the factory yields another type.
        component = EMobilityComponentFactory(
            context, outNavigator, token, session, TestLiterals,
            object : PersonalDataProvider {
                override suspend fun getPersonalData() = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
            },
            TestTender,
            object : ActivityAction {
                override fun invoke(activity: Activity, value: String) {}
            },
            object : ProviderRegistry {
                // Both providers throw IllegalStateException when called, so a test that reaches
                // location or map code fails with this message.
                override fun fusedLocationProviderClient(): FusedLocationClient = error("no location in these tests")
                override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider = error("no map in these tests")
            },
            tracker, null, null, null, baseUrl ?: StubServer.baseUrl(), assets, null, null
        ).invoke() as DaggerEmobilityComponent
        // The data source comes from the same component, so it talks to the same base URL as the
        // SDK's own code.
        repository = component.createRetrofitDataSource()
    }

    /**
     * Returns one fixed string on every call.
     */
    object TestTender : SchwarzEmobTenderProvider {
        override fun invoke(): String = "zalrelio"
    }
}
