/*
 * Drives the first step of the forgotten-PIN flow (`RememberPinPresenter`) against the stub back
 * end. The customer is shown a hint for the default card and must enter its expiry. The view and
 * navigator append their calls to one event list, and the `until` helpers poll it because back end
 * answers come on other threads. The literals provider appends each format argument after a colon,
 * so the assertions show both the key and its arguments. Each test creates the profile and cards
 * it needs itself.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.GetAdditionalInfoUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateDefaultPaymentMethodInfoUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl
import eu.solratec.schwarz.payments.presentation.security.rememberpin.AdditionalInfoToStateMapper
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ManyAttemptsDialog
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinContract
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinNavigator
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinPresenter
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinState
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ScreenState
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ValidateInfoToStateMapper
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * "Remember PIN" (forgotten PIN) through its first step (RememberPinPresenter) against the stub back
 * end: the customer is shown the default card and confirms its expiry before the OTP step; wrong
 * answers cost tries, the last try warns, and running out blocks the profile.
 */
@RunWith(RobolectricTestRunner::class)
class RememberPinPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Unconfined: the presenter's coroutines run on the calling thread until they suspend, then
     * resume on the thread that answers.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Copy-on-write, as events are added from answer threads while the test thread scans the list.
     */
    private val events = CopyOnWriteArrayList<Any>()

    private val view = object : RememberPinContract.View {
        override fun showState(state: RememberPinState) { events += state }
        override fun finishFlow() { events += "finish" }
        override fun showPinError() { events += "pinError" }
        override fun hideLoading() = Unit
        // The dialog object is recorded so its title can be checked.
        override fun showManyAttemptsDialog(manyAttemptsDialog: ManyAttemptsDialog) { events += manyAttemptsDialog }
    }

    private val navigator = object : RememberPinNavigator {
        override fun finishWithResult(paymentType: PaymentType) { events += "blocked" }
        override fun showCardsDeleted(paymentType: PaymentType) { events += "deleted" }
        override fun navigateToOtpCode(customer: String, paymentType: PaymentType) { events += "otp:$customer" }
        override fun navigateToResetSecurity(otpToken: String, customer: String, paymentType: PaymentType) = Unit
        override fun showError(throwable: Throwable) { events += "navigatorError" }
    }

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = scope.cancel()

    private fun presenter(): RememberPinPresenter {
        val literals = InternalSchwarzPayLiteralsProviderImpl(object : SchwarzPayLiteralsProvider {
            // For example, key `k` with argument 2 gives `k:2`; with no arguments, the bare key.
            override fun get(key: String, vararg objects: Any) = key + objects.joinToString("") { ":$it" }
        })
        return RememberPinPresenter(
            ValidateDefaultPaymentMethodInfoUseCaseImpl(backEnd.paymentMethodDataSource),
            GetAdditionalInfoUseCaseImpl(backEnd.paymentMethodDataSource),
            AdditionalInfoToStateMapper(literals, object : SchwarzPayTenderProvider {
                override fun invoke() = "zalrelio"
            }),
            ValidateInfoToStateMapper(literals),
            navigator, view, scope,
            object : SchwarzPayPersonalDataProvider {
                override suspend fun getClientId() = "client-1"
                override suspend fun getUserPhone() = "+49111222333"
            }
        )
    }

    /**
     * The most recent state shown; throws if no state has been shown yet.
     */
    private fun lastState() = events.filterIsInstance<RememberPinState>().last()

    /** Waits for the back end's answer to reach the view (the requests run on OkHttp's threads). */
    private fun until(condition: () -> Boolean) {
        // Polls every 20 ms for up to 60 seconds, then checks once more, so a timeout fails with
        // "timed out" instead of passing silently.
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("timed out", condition())
    }

    /** Enters the hint and waits until the validation has settled (something other than Processing). */
    private fun RememberPinPresenter.enter(input: String) {
        // Only events after this index count, so the previous input's results cannot end the wait.
        val before = events.size
        onInputUpdated(input, "customer-1", PaymentType.Card)
        // Settled means any new event that is not a state in `Processing`, whether an error state,
        // a dialog or a navigation.
        until { events.drop(before).any { it !is RememberPinState || it.screenState != ScreenState.Processing } }
    }

    @Test
    fun theExpiryOfTheDefaultCardLeadsToTheOtpStep() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        // Expiry 07/31 is what the customer must confirm later.
        backEnd.enrollCard("4111111111111111", "Mine", expiry = "07/31")
        val presenter = presenter()
        presenter.loadAdditionalInfo()
        // Waits for the hint to be requested as the latest event, since loading shows other states
        // first.
        until { events.lastOrNull().let { it is RememberPinState && it.screenState == ScreenState.RequestHint } }
        assertEquals(ScreenState.RequestHint, lastState().screenState)
        // The hint masks the card number, keeping its last four digits, 1111 for the card enrolled
        // above.
        assertEquals("**** 1111", lastState().hint)
        // Four input digits: the expiry month and year without the slash, as in 0731.
        assertEquals(4, lastState().inputConfiguration.inputCount)

        presenter.enter("0731")
        // The right expiry navigates to the OTP step with the customer id.
        until { events.last() == "otp:customer-1" }
        // The state before the navigation is `Success`.
        assertEquals(ScreenState.Success, lastState().screenState)
        assertEquals("otp:customer-1", events.last())
    }

    @Test
    fun wrongExpiriesCostTriesWarnOnTheLastAndThenBlock() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        backEnd.enrollCard("4111111111111111", "Mine", expiry = "07/31")
        val presenter = presenter()
        presenter.loadAdditionalInfo()
        until { events.lastOrNull().let { it is RememberPinState && it.screenState == ScreenState.RequestHint } }

        presenter.enter("0732")
        assertEquals(ScreenState.Error, lastState().screenState)
        // After the first wrong expiry, the error literal gets 2 as its argument, and no warning
        // dialog is shown yet.
        assertEquals("schwarzpay_expirationdate_errortext:2", lastState().errorMessage)
        assertTrue(events.none { it is ManyAttemptsDialog })

        presenter.enter("0732")
        // The second wrong expiry brings up the last-attempt dialog.
        until { events.last() is ManyAttemptsDialog }
        // The dialog title is the bare literal key, because that literal is read without
        // arguments.
        assertEquals("schwarzpay_lastattemptmodal_title", (events.last() as ManyAttemptsDialog).title)

        presenter.enter("0732")
        // Even the right expiry, entered after the third wrong one, must leave the flow blocked.
        presenter.onInputUpdated("0731", "customer-1", PaymentType.Card)
        // The block is reported through `finishWithResult`, recorded as "blocked".
        until { events.last() == "blocked" }
    }

    @Test
    fun withoutADefaultCardTheCodeGoesToThePhone() {
        runBlocking { CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow() }
        // No card enrolled: there is no default card to ask about.
        presenter().loadAdditionalInfo()
        until { events.lastOrNull().let { it is RememberPinState && it.screenState == ScreenState.NoHint } }
        assertEquals(ScreenState.NoHint, lastState().screenState)
        // The intro literal gets the masked phone number as its argument.
        assertEquals("schwarzpay_intromobilecode_text:*******33", lastState().hint)
    }
}
