/*
 * Drives the wallet screen's presenter against the stub back end. The view records each render as
 * its `WalletViewData` and every other call as a string, and `awaitShown` polls for a match.
 * `presenter()` builds the real profile, transaction, PIN and payment-method use cases. A test can
 * swap in its own profile source and address lookup, and the `loggedIn` flag overrides the
 * session's login state. The tests cover a new customer, a signed-out one, a wallet with an
 * expired card, a blocked profile, the PIN check before adding a card, and a fresh address lookup
 * when the details open.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSourceImpl
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCaseImpl
import eu.solratec.schwarz.payments.presentation.tracking.WalletTracker
import eu.solratec.schwarz.payments.presentation.wallet.main.ExpiredPaymentMethods
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletContract
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletContract.WalletViewData
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletPresenter
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
 * The wallet screen's logic (WalletPresenter) against the stub back end: what the wallet shows for
 * a new, a configured and a blocked profile, and the PIN check before adding a payment method.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Unconfined: work starts on the calling thread and may resume on back-end threads, so results
     * are awaited.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Copy-on-write list, so `awaitShown` can scan it while other threads add to it.
     */
    private val shown = CopyOnWriteArrayList<Any>()
    /**
     * Read through the session override at each call, so a test can change it between two
     * presenters.
     */
    private var loggedIn = true

    private val view = object : WalletContract.View {
        override fun render(viewData: WalletViewData) { shown += viewData }
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "loaded" }
        override fun resetErrors() = Unit
        override fun showAddPaymentMethod(paymentType: PaymentType) { shown += "addPaymentMethod:$paymentType" }
        override fun showPaymentMethod(paymentType: PaymentType) { shown += "paymentMethod:$paymentType" }
        override fun showAddCard() { shown += "addCard" }
        override fun showAddIban() { shown += "addIban" }
        override fun showStoreOnly(paymentType: PaymentType) { shown += "storeOnly" }
        override fun showCardAdded(paymentType: PaymentType) { shown += "cardAdded" }
        override fun showDetails(paymentType: PaymentType, addressStatus: AddressStatus, addressId: String?, profileAddressId: String) { shown += "details:$addressStatus:$addressId" }
        override fun showInvalidPin() { shown += "invalidPin" }
        override fun showInternetError() { shown += "connectionError" }
        override fun showGenericError() { shown += "technicalError" }
        override fun showMoreSection() = Unit
        override fun showAddressMissing() = Unit
    }

    private val tracker = object : WalletTracker {
        override fun trackProfileSelected(profile: PaymentProfile) = Unit
        override fun trackProfileAdded(profile: PaymentProfile) = Unit
        override fun trackProfileRemoved(profile: PaymentProfile) = Unit
        override fun trackProfileUpdated(profile: PaymentProfile) = Unit
        override fun trackWalletOpened() = Unit
        override fun trackProfileDetails(profile: PaymentProfile) = Unit
        override fun trackWalletClosed() = Unit
        override fun trackWalletRefresh() = Unit
        override fun trackWalletDismissed() = Unit
        override fun trackNoPaymentAddress(nolidlpayAddress: Boolean) = Unit
    }

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * With `profiles` null, the real get-or-create profile use case over the back end is used. The
     * default address lookup answers `ERROR` with no address.
     */
    private fun presenter(
        profiles: GetProfileAndCreateProfileUseCase? = null,
        addresses: GetAddressStatusUseCase = object : GetAddressStatusUseCase {
            override suspend fun getAddressStatus(addressId: String) = AddressStatus.ERROR to null
        },
    ): WalletPresenter {
        // A new features cache per presenter; the same instance goes to both the profile and the
        // transaction use cases.
        val features = FeaturesCacheUseCaseImpl()
        // Delegates everything to the back end's session except the login check, which follows
        // `loggedIn`.
        val session = object : SchwarzPaySessionDataProvider by backEnd.session {
            override fun isUserLoggedIn() = loggedIn
        }
        return WalletPresenter(
            view, scope, session,
            profiles ?: GetProfileAndCreateProfileUseCaseImpl(
                GetProfileUseCaseImpl(backEnd.profileDataSource), CreateProfileUseCaseImpl(backEnd.profileDataSource), features
            ),
            GetLidlPayAppTransactionUseCaseImpl(
                PspTransactionDataSourceImpl(backEnd.pspApi, backEnd.tender, backEnd.session), features
            ),
            backEnd.storage,
            ValidatePinUseCaseImpl(backEnd.profileDataSource),
            tracker,
            addresses,
            GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource),
        )
    }

    /**
     * Polls every 10 ms for up to 60 seconds and returns the first match; earlier entries also
     * match, which is why tests clear `shown` between runs.
     */
    private fun awaitShown(predicate: (Any) -> Boolean): Any = runBlocking {
        withTimeout(60_000) {
            while (shown.none(predicate)) delay(10)
            shown.first(predicate)
        }
    }

    /**
     * Expiry in the cards' MM/yy form, shifted from today's month; -2 gives a month already past.
     */
    private fun monthsFromNow(months: Long) = LocalDate.now().plusMonths(months).format(DateTimeFormatter.ofPattern("MM/yy"))

    @Test
    fun newCustomerGetsTheFirstTimeMenuAndSignedOutCustomerTheLogin() {
        presenter().loadWallet()
        // No profile exists before this load; a new customer gets the first-time menu for cards.
        assertEquals(WalletViewData.FirstTimeMainMenu(PaymentType.Card, false), awaitShown { it is WalletViewData })

        // Clears the first presenter's output, so the wait below can only match what the second
        // one shows.
        shown.clear()
        loggedIn = false
        presenter().loadWallet()
        // Signed out: the wallet asks for login.
        assertEquals(WalletViewData.UserNotLogged, awaitShown { it is WalletViewData })
    }

    @Test
    fun configuredWalletTellsAboutExpiredCards() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1357").getOrThrow()
        backEnd.enrollCard("4111111111111111", "Old", expiry = monthsFromNow(-2))
        // One card expired two months ago and one valid for two more years.
        backEnd.enrollCard("4000000000000002", "Current", expiry = monthsFromNow(24))

        presenter().loadWallet()

        val menu = awaitShown { it is WalletViewData } as WalletViewData.MainMenu
        // Exactly one expired card gives `OneExpired`.
        assertEquals(ExpiredPaymentMethods.OneExpired, menu.expiredPaymentMethods)
        assertEquals(PaymentType.Card, menu.paymentType)
        // No app transaction is part of this menu.
        assertEquals(null, menu.appTransaction)
        // Loading is hidden after the menu is rendered, so the hide call is the last entry.
        assertEquals("loaded", shown.last())
    }

    @Test
    fun blockedProfileIsShownAsBlocked() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1357").getOrThrow()
        // Five wrong PINs block the profile before the wallet loads.
        repeat(5) { ValidatePinUseCaseImpl(backEnd.profileDataSource)("0000") }

        presenter().loadWallet()

        assertEquals(WalletViewData.ProfileBlocked, awaitShown { it is WalletViewData })
    }

    @Test
    fun addingAPaymentMethodNeedsTheRightPin() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1357").getOrThrow()
        val presenter = presenter()
        presenter.loadWallet()
        awaitShown { it is WalletViewData }

        // Wrong PIN: the invalid-PIN message appears, and the payment method view is shown again
        // for the card type.
        presenter.onPinResult(Result.success("0000".toByteArray()), PaymentType.Card)
        awaitShown { it == "paymentMethod:Card" }
        assertTrue(shown.contains("invalidPin"))

        // The right PIN opens the add-card screen.
        presenter.onPinResult(Result.success("1357".toByteArray()), PaymentType.Card)
        awaitShown { it == "addCard" }
        // Makes the `runBlocking` body, and so the test method, return `Unit`.
        Unit
    }

    @Test
    fun paymentDetailsGetTheAddressStatusRefreshedOnOpening() {
        // A profile not yet configured, for the IBAN type, with address id `address-1`, which
        // `showPaymentDetails` passes to the address lookup.
        val ibanProfile = PaymentProfile(
            ProfileStatus.NOT_CONFIGURED, PaymentType.Iban, "address-1", false, false, false,
            emptyList(), emptyList(), null, emptyList()
        )
        // Counts address lookups so the first and later calls can answer differently.
        var addressLookups = 0
        val presenter = presenter(
            profiles = object : GetProfileAndCreateProfileUseCase {
                override suspend fun getProfileAndCreateProfile(customer: String) = Result.success(ibanProfile)
            },
            // No address when the wallet loads; one has been added by the time the details open.
            addresses = object : GetAddressStatusUseCase {
                override suspend fun getAddressStatus(addressId: String): Pair<AddressStatus, String?> {
                    delay(10)
                    // The first lookup reports no address; every later one reports a configured
                    // address with its text.
                    return if (addressLookups++ == 0) AddressStatus.NO_CONFIGURED to null else AddressStatus.CONFIGURED to "Hauptstr. 1"
                }
            },
        )
        presenter.loadWallet()
        awaitShown { it is WalletViewData }

        // Opening the details must look the address up again instead of reusing the answer from
        // `loadWallet`.
        presenter.showPaymentDetails()

        // `CONFIGURED` and the address text come from the second lookup, so the details were
        // refreshed.
        assertEquals("details:CONFIGURED:Hauptstr. 1", awaitShown { it.toString().startsWith("details:") })
    }
}
