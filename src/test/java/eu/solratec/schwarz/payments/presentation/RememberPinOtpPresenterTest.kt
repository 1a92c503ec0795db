/*
 * Drives the OTP step of the forgotten-PIN flow (`OTPCodePresenter`) against the stub back end.
 * The view and navigator append every call to one shared event list, states as objects and the
 * rest as strings. Tests wait for a matching event with `awaitEvent`. `setUp` creates a profile
 * with PIN 1357. The first test blocks that profile with wrong PINs, goes through a refused and an
 * accepted code, then sets a new PIN with the token the navigator received. The second shows that
 * with an empty phone number no code is sent.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ForgotPinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCaseImpl
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeContract
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeContract.OTPCodeState
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodePresenter
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Remember PIN" (forgotten PIN) through its OTP step (OTPCodePresenter) against the stub back end:
 * the code goes to the customer's phone, a wrong code is refused, the right one leads on to
 * setting a new PIN, which also unblocks a blocked profile.
 */
@RunWith(RobolectricTestRunner::class)
class RememberPinOtpPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Unconfined: coroutines start on the calling thread and resume on whatever thread finishes
     * the suspended work, so events may be appended from other threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Copy-on-write list, so `awaitEvent` can scan it while callbacks append from other threads.
     */
    private val events = CopyOnWriteArrayList<Any>()
    /**
     * A `var` so a test can change the number the personal data provider reports before building
     * the presenter.
     */
    private var phone = "+49111222333"

    private val view = object : OTPCodeContract.View {
        override fun renderState(state: OTPCodeState) { events += state }
        override fun showErrorMessage() { events += "error" }
        override fun showMessage(key: String) { events += "message:$key" }
        override fun hideLoading() { events += "hideLoading" }
        override fun showKeyboard() { events += "keyboard" }
        override fun resetInput() { events += "resetInput" }
    }

    /**
     * Only the reset navigation, with its OTP token, and errors are recorded; the other
     * navigations are no-ops here.
     */
    private val navigator = object : RememberPinNavigator {
        override fun finishWithResult(paymentType: PaymentType) = Unit
        override fun showCardsDeleted(paymentType: PaymentType) = Unit
        override fun navigateToOtpCode(customer: String, paymentType: PaymentType) = Unit
        override fun navigateToResetSecurity(otpToken: String, customer: String, paymentType: PaymentType) {
            events += "reset:$otpToken"
        }
        override fun showError(throwable: Throwable) { events += "navigatorError" }
    }

    @Before
    fun setUp() = runBlocking {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        // A PIN must exist for the profile to be blocked and later replaced.
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1357").getOrThrow()
        Unit
    }

    @After
    fun tearDown() = scope.cancel()

    private fun presenter() = OTPCodePresenter(
        view,
        object : SchwarzPayPersonalDataProvider {
            override suspend fun getClientId() = "client-1"
            // Read at each call, so a change to `phone` made before `requestOtp` takes effect.
            override suspend fun getUserPhone() = phone
        },
        RequestOTPUseCaseImpl(backEnd.profileDataSource),
        ValidateOTPUseCaseImpl(backEnd.profileDataSource),
        navigator,
        scope
    )

    /**
     * Polls every 10 ms for up to 60 seconds and returns the first matching event; `withTimeout`
     * throws on expiry, which fails the test.
     */
    private fun awaitEvent(predicate: (Any) -> Boolean): Any = runBlocking {
        withTimeout(60_000) {
            while (events.none(predicate)) delay(10)
            events.first(predicate)
        }
    }

    @Test
    fun otpLeadsToANewPinAndUnblocksTheProfile() {
        val validate = ValidatePinUseCaseImpl(backEnd.profileDataSource)
        // Five wrong PINs, after which even the right PIN reports `PROFILE_BLOCKED`.
        runBlocking { repeat(5) { validate("0000") } }
        assertEquals(PinValidationStatus.PROFILE_BLOCKED, runBlocking { validate("1357").getOrThrow().status })
        val presenter = presenter()

        presenter.requestOtp()
        // This message is the signal that the request has finished; the requesting state with the
        // phone and the keyboard call must appear by then.
        awaitEvent { it == "message:schwarzpay_mobilecode_codetext" }
        assertTrue(events.contains(OTPCodeState.RequestingOTP(phone)))
        assertTrue(events.contains("keyboard"))

        // A wrong six-digit code must end in the `OTPError` state.
        presenter.verifyOtp("000000", "customer-1", PaymentType.Card)
        awaitEvent { it == OTPCodeState.OTPError }

        // The stub handler keeps the code it sent for this access token, so the test can enter the
        // real one.
        presenter.verifyOtp(backEnd.handler.sentOtp(backEnd.accessToken)!!, "customer-1", PaymentType.Card)
        // The accepted code leads to the reset navigation, whose token is cut out of the recorded
        // string.
        val otpToken = (awaitEvent { it is String && it.startsWith("reset:") } as String).removePrefix("reset:")
        // Sets PIN 8642 with that token.
        runBlocking { ForgotPinUseCaseImpl(backEnd.profileDataSource).forgotPin("8642", otpToken).getOrThrow() }

        // The new PIN is valid: resetting it has also lifted the block the five failures caused.
        assertEquals(PinValidationStatus.VALID, runBlocking { validate("8642").getOrThrow().status })
    }

    @Test
    fun noPhoneNumberSendsNoCode() {
        // Empty phone number: the request must fail through the navigator.
        phone = ""
        presenter().requestOtp()

        awaitEvent { it == "navigatorError" }
        // No code is stored for the token, so nothing was sent.
        assertEquals(null, backEnd.handler.sentOtp(backEnd.accessToken))
    }
}
