/*
 * Opens the payments SDK's screens in Robolectric activities: the forgotten-PIN flow, card detail,
 * enrollment, and the path from the wallet through PIN creation. In setUp, the SDK singleton is
 * initialized with the back end's providers, the server's base URL, and a tracker that records
 * event names. Most tests first create a customer with a PIN and one card through the use cases.
 * They then start a screen with its own intent and drive it through its presenter, its views, or
 * results passed between activities. Progress is awaited with waitFor, which advances the main
 * looper's clock in 25 ms steps so delayed work and frame-paused animations run. Assertions check
 * what the back end holds afterwards and what the screens reported.
 */
package eu.solratec.schwarz.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFlowActivity
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinPresenter
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinState
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailAction
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivity
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivityResultContract
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailResult
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailState
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListState
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The payments SDK's screens started as the app starts them (SDK initialized), against the stub back end. */
@RunWith(RobolectricTestRunner::class)
class PaymentsScreensJobsTest {

    /**
     * Rebuilt before each test and handed to the SDK singleton in setUp.
     */
    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Collects the names the tracker receives, in call order. The SEPA test compares the whole
     * list, so any extra event fails it.
     */
    private val tracked = CopyOnWriteArrayList<String>()

    /** Paused frames and their delay are JVM-wide: later tests draw as usual. */
    @After
    fun resumeFrames() = ShadowChoreographer.reset()

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        // Initialized before every test, so screens that read the singleton find the providers.
        // Literals return their key, and the tracker keeps only each event's name.
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = backEnd.tokenProvider,
            context = ApplicationProvider.getApplicationContext(),
            environmentProvider = backEnd.environment,
            literalsProvider = object : SchwarzPayLiteralsProvider {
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
            trackEventUseCase = object : SchwarzPayTrackEventUseCase {
                override fun invoke(aEventName: String, vararg aVararg: Pair<String, Any>) {
                    // Only the name is recorded; the key-value pairs are dropped.
                    tracked += aEventName
                }
            },
        )
    }

    /**
     * Runs in one blocking call: profile, then PIN 1234, then one card with an explicit expiry.
     * single() fails the test unless the list holds exactly one card.
     */
    private fun customerWithCard(): CardModel = runBlocking {
        GetProfileAndCreateProfileUseCaseImpl(
            GetProfileUseCaseImpl(backEnd.profileDataSource),
            CreateProfileUseCaseImpl(backEnd.profileDataSource),
            FeaturesCacheUseCaseImpl()
        ).getProfileAndCreateProfile("customer-1").getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine", expiry = "12/39"))
        GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().single()
    }

    /**
     * Runs the main looper in steps of 25 ms of its clock (delays run, an endless animation gets a
     * bounded number of frames) until [value] gives something, at most 400 steps.
     */
    private fun <T> waitFor(value: () -> T?): T {
        // The deadline is wall time. Each round advances the looper clock by 25 ms and then sleeps
        // 25 ms, so background calls get real time between rounds.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    /**
     * Reads the presenter's private state field by reflection to get the PIN input length. The
     * test treats 0 as not yet known.
     */
    private fun pinLength(presenter: RememberPinPresenter): Int =
        (RememberPinPresenter::class.java.getDeclaredField("state").apply { isAccessible = true }.get(presenter) as RememberPinState)
            .inputConfiguration.inputCount

    @Test
    fun theForgottenPinFlowChecksTheDefaultCardAndSendsTheCode() {
        customerWithCard()
        // Opens the flow for customer-1 with the card payment type.
        val intent = RememberPinFlowActivity.newIntent(ApplicationProvider.getApplicationContext(), "customer-1", PaymentType.Card)
        val controller = Robolectric.buildActivity(RememberPinFlowActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // The awaited request must carry the back end's access token as a Bearer header, so it
        // proves the flow asked for the default card with this customer's credentials.
        val auth = "Bearer " + backEnd.accessToken
        waitFor { stubserver.StubServer.received.lastOrNull { it.path.endsWith("/default-payment-method-info") && it.header("Authorization") == auth } }
        // The PIN's length comes with that answer: the input is taken once the presenter holds it.
        val fragment = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.W0) as? RememberPinFragment)?.takeIf { pinLength(it.presenter) > 0 }
        }

        // The entry goes straight to the presenter instead of being typed into the view.
        fragment.presenter.onInputUpdated("1239", "customer-1", PaymentType.Card)

        // Success shows as OTPCodeFragment taking the same container, and then as the back end
        // recording an OTP for this access token.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.W0) as? OTPCodeFragment }
        waitFor { backEnd.handler.sentOtp(backEnd.accessToken) }
    }

    @Test
    fun aCardOpenedFromTheListIsDeletedAfterConfirming() {
        // The loader shown while deleting is an endless animation: with frames drawn as soon as
        // they are asked for, one idle() of the main looper never ends. Frames come each 16 ms of
        // the looper's clock instead, which waitFor advances in bounded steps.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        customerWithCard()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The list is opened first to obtain the main payment method item that the detail screen's
        // intent is built from.
        val list = Robolectric.buildActivity(
            PaymentMethodListActivity::class.java, PaymentMethodListActivity.newIntent(context, "customer-1", PaymentType.Card)
        ).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // Waits until the list state is PaymentMethodList and holds a main payment method.
        val item = waitFor { (list.presenter.state.value as? PaymentMethodListState.PaymentMethodList)?.mainPaymentMethod }
        // The same contract builds the detail intent and later parses the detail's result.
        val contract = CardDetailActivityResultContract()
        val controller = Robolectric.buildActivity(CardDetailActivity::class.java, contract.createIntent(context, item))
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val detail = controller.setup().get()
        // The presenter must have reached CardDetail before any action is dispatched.
        waitFor { detail.presenter.state.value as? CardDetailState.CardDetail }

        // Deleting takes two steps: the click only raises the dialog flag, and confirming performs
        // the delete.
        detail.presenter.dispatch(CardDetailAction.OnDeleteItemClick)
        waitFor { (detail.presenter.state.value as? CardDetailState.CardDetail)?.showDeleteCardDialog?.takeIf { it } }
        detail.presenter.dispatch(CardDetailAction.OnDeleteDialogConfirm)

        // The detail screen finishes after the delete. The back end's wallet then holds no cards,
        // and the result carries the deleted-text literal with needsReload true.
        waitFor { detail.isFinishing.takeIf { it } }
        assertEquals(emptyList<Any>(), backEnd.handler.wallets.getValue(backEnd.accessToken).cards)
        assertEquals(
            CardDetailResult("schwarzpay_component_snackbar_paymentmethoddeletedtext", needsReload = true),
            contract.parseResult(shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        )
    }

    @Test
    fun recreatingTheEnrollmentScreenKeepsOneBackStep() {
        customerWithCard()
        // The extras are set by hand: the payment type as its ordinal, and the customer id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnrollmentActivity::class.java)
            .putExtra("arg_payment_type", PaymentType.Card.ordinal).putExtra("arg_customer", "customer-1")
        val controller = Robolectric.buildActivity(EnrollmentActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate builds the activity again from saved state. The back stack must still hold one
        // entry afterwards, not a second one added by the new onCreate.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theSepaOnboardingReportsTheNextButtonOnlyWhenTapped() {
        // No customer is created first; the IBAN onboarding opens without one.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnrollmentActivity::class.java)
            .putExtra("arg_payment_type", PaymentType.Iban.ordinal).putExtra("arg_customer", "customer-1")
        val activity = Robolectric.buildActivity(EnrollmentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the screen tracks exactly one view_item event.
        assertEquals(listOf("view_item"), tracked)

        activity.findViewById<Button>(R.id.button).performClick()
        // The tap appends tap_item and nothing else.
        assertEquals(listOf("view_item", "tap_item"), tracked)
    }

    @Test
    fun addingACardFromTheWalletCreatesThePinThenOpensTheEnrollmentPage() {
        // A phone without biometrics: after the new PIN no offer to unlock with a fingerprint.
        Shadow.extract<ShadowBiometricManager>(
            ApplicationProvider.getApplicationContext<Context>().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        ).setCanAuthenticate(false)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = controller.setup().get()
        // The wallet comes from the SDK initialized in setUp, on a back end with no profile yet.
        val wallet = PaymentsSDK.getInstance().entryPoints.createWalletFragment(shouldShowBack = false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        // Waits for the button to get its text, then taps it to start adding a card.
        waitFor { wallet.view?.findViewById<Button>(R.id.e)?.takeIf { it.text.isNotEmpty() } }.performClick()
        // The wallet starts the PIN screen for a result, so its intent is taken from the
        // for-result record.
        val pinRequest = waitFor { shadowOf(host).nextStartedActivityForResult }
        assertEquals(SecurityActivity::class.java.name, pinRequest.intent.component?.className)

        // The PIN screen as the wallet started it: the new PIN, then once more to confirm it.
        val pinScreen = Robolectric.buildActivity(SecurityActivity::class.java, pinRequest.intent).setup().get()
        // The PIN view may not exist right after setup, so it is waited for before the first
        // entry.
        waitFor { pinScreen.findViewById<PinView>(R.id.pinView) }.setText("4829")
        // Ten 25 ms steps let the screen reach its confirm step before the same PIN is entered
        // again.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) }
        pinScreen.findViewById<PinView>(R.id.pinView)!!.setText("4829")
        // The screen finishes once both entries match, and the back end then holds 4829 as the
        // PIN.
        waitFor { pinScreen.isFinishing.takeIf { it } }
        assertEquals("4829", backEnd.handler.wallets.getValue(backEnd.accessToken).pin)
        // The PIN screen's result is passed back to the host by hand, which lets the wallet go on
        // to start the enrollment.
        shadowOf(host).receiveResult(pinRequest.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)

        val enrollment = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(EnrollmentActivity::class.java.name, enrollment.component?.className)
        // Starts the enrollment intent the wallet built, then waits for its web view to load a
        // URL.
        val page = Robolectric.buildActivity(EnrollmentActivity::class.java, enrollment).setup().get()
        val loaded = waitFor { page.findViewById<WebView>(R.id.pwvWebView)?.let { shadowOf(it).lastLoadedUrl } }
        // The PSP page of an enrollment the back end opened for this wallet.
        val session = loaded.substringAfterLast('/')
        // The final path segment of the loaded URL must be an enrollment the back end recorded for
        // this wallet. The message shows the URL if it is not.
        assertTrue(loaded, session in backEnd.handler.wallets.getValue(backEnd.accessToken).enrollments)
    }
}
