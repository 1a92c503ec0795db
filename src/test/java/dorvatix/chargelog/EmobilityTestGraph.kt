package dorvatix.chargelog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.internal.InstanceFactory
import dorvatix.di.BaseUrlFactory
import dorvatix.di.CacheFactory
import dorvatix.di.EMobilityApiFactory
import dorvatix.di.GsonFactory
import dorvatix.di.OkHttpClientFactory
import dorvatix.di.RetrofitFactory
import dorvatix.network.AccessTokenHolderFactory
import dorvatix.network.AccessTokenProviderFactory
import dorvatix.network.SessionDataProviderFactory
import dorvatix.tenant.TenderFactory
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import java.util.Locale
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/** The host's side as a test hands it in: country, environment, login and token. */
class TestSession(var country: String = "DE", var loggedIn: Boolean = true) : SchwarzEmobSessionDataProvider {
    override fun getCountryCode(): String = country
    override fun getEnvironment(): SchwarzEmobEnvironment = SchwarzEmobEnvironment.TEST
    override fun getLanguageCode(): String = "de"
    override fun getLocaleIdentifier(): Locale = Locale.GERMANY
    override fun isDebug(): Boolean = false
    override fun isUserLoggedIn(): Boolean = loggedIn
}

class TestToken(var token: String? = "token-1") : SchwarzEmobAccessTokenProvider {
    override suspend fun invoke(): SchwarzEmobAccessTokenResult =
        token?.let { SchwarzEmobAccessTokenResult.Valid(it) } ?: SchwarzEmobAccessTokenResult.Error("logged out")
}

/**
 * Builds the SDK's repository the way its component wires it (the same factories, in the same
 * order as DaggerEmobilityComponent), with the test URL pointing at the stub back end.
 */
class EmobilityTestGraph(
    val session: TestSession = TestSession(),
    val token: TestToken = TestToken(),
    baseUrl: String? = null,
) {
    val backend = EmobilityHandler()
    val repository: EMobilityRepositoryImpl

    init {
        StubServer.start()
        StubServer.register("/api/", backend)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sessionFactory = InstanceFactory.create<SchwarzEmobSessionDataProvider>(session)
        val tenderFactory = TenderFactory(InstanceFactory.create<SchwarzEmobTenderProvider>(TestTender))
        val tokenFactory = InstanceFactory.create<SchwarzEmobAccessTokenProvider>(token)
        val client = OkHttpClientFactory(
            CacheFactory(InstanceFactory.create(context)),
            SessionDataProviderFactory(sessionFactory, tenderFactory),
            AccessTokenHolderFactory(tokenFactory),
            AccessTokenProviderFactory(tokenFactory),
            sessionFactory
        )
        val retrofit = RetrofitFactory(
            GsonFactory(),
            client,
            BaseUrlFactory(sessionFactory, InstanceFactory.createNullable(baseUrl ?: StubServer.baseUrl()))
        )
        repository = EMobilityRepositoryImpl(EMobilityApiFactory(retrofit).get(), session)
    }

    object TestTender : SchwarzEmobTenderProvider {
        override fun invoke(): String = "zalrelio"
    }
}
