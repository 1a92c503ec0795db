package com.zalrelio.crm

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.coupons.persistance.CouponsDBService_
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerMapper_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository_
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitsDBService_
import com.zalrelio.util.IOUtils
import com.google.gson.Gson
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.CrmHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * Starts the stub server with the loyalty back end (CrmHandler) holding customer user-1, points the
 * app's settings at it and signs Anna (user-1) in through the sign-in page the app builds, as the
 * loyalty tests need, with the loyalty singletons of an earlier test dropped. StubServer.stop() ends it.
 */
object CrmSignIn {

    fun start(app: Application, points: Double = 120.0, started: Boolean = false): CrmHandler {
        // an app started through its own Application (testsupport/AppStart) keeps its singletons and document stores
        if (!started) listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java, CouponsRepository_::class.java, PartnerBenefitsRepository_::class.java,
            CouponsDBService_::class.java, PartnerBenefitsDBService_::class.java, LoyaltyCustomerRepository_::class.java,
            LoyaltyInformationManager_::class.java, AccountData_::class.java, LoyaltyCustomerManager_::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        if (!started) {
            CouchbaseLite.init(app)
            CrystalConfig.configure(CrystalConnector(app))
            BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        }
        StubServer.start()
        val backEnd = CrmHandler().register().apply { putCustomer("user-1", "c-1", "4001", points) }
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            userBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            loyaltyServiceUrl = StubServer.baseUrl()
            loyaltyClientId = "crm-client"
            // The app sets its version name at start; the loyalty requests send it in their headers.
            appVersionName = "5.1.0"
        }
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        // The app hands the analytics its settings at start; the loyalty tracking reads the home store from them.
        AnalyticsFacade_.getInstance_(app).setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? = null
            override fun getHomeStoreId(): String? = "DE0001"
            override fun getHomeStoreZip(): String? = null
        })
        val redirect = signIn(app)
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        return backEnd
    }

    /**
     * Saves the customer as the app does and waits until the manager publishes it: the customer is stored first (as one
     * the app fetched before), the manager is made anew and its init's publication of that customer awaited, and only
     * then is the customer saved through the manager and that publication awaited.
     */
    fun saveCustomer(app: Application, json: String) = runBlocking {
        LoyaltyCustomerManager_::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LoyaltyCustomerMapper_.getInstance_(app).mapToEntity(Gson().fromJson(json, LoyaltyCustomerResponse::class.java)).save()
        val manager = LoyaltyCustomerManager_.getInstance_(app)
        withTimeout(60_000) { manager.loyaltyCustomerFlow.first { it != null } }
        val saved = manager.saveEntity(Gson().fromJson(json, LoyaltyCustomerResponse::class.java))
        withTimeout(60_000) { manager.loyaltyCustomerFlow.first { it === saved } }
    }

    /** Posts the credentials to the sign-in page the app builds; the app's redirect comes back. */
    private fun signIn(app: Application): String {
        val http = OkHttpClient()
        val settings = CidaasDefaultSettings.getInstance(app)
        val loginUrl = CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}
