/*
 * Builds SecurityPresenter per test with real use cases over a fresh stub back end and a
 * dynamic-proxy view that records every call. Setup creates the profile only, so Create tests
 * start without a PIN and the others set one first. Checks that need no back end read calls right
 * after onInputCompleted; those that do use awaitCall, which polls the list, and the outcome is
 * then confirmed by calling the PIN use cases directly.
 */
package eu.solratec.schwarz.payments.presentation.security

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ForgotPinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCaseImpl
import eu.solratec.schwarz.payments.presentation.tracking.PinTrackerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Setting the PIN (SecurityPresenter, the presenter of the SDK's PIN screen) against the stub back
 * end: a new PIN is entered twice and saved; weak or unmatched entries are refused; a wrong PIN
 * counts down the attempts; a forgotten PIN is set anew with the token of the OTP step.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * With Dispatchers.Unconfined, work after a suspension resumes on whatever thread resumed it,
     * so view calls can be recorded off the test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * A copy-on-write list lets awaitCall iterate while view calls are appended from other
     * threads.
     */
    private val calls = CopyOnWriteArrayList<String>()

    /** Records each view call as "name(args)". */
    private val view = Proxy.newProxyInstance(
        SecurityContract.View::class.java.classLoader, arrayOf(SecurityContract.View::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as SecurityContract.View

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        runBlocking { CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow() }
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * token is given only for Reset mode, where it carries the OTP step's token; customer-1 and
     * Card go with the profile made in setUp.
     */
    private fun presenter(mode: SecurityIntent.SecurityMode, token: String? = null) = SecurityPresenter(
        view, scope,
        CreatePinUseCaseImpl(backEnd.profileDataSource),
        ValidatePinUseCaseImpl(backEnd.profileDataSource),
        ChangePinUseCaseImpl(backEnd.profileDataSource, backEnd.pinToken),
        ForgotPinUseCaseImpl(backEnd.profileDataSource),
        PinTrackerImpl(InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session)),
        ShowForgotPinLinkUseCaseImpl(FeaturesCacheUseCaseImpl()),
        mode, token, "customer-1", PaymentType.Card
    )

    /**
     * Sleeps in 20 ms steps until a call starting with prefix appears or a minute passes; on
     * timeout the assert message lists the recorded calls. It never idles the main looper, so it
     * waits only for work on other threads.
     */
    private fun awaitCall(prefix: String) {
        val deadline = System.currentTimeMillis() + 60_000
        while (calls.none { it.startsWith(prefix) } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("expected $prefix in $calls", calls.any { it.startsWith(prefix) })
    }

    @Test
    fun aNewPinEnteredTwiceIsSaved() = runBlocking {
        val presenter = presenter(SecurityIntent.SecurityMode.Create)
        presenter.onInputCompleted("4829")
        // Asserted without waiting, so the first entry's answer, the repeat-PIN title, is recorded
        // before onInputCompleted returns.
        assertTrue(calls.contains("showPinTooShortError(schwarzpay_pincreation_addpinagaintitle)"))
        presenter.onInputCompleted("4829")
        awaitCall("showCreatePinSnackBar(true)")

        // Confirms the save against the back end, not only through the snack bar.
        assertEquals(PinValidationStatus.VALID, ValidatePinUseCaseImpl(backEnd.profileDataSource)("4829").getOrThrow().status)
    }

    @Test
    fun weakAndUnmatchedPinsAreRefused() = runBlocking {
        val presenter = presenter(SecurityIntent.SecurityMode.Create)
        presenter.onInputCompleted("1234")
        // 1234 is refused at once, with no second entry asked for.
        assertTrue(calls.contains("showPinRequiredError(schwarzpay_pincreation_errortext)"))

        presenter.onInputCompleted("4829")
        presenter.onInputCompleted("4828")
        // 4829 then 4828 do not match, which the repeated-PIN error reports.
        assertTrue(calls.contains("showPinRequiredError(schwarzpay_pincreation_errorrepeatedpintext)"))
        // Nothing was saved: the profile still has no PIN.
        assertEquals(ProfileStatus.NOT_CONFIGURED, GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().profileStatus)
        assertTrue(calls.none { it.startsWith("showCreatePinSnackBar") })
    }

    @Test
    fun aWrongPinCountsDownTheAttempts() = runBlocking {
        // The PIN is set before the presenter is built so Verify mode has one to check.
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("4829").getOrThrow()
        val presenter = presenter(SecurityIntent.SecurityMode.Verify)
        presenter.onInputCompleted("0000")
        // After one wrong entry the view gets 4 as the second argument; three more wrong entries,
        // four in all, lead to the last-attempt warning.
        awaitCall("showWrongPinError(schwarzpay_component_incorrectpin_text,4)")
        repeat(3) { presenter.onInputCompleted("0000") }
        awaitCall("showPinLockedError(lidlpay_pinincorrect_lastattempt)")
    }

    @Test
    fun aForgottenPinIsSetAnewWithTheOtpToken() = runBlocking {
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("4829").getOrThrow()
        RequestOTPUseCaseImpl(backEnd.profileDataSource).requestOtp().getOrThrow()
        // The stub handler keeps the OTP it sent for this access token; validating it yields the
        // token Reset mode needs.
        val otpToken = ValidateOTPUseCaseImpl(backEnd.profileDataSource).validateOtp(backEnd.handler.sentOtp(backEnd.accessToken)!!)
            .getOrThrow().token

        val presenter = presenter(SecurityIntent.SecurityMode.Reset, otpToken)
        presenter.onInputCompleted("6173")
        presenter.onInputCompleted("6173")
        // Reset mode passes false where Create mode passed true.
        awaitCall("showCreatePinSnackBar(false)")

        val validate = ValidatePinUseCaseImpl(backEnd.profileDataSource)
        assertEquals(PinValidationStatus.VALID, validate("6173").getOrThrow().status)
        // The old PIN no longer validates, so the reset replaced it.
        assertEquals(PinValidationStatus.INVALID_PIN, validate("4829").getOrThrow().status)
    }
}
