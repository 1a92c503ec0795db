/*
 * Tests three enrollment presenters against the stub back end: the address manager, the
 * personal-data web view and the e-mail check. Each one gets a view stub that appends whatever it
 * receives into one shared event list. Address-list results come from a fixed stub use case, while
 * sending an address and the e-mail checks go to the back end. Tests wait by polling that list
 * until a condition holds, then compare the recorded events and the back end's wallet. Whether a
 * profile was created first decides if the back end accepts or refuses requests.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCase
import eu.solratec.schwarz.payments.domain.usecase.address.SendAddressUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.address.AddressManagerContract
import eu.solratec.schwarz.payments.presentation.address.AddressManagerContract.Actions
import eu.solratec.schwarz.payments.presentation.address.AddressManagerContract.State
import eu.solratec.schwarz.payments.presentation.address.AddressManagerPresenter
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewContract
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewPresenter
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.ErrorType
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.SsoUrlsProxy
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailContract
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailPresenter
import eu.solratec.schwarz.payments.presentation.tracking.AddressManagerTrackingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The address and e-mail steps of enrollment through their presenters against the stub back end:
 * the address manager picks and sends the delivery address, the personal-data page opens on the
 * right SSO page, and the e-mail check lets a verified customer through.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentAddressPresentersTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Unconfined makes many presenter steps run inside the dispatching call, so some events are
     * recorded before dispatch returns.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * A copy-on-write list, because views may append from coroutine threads while the test thread
     * reads. It holds states, strings, URL params and error types in arrival order.
     */
    private val events = CopyOnWriteArrayList<Any>()

    private val home = Address("a-1", "2024-05-01", "DE", "Berlin", "Hauptstr.", "5", "", "10115", "Max")
    private val abroad = Address("a-2", "2024-06-01", "AT", "Wien", "Ring", "1", "", "1010", "Max")
    /**
     * Same as home except for its id, second field and an empty street, which the presenter treats
     * as incomplete.
     */
    private val noStreet = Address("a-3", "2024-04-01", "DE", "Berlin", "", "5", "", "10115", "Max")

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = scope.cancel()

    private fun createProfile() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
    }

    /**
     * Address lists are not fetched from the back end; every call returns the given result
     * unchanged.
     */
    private fun addresses(result: Result<List<Address>>) = object : GetUniqueAccountAddressListUseCase {
        override suspend fun invoke() = result
    }

    /**
     * Polls every 20 ms until the condition holds or 60 s pass. The final assertTrue checks once
     * more and prints the recorded events on failure.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("expected $what in $events", condition())
    }

    private fun addressManager(list: List<Address>) = AddressManagerPresenter(
        object : AddressManagerContract.View {
            override fun render(state: State) { events += state }
        },
        scope, "wallet",
        SendAddressUseCaseImpl(backEnd.profileDataSource),
        addresses(Result.success(list)),
        backEnd.session,
        AddressManagerTrackingImpl(InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session))
    )

    @Test
    fun theOnlyHomeAddressIsSelectedAndSent() {
        // The profile must exist for the back end to accept the sent address. The second test
        // relies on the opposite.
        createProfile()
        val presenter = addressManager(listOf(abroad, home))
        presenter.loadAddresses(null, false)
        await("Loaded") { events.any { it is State.Loaded } }
        // single() also checks that Loaded was rendered only once.
        val loaded = events.filterIsInstance<State.Loaded>().single()
        // Newest first; the one address in the session's country (DE) is preselected.
        assertEquals(listOf("a-2", "a-1"), loaded.addresses.map { it.id })
        assertEquals(home, loaded.selected)

        // Continuing with the preselected address sends it; success is rendered as
        // NavigateToSecurity.
        presenter.dispatch(Actions.OnContinueClicked(loaded.selected))
        await("NavigateToSecurity") { State.NavigateToSecurity in events }
        // The stub wallet now stores the chosen address id.
        assertEquals("a-1", backEnd.handler.wallets[backEnd.accessToken]!!.addressId)
    }

    @Test
    fun addressesThatCannotBeSentAreRefused() {
        // No profile is created here, so any send reaches a back end that refuses it.
        val presenter = addressManager(listOf(home, abroad, noStreet))
        // These four actions are refused by the presenter itself. The exact-list assertion below
        // shows each one renders only its alert and nothing else.
        presenter.dispatch(Actions.OnContinueClicked(null))
        presenter.dispatch(Actions.OnContinueClicked(abroad))
        presenter.dispatch(Actions.OnContinueClicked(noStreet))
        // Picking an incomplete address from the list raises the same alert as continuing with it.
        presenter.dispatch(Actions.OnAddressClicked(listOf(noStreet), noStreet))
        assertEquals(
            listOf(
                State.Alert.NoAddressSelected,
                State.Alert.AddressNotInCountrySelected,
                State.Alert.IncompleteAddressSelected(noStreet),
                State.Alert.IncompleteAddressSelected(noStreet)
            ),
            events.toList()
        )
        // Without a profile the back end refuses the address: the screen offers a retry.
        presenter.dispatch(Actions.OnContinueClicked(home))
        await("SendAddressRetry") { State.SendAddressRetry in events }
        // The safe-call operator handles a missing wallet, since no profile was created; either
        // way no address id is stored.
        assertNull(backEnd.handler.wallets[backEnd.accessToken]?.addressId)
    }

    private fun personalData(result: Result<List<Address>>) = PersonalDataWebviewPresenter(
        object : PersonalDataWebviewContract.View {
            override fun closeScreen() { events += "close" }
            override fun showAddressManager(addressId: String?) { events += "manager:$addressId" }
            override fun loadSsoPage(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams) { events += ssoUrlParams }
        },
        scope, backEnd.session, backEnd.tokenProvider, addresses(result),
        InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session)
    )

    @Test
    fun personalDataOpensTheEditPageForASingleIncompleteAddress() {
        // One start per case: a single incomplete address, two addresses, and a failed load. Each
        // one is expected to give exactly one view call.
        personalData(Result.success(listOf(noStreet))).start()
        personalData(Result.success(listOf(noStreet, home))).start()
        personalData(Result.failure(IllegalStateException("offline"))).start()
        await("three answers") { events.size == 3 }
        // Destructuring relies on the two URL answers arriving in start order: the edit page
        // first, then the manager.
        val (edit, manager) = events.filterIsInstance<PersonalDataWebviewContract.SSOUrlParams>()
        // Country and language come from the session, the token from the back end; the single
        // incomplete address opens its edit page with its id.
        assertEquals(PersonalDataWebviewContract.SSOUrlParams("DE", "de", backEnd.accessToken, PersonalDataWebviewContract.Url.ADDRESS_EDIT, "a-3"), edit)
        // With more than one address the manager page opens, with no specific address.
        assertEquals(PersonalDataWebviewContract.Url.ADDRESS_MANAGER, manager.redirectUrl)
        assertEquals("", manager.addressId)
        // A failed address load closes the screen.
        assertEquals("close", events.last())
    }

    /**
     * showVerificationSuccess is recorded as "placeholder", and the URL proxy returns the section
     * unchanged, so no real SSO URL is built.
     */
    private fun verifyEmail() = VerifyEmailPresenter(
        object : VerifyEmailContract.View {
            override fun showProgress() = Unit
            override fun hideProgress() = Unit
            override fun showVerificationSuccess() { events += "placeholder" }
            override fun showResendConfirmation() { events += "resent" }
            override fun initUI() { events += "form" }
            override fun dismissScreen() { events += "dismiss" }
            override fun showError(errorType: ErrorType) { events += errorType }
        },
        scope,
        CheckValidEmailUseCaseImpl(backEnd.profileDataSource),
        SendValidationEmailUseCaseImpl(backEnd.profileDataSource),
        object : SsoUrlsProxy {
            override fun getUniqueAccountUrl() = ""
            override fun buildSsoUrl(section: String) = section
        },
        InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session)
    )

    @Test
    fun aVerifiedEmailSkipsTheForm() {
        createProfile()
        // With a created profile the check passes at once: the screen is dismissed and the form is
        // never shown.
        verifyEmail().onInit()
        await("dismiss") { "dismiss" in events }
        assertTrue("form" !in events)
    }

    @Test
    fun anUnverifiedEmailShowsTheFormAndResends() {
        val presenter = verifyEmail()
        // Without a profile the check does not pass, so onInit shows the form.
        presenter.onInit()
        await("form") { "form" in events }
        // The back end sends no mail for a customer it does not know.
        presenter.onChangeEmailClicked()
        await("server error") { ErrorType.SERVER_ERROR in events }
        // Creating the profile between the two clicks shows that the same presenter can succeed on
        // a retry.
        createProfile()
        presenter.onChangeEmailClicked()
        await("resent") { "resent" in events }
        // The resend reached the wallet the profile created.
        assertTrue(backEnd.handler.wallets[backEnd.accessToken]!!.created)
    }
}
