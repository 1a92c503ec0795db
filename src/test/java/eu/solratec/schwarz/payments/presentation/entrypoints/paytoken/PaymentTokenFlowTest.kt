/*
 * Runs the pay-token flow end to end under Robolectric: setUp builds PaymentTokenFlowImpl from
 * real use cases over one stub PaymentsBackEnd, and requestToken launches it in a real activity's
 * lifecycle scope while pumping the main looper until it returns. The navigator object answers
 * every screen at once and records each one opened in shown: it cancels the intro, answers the
 * expired-card sheets through goesOnFromExpiredSheet and fails the test on any screen the current
 * case should not reach. Each test first seeds the back end with a profile, PIN, cards or
 * validation token, then checks the result and the exact screen sequence.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.data.PaymentMethodsRepositoryImpl
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodUIData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonUIData
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.CheckSepaCanPayErrorStatesUseCaseImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaCanPayErrorStateState
import eu.solratec.schwarz.payments.presentation.pay.preauth.StartLongProcessUIData
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pay-token flow (PaymentTokenFlowImpl, what the SDK's linkLoyaltyCard runs) against the stub
 * back end: a customer with a card gets a pay token; a new customer is shown the pay-token intro;
 * a blocked profile stops the flow.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTokenFlowTest {

    private lateinit var backEnd: PaymentsBackEnd
    private lateinit var flow: PaymentTokenFlowImpl
    /**
     * Screen names in the order the navigator was asked to open them; tests compare this list
     * exactly, so an extra or missing screen fails.
     */
    private val shown = mutableListOf<String>()
    private val events = mutableListOf<String>()

    /** Whether the customer goes on from the n-th expired-card sheet (else closes it); unset, those screens are unexpected. */
    private var goesOnFromExpiredSheet: ((Int) -> Boolean)? = null

    /**
     * Shared by both expired-card sheet kinds: the name is recorded first, then every recorded
     * name starting with expired is counted and passed to the answer. expired and expiredOneButton
     * share that prefix, so the first sheet of either kind gives 1 and the next gives 2.
     */
    private fun expiredSheet(name: String, onCancelled: () -> Unit, onContinue: () -> Unit) {
        // When the test set no answer, reaching this sheet fails it.
        val goesOn = goesOnFromExpiredSheet ?: unexpected()
        shown += name
        if (goesOn(shown.count { it.startsWith("expired") })) onContinue() else onCancelled()
    }

    /** The screens the flow opens; the intro is cancelled, the expired-card screens answer as a test sets, any other screen is unexpected here. */
    private val navigator = object : Navigator {
        // The intro is recorded with type and customer, e.g. payTokenFlow:Card:customer-1, and is
        // always cancelled, which the flow reports as UserCanceled.
        override fun showPayTokenFlow(
            countryHasOnlyStore: Boolean, paymentType: PaymentType, customer: String, activity: AppCompatActivity,
            onCancelled: () -> Unit, onContinue: () -> Unit,
        ) {
            shown += "payTokenFlow:$paymentType:$customer"
            onCancelled()
        }
        override fun showVerificationResult(activity: AppCompatActivity, customer: String, success: () -> Unit, error: () -> Unit) = unexpected()
        override fun showExpiredPaymentMethod(supportFragmentManager: FragmentManager, data: ExpiredPaymentMethodUIData, onCancelled: () -> Unit, onContinue: () -> Unit) =
            expiredSheet("expired", onCancelled, onContinue)
        override suspend fun checkSepaAddress(context: Context) = unexpected()
        override fun showSepaCanPayError(context: Context, sepaCanPayErrorStateState: SepaCanPayErrorStateState, onAddressContinue: (() -> Unit)?, onCancelled: () -> Unit) = unexpected()
        // Allowed only when a test set an expired-sheet answer. It picks the first card in the
        // list that is not expired, so with an expired Old and a valid New it returns New. The
        // list must be non-null here.
        override suspend fun showCardSelection(supportFragmentManager: FragmentManager, customer: String, cardModel: CardModel?, list: PaymentMethods?): CardSelectorResult {
            if (goesOnFromExpiredSheet == null) unexpected()
            shown += "cardSelection"
            return CardSelectorResult.Success(list!!.cards.first { !it.isExpired })
        }
        override fun showLongProcess(
            supportFragmentManager: FragmentManager, data: StartLongProcessUIData, customer: String, paymentType: PaymentType,
            profileStatusForAnalytics: ProfileStatusForAnalytics, onCancelled: () -> Unit, onContinue: () -> Unit,
        ) = unexpected()
        // Offering to add a card is allowed only in the expired-card tests; it is recorded with
        // the payment type and answered with false.
        override fun showSepaStart(activity: FragmentActivity, startMessage: String?, paymentType: PaymentType, customer: String, onContinue: (Boolean) -> Unit) {
            if (goesOnFromExpiredSheet == null) unexpected()
            shown += "addCard:$paymentType"
            onContinue(false)
        }
        override fun openCreatePin(activity: AppCompatActivity, customer: String, paymentType: PaymentType, createPinResult: (CreatePinResult) -> Unit) = unexpected()
        override fun showExpiredPaymentMethodOneButton(supportFragmentManager: FragmentManager, data: ExpiredPaymentMethodOneButtonUIData, onCancelled: () -> Unit, onContinue: () -> Unit) =
            expiredSheet("expiredOneButton", onCancelled, onContinue)
    }

    /**
     * Returns Nothing, so it can serve as the body of any override whatever its declared return
     * type.
     */
    private fun unexpected(): Nothing = throw AssertionError("the flow opened a screen it should not open here")

    /** The PIN check the host's biometrics would do: the customer's PIN against the back end. */
    private val validateUserPin = object : ValidateUserPin {
        // Checks the fixed PIN 1234 against the back end on every call; any failure maps to
        // TechnicalError.
        override suspend fun validatePin(activity: FragmentActivity, customer: String, paymentType: PaymentType, flowOrigin: FlowOrigin) =
            if (ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").isSuccess) ValidatePinResult.Success else ValidatePinResult.TechnicalError
        override fun showPinPrompt(activity: FragmentActivity) = Unit
    }

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        // Collects each tracked event name; TrackerImpl reaches this through the internal tracking
        // use case, which is also given the back end's session.
        val trackEvent = object : SchwarzPayTrackEventUseCase {
            override fun invoke(aEventName: String, vararg aVararg: Pair<String, Any>) {
                events += aEventName
            }
        }
        // Every back-end-facing use case reads the same backEnd's data sources, session, pin token
        // and profiler, so whatever a test seeds is what the flow reads.
        flow = PaymentTokenFlowImpl(
            GeneratePaymentQrUseCaseImpl(backEnd.qrDataSource, backEnd.session, backEnd.pinToken, backEnd.profiler, backEnd.session),
            object : SchwarzPayLiteralsProvider {
                // Each literal renders as text: followed by its key, so no real texts are looked
                // up.
                override fun get(key: String, vararg objects: Any) = "text:$key"
            },
            validateUserPin,
            TrackerImpl(InternalSchwarzPayTrackEventUseCaseImpl(trackEvent, backEnd.session)),
            GetProfilePayTokenUseCaseImpl(
                GetProfileAndCreateProfileUseCaseImpl(
                    GetProfileUseCaseImpl(backEnd.profileDataSource),
                    CreateProfileUseCaseImpl(backEnd.profileDataSource),
                    FeaturesCacheUseCaseImpl()
                )
            ),
            GetPaymentMethodsPayTokenUseCaseImpl(
                InvalidateCachedPaymentMethodsUseCaseImpl(PaymentMethodsRepositoryImpl(backEnd.paymentMethodDataSource)),
                GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource)
            ),
            navigator,
            RequestNotificationsUseCaseImpl(),
            CheckSepaCanPayErrorStatesUseCaseImpl(),
            backEnd.profiler,
            UpdatePaymentMethodUseCaseImpl(backEnd.paymentMethodDataSource),
        )
    }

    /** Runs the flow on the activity's main thread, letting the back end's answers come back. */
    private fun requestToken(): SchwarzPaymentTokenResult {
        // A fresh activity for each call, given an AppCompat theme before setup because
        // AppCompatActivity needs one.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        var result: SchwarzPaymentTokenResult? = null
        // The coroutine is dispatched on the main looper, which Robolectric keeps paused, so it
        // only makes progress while the loop below idles that looper.
        activity.lifecycleScope.launch { result = flow.requestPaymentToken(activity, "loyalty-1", "customer-1") }
        // Wall-clock limit of 60 seconds: each round idles the main looper, returns as soon as the
        // result is set, and sleeps 25 ms so work off the main thread can post back.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the flow did not end")
    }

    /**
     * Profile, PIN 1234 and one card aliased Mine, seeded directly through the use cases without
     * going through the flow.
     */
    private fun customerWithCard() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine"))
    }

    /** A customer whose default (first) card ran out in January 2020; the PIN was checked earlier. */
    private fun expiredDefaultCard() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        // As the only card enrolled, Old is the default one; the PIN check that follows stores the
        // validation token the flow later relies on.
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Old", expiry = "01/20"))
        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
    }

    @Test
    fun aCustomerWithACardGetsAPayTokenForIt() {
        customerWithCard()
        // The PIN was checked earlier (the wallet keeps its validation token).
        runBlocking { ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow() }

        val result = requestToken()

        assertTrue(result.toString(), result is SchwarzPaymentTokenResult.SuccessCard)
        result as SchwarzPaymentTokenResult.SuccessCard
        // Tokens from the stub back end start with PAY-; an empty shown list means the flow
        // reached the token without opening any screen.
        assertTrue(result.paymentToken.startsWith("PAY-"))
        assertEquals("Mine", result.card.alias)
        assertTrue(shown.isEmpty())
    }

    @Test
    fun aPinTokenTheBackEndNoLongerKnowsEndsInATechnicalError() {
        customerWithCard()
        // Stores a validation token the back end never issued, so the token request fails and the
        // flow ends in TechnicalError.
        backEnd.pinToken.savePinValidationToken("an-earlier-token")

        assertEquals(SchwarzPaymentTokenResult.TechnicalError, requestToken())
    }

    @Test
    fun aNewCustomerIsShownTheIntroAndCancelling() {
        // With no profile yet the flow shows the intro, and the navigator's cancel turns the
        // result into UserCanceled.
        assertEquals(SchwarzPaymentTokenResult.UserCanceled, requestToken())
        assertEquals(listOf("payTokenFlow:Card:customer-1"), shown)
    }

    @Test
    fun aBlockedProfileStopsTheFlow() {
        customerWithCard()
        // Five wrong PINs block the profile; the flow returns ProfileBlocked before opening any
        // screen.
        runBlocking { repeat(5) { ValidatePinUseCaseImpl(backEnd.profileDataSource)("0000") } }

        assertEquals(SchwarzPaymentTokenResult.ProfileBlocked, requestToken())
        assertTrue(shown.isEmpty())
    }

    @Test
    fun anExpiredDefaultCardLetsTheCustomerPickAnotherOfTheirCards() {
        expiredDefaultCard()
        // A second, valid card makes the two-button sheet appear; since the answer is always true
        // the customer continues to card selection, which returns New.
        assertEquals(200, backEnd.enrollCard("5555555555554444", "New"))
        goesOnFromExpiredSheet = { true }

        val result = requestToken()

        assertTrue(result.toString(), result is SchwarzPaymentTokenResult.SuccessCard)
        assertEquals("New", (result as SchwarzPaymentTokenResult.SuccessCard).card.alias)
        assertEquals(listOf("expired", "cardSelection"), shown)
    }

    @Test
    fun aCustomerWhoseOnlyCardExpiredIsOfferedToAddACard() {
        expiredDefaultCard()
        // The customer takes the sheet's button, then closes the sheet the rerun flow shows again.
        goesOnFromExpiredSheet = { n -> n == 1 }

        // Count 1 continues to adding a card, after which the flow shows the one-button sheet
        // again; count 2 cancels that sheet, giving UserCanceled with three screens recorded.
        assertEquals(SchwarzPaymentTokenResult.UserCanceled, requestToken())
        assertEquals(listOf("expiredOneButton", "addCard:Card", "expiredOneButton"), shown)
    }
}
