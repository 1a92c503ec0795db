/*
 * Runs the mobile payment flows of a signed-in customer against the stub server's payments
 * handler, calling the app's singletons directly where it can. setUp clears those singletons'
 * static instances, installs a fake keystore, reports an internet-capable network, and configures
 * persistence, URLs, the home store and the loyalty card. It then signs a fresh user in through
 * the stub's login endpoint and passes the redirect's code and state to the auth controller.
 * createPin and addCard replay the PIN screens and the card form. awaitUntil pumps the paused main
 * looper while background calls finish.
 */
package com.zalrelio.mpay

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.mpay.data.cryptography.MPayPinCryptographyHelper_
import com.zalrelio.mpay.facade.MPayFacade_
import com.zalrelio.mpay.networking.MPayAPIMapper
import com.zalrelio.mpay.networking.MPayRepository_
import com.zalrelio.mpay.ui.pin.MPayPinCache_
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.MPayIntroFragment_
import com.zalrelio.mpay.ui.creditcard.MPayEnterCreditCardInfoViewModel_
import com.zalrelio.mpay.ui.dialogs.MPayDeleteDialog
import com.zalrelio.mpay.ui.dialogs.MPayDeleteDialogPrimaryButtonClick
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_
import com.zalrelio.mpay.ui.payment.MPaySCAActivity_
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.mpay.ui.pin.MPayPinFragment_
import com.zalrelio.mpay.ui.pin.MPayPinValidationViewModel_
import com.zalrelio.mpay.ui.registration.MPayActivity_
import com.zalrelio.mpay.ui.pin.MPayPinViewModel
import com.zalrelio.mpay.ui.pin.MPayPinViewModel_
import com.zalrelio.ui.facade.StoreDataCacheFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.util.IOUtils
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.PaymentsHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * Mobile payment of a signed-in customer with a Czech home store, against the payments back end of
 * the stub server: registration with a PIN, a card added through the PSP page, the pay code at the
 * till after the PIN, its SCA page, and the card deleted in the settings.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MPayJobsTest {

    /**
     * Set in setUp; every singleton lookup and string lookup goes through it.
     */
    private lateinit var app: Application
    /**
     * The payments handler; wallet() reads the customer's PIN, cards and pay tokens from it.
     */
    private lateinit var backEnd: PaymentsHandler
    /**
     * A plain client for the requests the test sends itself: the sign-in form and the PSP card
     * form.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // These singletons live for the whole process. Clearing each one's cached instance_ drops
        // whatever an earlier test left in it.
        listOf(MPayUserProfileViewModel_::class.java, MPayPaymentStatusViewModel_::class.java, MPayPinViewModel_::class.java,
            MPayPinCache_::class.java, MPayRepository_::class.java, MPayNavigationHelper_::class.java).forEach { type ->
            type.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
        }
        // For the sign-in classes, every static field typed as the class itself is cleared,
        // whatever its name, along with instance_.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                // Needed because the cached instance fields are not public.
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // Robolectric has no AndroidKeyStore provider, so the fake is installed before anything
        // asks for keys; the biometric PIN test encrypts with such a key.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so connectivity checks in the app see
        // a usable network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // Started before the handler is registered and before its URL goes into the config below.
        StubServer.start()
        backEnd = PaymentsHandler().register()
        CoreConfig_.getInstance_(app).apply {
            // The general service calls and the payment calls both go to the stub.
            serviceBaseUrl = StubServer.baseUrl()
            mPayBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // What the app's ApiHolderInitializer, UiFacadeHandler and MPayFacadeHandler hand in: the
        // app's API mapper, the home store and the loyalty card.
        ApiHolder_.getInstance_(app).addApiMapper(MPayAPIMapper(app))
        // The Czech home store: country CZ and isCzechStore true; the SCA URL in a later test also
        // uses CZ.
        UiFacade_.getInstance_(app).setStoreDataCacheFacade(object : StoreDataCacheFacade {
            override fun getHomeStoreCountryCode() = "CZ"
            override fun getCountry() = "CZ"
            override fun getId() = "store-1"
            override fun getShowOldPriceWhenHalfPrice() = false
            override fun isCzechStore() = true
            override fun isKMO() = false
        })
        // The same QR string fills the card number, the extended number and the QR number.
        MPayFacade_.getInstance_(app).loyaltyManagerProvider = loyaltyCard("QR-4711")
        // nanoTime gives each test a user name that no earlier test added to the account stub.
        val user = "user-" + System.nanoTime()
        // The password "secret" is the one signIn posts in its form.
        AccountKitHandler().install().addUser(AccountKitHandler.User("$user@example.org", "secret", user, "Jana", "Novak", "$user@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // baseUrl ends in a slash (the paths below are appended to it directly), and the slash
            // is trimmed for the sign-in settings.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        // The redirect carries the auth code and state. Passing them to the controller finishes
        // the sign-in, which gives addCard an access token to send.
        val redirect = signIn("$user@example.org")
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }

    @After
    fun tearDown() {
        // Stops the stub, so the next test's setUp starts a new one and registers its handlers
        // again.
        StubServer.stop()
    }

    @Test
    fun `registration sets the PIN and the payment screen opens instead of the intro`() {
        val navigation = MPayNavigationHelper_.getInstance_(app)
        val profile = MPayUserProfileViewModel_.getInstance_(app)
        // Loads the profile first, because getFirstScreen is checked against it.
        profile.getUserProfile()
        awaitUntil { profile.userProfileLiveData.value != null }
        // With no PIN yet, the first screen reached from the more menu is the intro.
        assertTrue(navigation.getFirstScreen(MPayFragment.MPayReturnPoint.MORE) is MPayIntroFragment_)

        createPin("4829")

        // Waits until the profile reports a payment profile, then expects the back end to hold the
        // PIN and navigation to go to the payment screen.
        awaitUntil { profile.hasPaymentProfile() }
        assertEquals("4829", wallet().pin)
        assertTrue(navigation.getFirstScreen(MPayFragment.MPayReturnPoint.MORE) is MPayFragment_)
    }

    @Test
    fun `registration opens on the intro, whose button leads to the PIN screen`() {
        val intent = MPayActivity_.intent(app).flow(MPayFragment.MPayFlow.REGISTRATION).get()
        val controller = Robolectric.buildActivity(MPayActivity_::class.java, intent).create()
        val activity = controller.get()
        // Points the view manager at the activity between create and start, so fragment switches
        // land in content_frame_mpay.
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, R.id.content_frame_mpay, null)
        controller.start().resume()
        // Runs the fragment transactions that are queued on the paused main looper.
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame_mpay) is MPayIntroFragment_)

        activity.findViewById<View>(R.id.mpay_intro_button_accept).performClick()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame_mpay) is MPayPinFragment_)
    }

    @Test
    fun `a weak PIN or a wrong confirmation is refused before anything is sent`() {
        val pin = MPayPinViewModel_.getInstance_(app)
        "1111".forEach { pin.onPinKeyboardInput(it.toString()) }
        // 1111 is refused as weak at the first step, and the error is posted for the idle below.
        assertFalse(pin.validateFirstPin())
        idle()
        assertEquals(MPayPinViewModel.MPayError.WEAK_PIN, pin.pinErrorLiveData.value)

        "4829".forEach { pin.onPinKeyboardInput(it.toString()) }
        // The same view model is reused without clearing; the test expects each validate call to
        // work on the four digits just typed.
        assertTrue(pin.validateFirstPin())
        "4828".forEach { pin.onPinKeyboardInput(it.toString()) }
        assertFalse(pin.validateSecondPin())
        idle()
        assertEquals(MPayPinViewModel.MPayError.WRONG_CONFIRM, pin.pinErrorLiveData.value)
        // No wallet is marked created, so nothing reached the back end.
        assertTrue(backEnd.wallets.values.none { it.created })
    }

    @Test
    fun `a card added on the PSP page gives the pay code at the till after the PIN`() {
        createPin("4829")
        addCard()

        // Validating the PIN is what produces the PIN token activatePayment needs, so the test
        // waits for that token first.
        MPayPinValidationViewModel_.getInstance_(app).validatePin("4829")
        val payment = MPayPaymentStatusViewModel_.getInstance_(app)
        awaitUntil { payment.getPinToken() != null }
        payment.activatePayment(app)
        awaitUntil { payment.activatePaymentSuccessLiveData.value != null }

        assertEquals(true, payment.activatePaymentSuccessLiveData.value)
        // observeForever makes the LiveData active, so a value derived from another source gets
        // computed; without an observer it can stay null.
        val code = payment.paymentQRCodeLiveData.also { it.observeForever { } }
        idle()
        // The code shown must be the last pay token the back end issued.
        assertEquals(wallet().payTokens.last(), code.value)
    }

    @Test
    fun `the SCA screen from the push opens the bank page and shows the result it returns to`() {
        createPin("4829")
        addCard()
        MPayPinValidationViewModel_.getInstance_(app).validatePin("4829")
        val payment = MPayPaymentStatusViewModel_.getInstance_(app)
        awaitUntil { payment.getPinToken() != null }
        payment.activatePayment(app)
        awaitUntil { wallet().payTokens.isNotEmpty() }
        val code = wallet().payTokens.last()

        // As the push handler opens it; the app's lifecycle manager points the view manager at it.
        val intent = MPaySCAActivity_.intent(app).requestUrl(StubServer.baseUrl() + "psp/v1/zalrelio/CZ/sca/$code").get()
        // As the push handler would open it, with requestUrl naming the SCA page for the code just
        // issued.
        val controller = Robolectric.buildActivity(MPaySCAActivity_::class.java, intent).create()
        val activity = controller.get()
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, R.id.content_frame_mpay, null)
        controller.start().resume()
        val page = activity.findViewById<WebView>(R.id.enter_credit_card_web_view)
        // Waits until the web view's last loaded URL ends in /sca/<code>/confirm.
        awaitUntil { shadowOf(page).lastLoadedUrl.orEmpty().endsWith("/sca/$code/confirm") }

        // The bank's return URL is fed straight to the web view client, as a redirect would be;
        // the screen must then show the success header.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://bank.example/payment/ok")
        idle()

        assertEquals(app.getString(R.string.mpay_payment_success_header_text),
            activity.findViewById<TextView>(R.id.mpay_payment_result_header).text.toString())
    }

    @Test
    fun `with a PIN token the back end no longer holds no pay code is issued`() {
        createPin("4829")
        addCard()
        val payment = MPayPaymentStatusViewModel_.getInstance_(app)
        // A token the back end never issued, set directly instead of validating a PIN.
        payment.paymentPinToken = "an-earlier-token"

        payment.activatePayment(app)
        awaitUntil { payment.activatePaymentSuccessLiveData.value != null }

        // Activation ends with false, and no pay token is issued.
        assertEquals(false, payment.activatePaymentSuccessLiveData.value)
        assertTrue(wallet().payTokens.isEmpty())
    }

    @Test
    fun `the settings delete the card`() {
        createPin("4829")
        addCard()
        val profile = MPayUserProfileViewModel_.getInstance_(app)
        profile.getUserCreditCardInfo()
        // Observed so the mapped card number is computed, the same way as the pay code above.
        val number = profile.creditCardNumberLiveData().also { it.observeForever { } }
        awaitUntil { number.value != null }
        // Only the last four digits of the posted number show, after four asterisks.
        assertEquals("**** 1111", number.value!!.creditCardNumber)

        profile.deleteCreditCard()

        // Deletion is confirmed on the back end: the wallet's card list becomes empty.
        awaitUntil { wallet().cards.isEmpty() }
    }

    @Test
    fun `the PIN kept for biometric unlock decrypts to the PIN`() {
        val crypto = MPayPinCryptographyHelper_.getInstance_(app)
        // A cipher for encryption, then a separate one for decryption; the round trip must return
        // the PIN encrypted first.
        assertTrue(crypto.encryptPin("4829", BiometricPrompt.CryptoObject(crypto.getPinCipherForEncryption())))
        assertEquals("4829", crypto.decryptPin(BiometricPrompt.CryptoObject(crypto.getPinCipherForDecryption()!!)))
    }

    @Test
    fun `the delete dialog open when its screen is recreated closes instead of crashing`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MPayDeleteDialog("Delete the card?", null, MPayDeleteDialogPrimaryButtonClick {})
            .show(controller.get().supportFragmentManager, MPayDeleteDialog.TAG)
        idle()

        controller.recreate()
        idle()

        // After recreation no dialog is left under that tag, and recreate must not have thrown.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(MPayDeleteDialog.TAG))
    }

    /** The PIN screens' steps: the PIN typed twice, then sent. */
    private fun createPin(digits: String) {
        val pin = MPayPinViewModel_.getInstance_(app)
        // Clears the input first, so digits left by an earlier step are not added to these.
        pin.clearUserInput()
        digits.forEach { pin.onPinKeyboardInput(it.toString()) }
        assertTrue(pin.validateFirstPin())
        digits.forEach { pin.onPinKeyboardInput(it.toString()) }
        assertTrue(pin.validateSecondPin())
        pin.setUserPin()
        // Returns only once the back end has recorded the PIN.
        awaitUntil { wallet().pin != null }
    }

    /** The add-card screen's page: the PSP form that the app opens takes the card. */
    private fun addCard() {
        val screen = MPayEnterCreditCardInfoViewModel_.getInstance_(app)
        // Asks the back end for the card form's URL, which arrives on the LiveData observed below.
        screen.getEnterCreditCardUrl()
        val url = screen.getUserGetUrl().also { it.observeForever { } }
        awaitUntil { url.value != null }
        val card = """{"brand":"VISA","number":"4111111111111111","expiry":"12/39","alias":"Mine"}"""
        // Posted to returnUrl with the signed-in user's bearer token, as the PSP page would send
        // it; the stub must answer 200.
        val token = AuthController_.getInstance_(app).getToken(CidaasProvider::class.java)!!.accessToken
        http.newCall(Request.Builder().url(url.value!!.returnUrl).header("Authorization", "Bearer $token")
            .post(card.toRequestBody("application/json".toMediaType())).build()).execute().use {
            assertEquals(200, it.code)
        }
    }

    /**
     * single fails if no wallet, or more than one, is marked created, so each test works with
     * exactly one.
     */
    private fun wallet(): PaymentsHandler.Wallet = backEnd.wallets.values.single { it.created }

    /**
     * Runs everything due on the paused main looper, including posted LiveData updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default wait is one minute. The main looper is idled before each check, so posted
     * updates land before the condition is read.
     */
    private fun awaitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // A condition that throws counts as false, so checks on values that are not set yet
            // simply retry.
            if (runCatching(condition).getOrDefault(false)) return
            // Fails with "timed out" once the deadline has passed, instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Only the card numbers and names are given values; the other statuses are null.
     */
    private fun loyaltyCard(qr: String) = object : LoyaltyCustomerManagerFacade {
        override val contentPartnershipStatus: String? = null
        override val digitalReceiptStatus: Boolean? = null
        override val loyaltyCustomerCardNumber = qr
        override val loyaltyCustomerContactId = "contact-1"
        override val loyaltyCustomerExtendedCardNumber = qr
        override val loyaltyCustomerFirstName: String? = "Jana"
        override val loyaltyCustomerLastName: String? = "Novak"
        override val loyaltyCustomerPoints: Int? = 0
        override val loyaltyCustomerQrCardNumber = qr
        override fun deleteLoyaltyCustomer() {}
        override fun isLoyaltyCustomerActive() = true
    }

    /** Posts the credentials to the sign-in page the app builds; the app's redirect comes back. */
    private fun signIn(user: String): String {
        // Reads the settings set in setUp, so the login URL uses the stub's base URL and the app's
        // redirect URI.
        val settings = CidaasDefaultSettings.getInstance(app)
        val loginUrl = CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The authorize URL is requested first and its response is closed unread.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", user).add("password", "secret")
        // The form repeats the authorize URL's client_id, redirect_uri, code_challenge and state;
        // !! fails at once if the built URL lacks any of them.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        // The stub's JSON reply carries the redirect that setUp splits into code and state.
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}
