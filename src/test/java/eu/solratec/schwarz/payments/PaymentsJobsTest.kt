/*
 * Drives the payments SDK end to end through its use cases, SDK entry points and wallet screens
 * against PaymentsBackEnd, whose profile, card, PIN-token, session and profiling pieces are passed
 * into each use case. Each test gets a fresh back end and features cache from setUp. The helpers
 * build state in the order every test here follows: a profile, then a PIN, then an enrolled card,
 * and a PIN check before any pay token. Screen tests initialize the PaymentsSDK singleton with the
 * back end's providers and the server's base URL. They then poll the main looper until the awaited
 * view or result appears, and literals answer with their own key, so assertions compare against
 * keys.
 */
package eu.solratec.schwarz.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.data.datasource.LastTransactionNotFound
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodsNotFound
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSourceImpl
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCaseImpl
import eu.solratec.schwarz.payments.presentation.customviews.BannerCardView
import eu.solratec.schwarz.payments.presentation.customviews.ListItem
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayTicketsProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentTokenResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payments SDK's jobs through its use cases, data sources and network module, against the
 * stub back end.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    /**
     * Rebuilt before each test; its data sources, providers and handler go straight into the use
     * cases and the SDK.
     */
    private lateinit var backEnd: PaymentsBackEnd
    /**
     * One instance goes to getProfileAndCreate and to every use case here that reads features, so
     * those use cases see the flags the last profile load left in it.
     */
    private lateinit var features: FeaturesCacheUseCaseImpl

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        features = FeaturesCacheUseCaseImpl()
    }

    /**
     * Builds a new use case on each call, but always over the shared profile data source and
     * features cache. Getting the profile creates it when missing, which is why the first test
     * expects NOT_CONFIGURED from a fresh back end.
     */
    private fun getProfileAndCreate() = GetProfileAndCreateProfileUseCaseImpl(
        GetProfileUseCaseImpl(backEnd.profileDataSource),
        CreateProfileUseCaseImpl(backEnd.profileDataSource),
        features
    )

    /**
     * Creates the profile before the PIN. The PIN is never validated here, so no PIN token exists
     * afterwards, which changePinNeedsTheTokenOfAValidPin relies on.
     */
    private suspend fun profileWithPin(pin: String) {
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin(pin).getOrThrow()
    }

    /**
     * Enrolls through the back end and fails the test unless it answers 200, then reads the list
     * back and returns the final CardModel in it. With one card enrolled, that is the card just
     * added. A profile must exist first, since without one getPaymentMethods fails with
     * PaymentMethodsNotFound.
     */
    private suspend fun addCard(brand: String = "VISA", number: String = "4111111111111111", alias: String = "Mine"): CardModel {
        assertEquals(200, backEnd.enrollCard(number, alias, brand))
        return GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().last()
    }

    @Test
    fun profileIsCreatedOnFirstLoadAndGetsItsPin() = runBlocking {
        // On an empty back end this call creates the profile, which starts NOT_CONFIGURED because
        // no PIN exists yet.
        val created = getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        assertEquals(ProfileStatus.NOT_CONFIGURED, created.profileStatus)
        // Reads the features cache that the profile load above just filled.
        assertTrue(ShowForgotPinLinkUseCaseImpl(features).showForgotPinLink())

        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("4829").getOrThrow()
        // The use case is invoked as a function. A correct PIN yields VALID and makes the back end
        // hand out a PIN token, which is checked next.
        val status = ValidatePinUseCaseImpl(backEnd.profileDataSource)("4829").getOrThrow()

        assertEquals(PinValidationStatus.VALID, status.status)
        assertTrue(backEnd.pinToken().orEmpty().isNotEmpty())
        // Setting the PIN is what moves the profile from NOT_CONFIGURED to CONFIGURED.
        assertEquals(ProfileStatus.CONFIGURED, GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().profileStatus)
    }

    @Test
    fun pinRulesAndProfileBlocked() = runBlocking {
        // Before any profile exists, validation still returns a successful Result, but its status
        // is PROFILE_NOT_FOUND.
        assertEquals(
            PinValidationStatus.PROFILE_NOT_FOUND,
            ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow().status
        )
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        // A PIN containing a non-digit comes back as a failed Result and stores nothing, so the
        // createPin on the next line still goes through.
        assertTrue(CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("12a4").isFailure)
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()

        val validate = ValidatePinUseCaseImpl(backEnd.profileDataSource)
        // Each wrong PIN counts one failed attempt: the first gives INVALID_PIN with
        // failedAttempts 1.
        val first = validate("0000").getOrThrow()
        assertEquals(PinValidationStatus.INVALID_PIN, first.status)
        assertEquals(1, first.failedAttempts)
        // Four more wrong tries make five in all; their results are ignored.
        repeat(4) { validate("0000") }

        // After five failures even the right PIN is answered PROFILE_BLOCKED, and the profile
        // itself then reads BLOCKED.
        assertEquals(PinValidationStatus.PROFILE_BLOCKED, validate("1234").getOrThrow().status)
        assertEquals(ProfileStatus.BLOCKED, GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().profileStatus)
    }

    @Test
    fun changePinNeedsTheTokenOfAValidPin() = runBlocking {
        profileWithPin("1234")
        // The change use case takes its token from backEnd.pinToken. It fails here because
        // profileWithPin created the PIN without validating it.
        val change = ChangePinUseCaseImpl(backEnd.profileDataSource, backEnd.pinToken)
        assertTrue(change.changePin("5678").isFailure)

        // Validating the current PIN stores the token that the same change object sends on its
        // next call.
        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
        change.changePin("5678").getOrThrow()

        // The new PIN validates afterwards, which shows the change reached the back end.
        assertEquals(PinValidationStatus.VALID, ValidatePinUseCaseImpl(backEnd.profileDataSource)("5678").getOrThrow().status)
    }

    @Test
    fun addCardShowsItInThePaymentMethodList() = runBlocking {
        // Without a profile, the list fails with PaymentMethodsNotFound instead of returning an
        // empty list.
        val noProfile = GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods()
        assertTrue(noProfile.exceptionOrNull() is PaymentMethodsNotFound)
        profileWithPin("1234")

        // A number given with spaces is accepted. The card comes back masked as "**** 1111",
        // keeping only the final four digits.
        val card = addCard(brand = "MC", number = "5555 4444 3333 1111", alias = "Shopping")

        assertEquals(CardBrand.MC, card.cardBrand)
        assertEquals("**** 1111", card.number)
        assertEquals("Shopping", card.alias)
        // The only card in the wallet is marked default.
        assertTrue(card.isDefault)
        // A two-digit number and a month of 13 are both refused with 400 and add nothing, so the
        // list still holds exactly one card.
        assertEquals(400, backEnd.enrollCard("12", "bad"))
        assertEquals(400, backEnd.enrollCard("4111111111111111", "bad", expiry = "13/30"))
        assertEquals(1, GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow().cards.size)
    }

    @Test
    fun payTokenNeedsTheLastPinsTokenIfOneIsSentAndAMethodOfTheWallet() = runBlocking {
        profileWithPin("1234")
        val card = addCard()
        // Built over the QR data source, the PIN-token store and the profiler; backEnd.session
        // fills two of its parameters.
        val qr = GeneratePaymentQrUseCaseImpl(
            backEnd.qrDataSource, backEnd.session, backEnd.pinToken, backEnd.profiler, backEnd.session
        )
        // the phone holds a PIN token the back end no longer knows
        backEnd.pinToken.savePinValidationToken("an-earlier-token")
        // A PIN token the back end does not know makes the pay token request fail.
        assertTrue(qr.generatePaymentQr("loyalty-1", "customer-1", card.id).isFailure)

        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
        // Profiling is started before the pay token is requested. The X-Session-Id that request
        // sends is later looked up among the profiles the device-check side holds.
        backEnd.profiler.startProfiling(ApplicationProvider.getApplicationContext())
        val token = qr.generatePaymentQr("loyalty-1", "customer-1", card.id).getOrThrow()
        // A successful pay token is a string beginning with "PAY-".
        assertTrue(token.paymentQR.startsWith("PAY-"))

        // An id that is not among the wallet's methods fails with a ServiceError carrying status
        // 422.
        val unknown = qr.generatePaymentQr("loyalty-1", "customer-1", "no-such-card").exceptionOrNull()
        assertEquals(422, (unknown as ServiceError).statusCode)
        // StubServer.received keeps every request, so the last one to a path ending in /qr is the
        // 422 call just made.
        val sent = stubserver.StubServer.received.last { it.path.endsWith("/qr") }
        val session = sent.header("X-Session-Id").orEmpty()
        // The profile reaches the device-check side asynchronously, so the test polls every 50 ms
        // for up to 60 s of wall time. The assertion after the loop fails if the session never
        // appears.
        val deadline = System.currentTimeMillis() + 60_000
        while (backEnd.devicecheck.profiles[session] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("the pay token names a device session the profiling server holds", backEnd.devicecheck.profiles[session] != null)
        // The same request also carries the DeviceId header.
        assertEquals("device-1", sent.header("DeviceId"))
    }

    @Test
    fun payActivationIsStoredOnTheProfile() = runBlocking {
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        // The use case returns the activation value it stored: true here, then false after
        // switching it off. Between the two calls, the profile's hasStorePayActive reads true.
        assertTrue(UpdateLidlPayActivationUseCaseImpl(backEnd.profileDataSource)(true, "customer-1").getOrThrow())
        assertTrue(GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().hasStorePayActive)
        assertFalse(UpdateLidlPayActivationUseCaseImpl(backEnd.profileDataSource)(false, "customer-1").getOrThrow())
    }

    /** The SDK as the host app starts it, with the back end's providers and the stub server as test URL. */
    private fun sdk(tickets: SchwarzPayTicketsProvider? = null): PaymentsSDK.EntryPoints {
        // Calls initialize on the singleton on every call, so the last test's settings, including
        // the tickets provider, are the ones in force. entryPoints is read from that same instance
        // afterwards.
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = backEnd.tokenProvider,
            context = ApplicationProvider.getApplicationContext(),
            environmentProvider = backEnd.environment,
            literalsProvider = object : SchwarzPayLiteralsProvider {
                // Returns the key itself and ignores the format arguments, so every text on screen
                // is the literal key the assertions name.
                override fun get(key: String, vararg objects: Any) = key
            },
            personalDataProvider = backEnd.personalData,
            sessionDataProvider = backEnd.session,
            tenderProvider = backEnd.tender,
            marketLauncherProvider = object : SchwarzPayMarketLauncherProvider {
                override fun invoke(aActivity: Activity) = Unit
            },
            walletOutLoginNavigator = object : SchwarzPayWalletOutLoginNavigator {
                override fun getLoginIntent(context: Context) = Intent("login")
            },
            testUrl = stubserver.StubServer.baseUrl(),
            walletOutTicketsNavigator = tickets,
        )
        return PaymentsSDK.getInstance().entryPoints
    }

    /** The wallet screen the SDK hands out, shown in a host activity until [ready] finds what it waits for. */
    private fun <T> showWallet(tickets: SchwarzPayTicketsProvider? = null, ready: (Fragment) -> T?): Pair<AppCompatActivity, T> {
        // AppCompatActivity needs an AppCompat theme, and it must be set before setup() runs
        // onCreate.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // The SDK is initialized again here with the optional tickets provider, before the
        // fragment is created from its entry points.
        val wallet = sdk(tickets).createWalletFragment(shouldShowBack = false)
        // commitNow attaches the fragment synchronously to the resumed activity, so its view can
        // exist by the first poll.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        // Polls for up to 60 s of wall time. Each round runs the pending main-looper work, asks
        // ready only once the fragment has a view, and returns the first non-null answer. Between
        // rounds it sleeps 25 ms so background calls to the server can progress.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (wallet.view != null) ready(wallet)?.let { return activity to it }
            Thread.sleep(25)
        }
        throw AssertionError("the wallet did not show what was expected")
    }

    @Test
    fun theWalletOfANewCustomerLeadsToCreatingThePin() {
        // Waits until the button with that id has text. For a customer without a profile, that
        // text is the onboarding literal key.
        val (activity, addButton) = showWallet { it.view?.findViewById<Button>(R.id.e)?.takeIf { b -> b.text.isNotEmpty() } }

        assertEquals("schwarzpay_wallet_genericonboardingpositivebutton", addButton.text.toString())
        // The idle after the click lets the start request be recorded before it is read.
        addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity yields the intent the click started, which must point at
        // SecurityActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, started.component?.className)
    }

    @Test
    fun theWalletOffersTheTicketsOfTheHostApp() {
        val tickets = object : SchwarzPayTicketsProvider {
            override fun getTitle() = "My tickets"
            // No fragment is needed, because only the cell's title and visibility are checked.
            override fun getFragment(activity: FragmentActivity): Fragment? = null
        }

        // Waits until the button has text, then takes the list item with the other id, which shows
        // the provider's title.
        val (_, cell) = showWallet(tickets) { it.view?.findViewById<Button>(R.id.e)?.takeIf { b -> b.text.isNotEmpty() }?.let { _ -> it.view?.findViewById<ListItem>(R.id.c2) } }

        assertEquals("My tickets", cell.title)
        assertEquals(View.VISIBLE, cell.visibility)
    }

    @Test
    fun theWalletOfACustomerWithACardShowsItsPaymentMethods() {
        // A profile with a PIN and one card exists before the wallet opens.
        runBlocking { profileWithPin("1234"); addCard() }

        // The cell's title stays empty until the list loads, so the wait is for a non-empty title.
        val (_, cell) = showWallet { it.view?.findViewById<ListItem>(R.id.l1)?.takeIf { c -> c.title.isNotEmpty() } }

        assertEquals("schwarzpay_wallet_paymentmethodcell", cell.title)
    }

    /** A customer with a card paid 12.5 at a till with a pay token of the wallet. */
    private fun purchaseAtTill() {
        // Runs the whole chain in one blocking call: profile, PIN, card, PIN check for a token,
        // profiling, then the pay token string.
        val payToken = runBlocking {
            profileWithPin("1234")
            val card = addCard()
            ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
            backEnd.profiler.startProfiling(ApplicationProvider.getApplicationContext())
            GeneratePaymentQrUseCaseImpl(backEnd.qrDataSource, backEnd.session, backEnd.pinToken, backEnd.profiler, backEnd.session)
                .generatePaymentQr("loyalty-1", "customer-1", card.id).getOrThrow().paymentQR
        }
        // The back end's PSP takes the token for 12.5 and reports whether it accepted it. The two
        // tests that follow read this amount back.
        assertTrue(backEnd.psp.acceptAtTill(payToken, 12.5))
    }

    @Test
    fun theLastPurchaseIsReadOnlyWhileTheProfileTurnsItsFeatureOn() = runBlocking {
        purchaseAtTill()
        // Built over its own PspTransactionDataSourceImpl and the shared features cache, so it
        // sees a flag change only after the next profile load.
        val lastPurchase = GetLidlPayAppTransactionUseCaseImpl(
            PspTransactionDataSourceImpl(backEnd.pspApi, backEnd.tender, backEnd.session), features
        )
        // The flag is changed on the wallet the back end keeps for this access token, and reaches
        // the cache through the profile reload that follows.
        backEnd.handler.wallets.getValue(backEnd.accessToken).features["RecentPurchaseQR"] = false
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        // With the flag off, the purchase that exists is still reported as
        // LastTransactionNotFound.
        assertTrue(lastPurchase.getLidlPayAppTransaction().exceptionOrNull() is LastTransactionNotFound)

        backEnd.handler.wallets.getValue(backEnd.accessToken).features["RecentPurchaseQR"] = true
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        // With the flag on, the same use case object returns the 12.5 total, compared with zero
        // tolerance.
        assertEquals(12.5, lastPurchase.getLidlPayAppTransaction().getOrThrow().totalSum, 0.0)
    }

    @Test
    fun theWalletShowsTheLastPurchaseATillAccepted() {
        purchaseAtTill()

        // Waits for the view with that id to become visible; the tip card title and button are
        // read from inside it.
        val (activity, tip) = showWallet { it.view?.findViewById<View>(R.id.g3)?.takeIf { t -> t.visibility == View.VISIBLE } }
        assertEquals("schwarzpay_wallet_recentpurchasetitle", tip.findViewById<TextView>(R.id.tipcardTitleTextview).text.toString())
        // After the click, the purchase details appear in the host activity's view tree and are
        // found through activity.
        tip.findViewById<Button>(R.id.tipcardButton).performClick()

        // The total is empty until loaded, so the wait is for non-empty text. Amount and currency
        // are printed with no space between them, as "12.5EUR".
        val total = waitFor { activity.findViewById<TextView>(R.id.totalDataTextview)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("12.5EUR", total)
        // The card number shows masked, as it did after enrollment.
        assertEquals("**** 1111", activity.findViewById<TextView>(R.id.cardDataTextview).text.toString())
        // The purchase's own day, as the till accepted it.
        val day = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertEquals(day, activity.findViewById<TextView>(R.id.dateDataTextview).text.toString())
    }

    @Test
    fun aBlockedProfileShowsTheBlockedBanner() {
        runBlocking {
            profileWithPin("1234")
            // Five wrong PINs block the profile, as pinRulesAndProfileBlocked shows, before the
            // wallet loads.
            repeat(5) { ValidatePinUseCaseImpl(backEnd.profileDataSource)("0000") }
        }

        // The banner's title is null until the wallet's state arrives, so the wait is for a
        // non-null title.
        val (_, banner) = showWallet { it.view?.findViewById<BannerCardView>(R.id.m1)?.takeIf { b -> b.title != null } }

        assertEquals("schwarzpay_wallet_blockedtitle", banner.title.toString())
    }

    @Test
    fun theSdkReportsAndStoresPayActivation() = runBlocking {
        val entryPoints = sdk()
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        // hasProfile answers false for a profile that exists with pay activation off, and true
        // once activation is stored. It follows activation, not mere existence.
        assertFalse(entryPoints.hasProfile("customer-1").getOrThrow())

        entryPoints.updateLidlPayActivation(true, "customer-1").getOrThrow()

        assertTrue(entryPoints.hasProfile("customer-1").getOrThrow())
    }

    @Test
    fun linkingTheLoyaltyCardGetsAPayTokenWithTheTokenOfTheWalletsPinCheck() {
        runBlocking { profileWithPin("1234"); addCard() }
        // The SDK is initialized before the activity is built, because linkLoyaltyCard runs inside
        // it.
        val entryPoints = sdk()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // linkLoyaltyCard is a suspend call that needs an activity, so it runs in the activity's
        // lifecycleScope on the main thread. waitFor drives the looper until result is set.
        fun link(): SchwarzPaymentTokenResult {
            var result: SchwarzPaymentTokenResult? = null
            activity.lifecycleScope.launch { result = entryPoints.linkLoyaltyCard(activity, "loyalty-1", "customer-1") }
            return waitFor { result }
        }
        // The wallet checks the PIN (and keeps its token in the SDK's storage).
        runBlocking { ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow() }

        // Linking happens only after the PIN check above, so the SDK's storage holds a token to
        // send.
        val linked = link()
        // The message is the result's toString, so a wrong result type shows what came back.
        assertTrue(linked.toString(), linked is SchwarzPaymentTokenResult.SuccessCard)
        val sent = stubserver.StubServer.received.last { it.path.endsWith("/qr") }
        // The Pin-Token header must equal the token the back end recorded for this wallet at the
        // PIN check.
        assertEquals(backEnd.handler.wallets.getValue(backEnd.accessToken).pinToken, sent.header("Pin-Token"))
        assertEquals("device-1", sent.header("DeviceId"))
    }

    /**
     * Same loop as in showWallet: run the main looper, return the first non-null value, and sleep
     * 25 ms between rounds. After 60 s of wall time it throws an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }
}
