/*
 * Runs PaymentMethodListPresenter against the stub back end with a fresh profile per test. A fake
 * navigator records each selector call, answers through the replaceable cardToSelect, and stands
 * for PIN plus web-view enrollment by enrolling a card directly. Tests dispatch actions and wait
 * for a list state of a given size or for the first side effect, all on one shared scope. Cards
 * are sometimes changed straight in the stub's wallet, so that reloads show what the back end now
 * holds.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCaseImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.CardSelectorResult
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.EnrollmentResult
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListAction
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListNavigator
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListPresenter
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListSideEffect
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListState
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wallet's payment-method list screen logic (PaymentMethodListPresenter) against the stub back
 * end; the navigator stands for the screens it opens (card selector, PIN and enrollment web view).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodListPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Every payments argument passed to the selector, in call order; an empty list means the
     * selector was never opened.
     */
    private val selected = mutableListOf<PaymentMethods?>()
    private val addCardTracked = mutableListOf<PaymentMethods>()
    /**
     * Defaults to a cancelled selection; the test without a default replaces it before the
     * presenter is built.
     */
    private var cardToSelect: (PaymentMethods?) -> CardSelectorResult = { CardSelectorResult.Canceled }

    private val navigator = object : PaymentMethodListNavigator {
        override fun showPinValidation() = Unit

        override suspend fun selectCard(userId: String, paymentMethods: PaymentMethods?): CardSelectorResult {
            selected += paymentMethods
            return cardToSelect(paymentMethods)
        }

        // Enrolls a card directly in the back end and reports success, so a list reload should
        // show one more entry.
        override suspend fun validatePinAndAddCard(userId: String, productGroup: PaymentType): EnrollmentResult {
            enroll("5555444433331111", "New")
            return EnrollmentResult.Success
        }
    }

    private val tracker = object : PaymentMethodListTracker {
        override fun trackPaymentMethodTapped(paymentType: PaymentType, itemsQuantity: Int) = Unit
        override fun trackAddCardTapped(paymentType: PaymentType, paymentMethods: PaymentMethods) { addCardTracked += paymentMethods }
        override fun trackCardsListViewed(paymentType: PaymentType, paymentMethods: PaymentMethods) = Unit
    }

    @Before
    fun setUp() = runBlocking {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun enroll(number: String, alias: String) {
        backEnd.enrollCard(number, alias)
    }

    private fun presenter() = PaymentMethodListPresenter(
        "customer-1", PaymentType.Card, scope,
        GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource), tracker, navigator,
        UpdatePaymentMethodUseCaseImpl(backEnd.paymentMethodDataSource)
    )

    /**
     * The size counts the main method as one plus the secondaries, so it assumes a main method
     * exists. For example, 3 means one main and two secondary.
     */
    private fun PaymentMethodListPresenter.awaitList(size: Int) = runBlocking {
        withTimeout(60_000) {
            state.first { it is PaymentMethodListState.PaymentMethodList && 1 + it.secondaryPaymentMethods.size == size }
        } as PaymentMethodListState.PaymentMethodList
    }

    @Test
    fun listShowsTheDefaultCardApartAndAddCardReloadsIt() {
        enroll("4111111111111111", "First")
        enroll("4000000000000002", "Second")
        val presenter = presenter()

        presenter.dispatch(PaymentMethodListAction.OnViewCreated)
        val list = presenter.awaitList(2)
        assertEquals("First", list.mainPaymentMethod!!.alias)
        assertEquals(listOf("Second"), list.secondaryPaymentMethods.map { it.alias })
        // With a default card present, loading the list never opens the selector.
        assertTrue(selected.isEmpty())

        presenter.dispatch(PaymentMethodListAction.AddPaymentMethod)
        // After the navigator enrolls "New", the list reloads with three entries and the new card
        // follows "Second".
        assertEquals(listOf("Second", "New"), presenter.awaitList(3).secondaryPaymentMethods.map { it.alias })
    }

    @Test
    fun withoutADefaultTheSelectorChoiceBecomesDefault() {
        enroll("4111111111111111", "First")
        enroll("4000000000000002", "Second")
        // Cards are read before the default flags are cleared, to know the id of "Second" for the
        // final check.
        val cards = GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).let { runBlocking { it.getPaymentMethods().getOrThrow().cards } }
        // Clears every default flag directly in the stub, so the loaded list has no main method.
        backEnd.handler.wallets.getValue(backEnd.accessToken).cards.forEach { it.isDefault = false }
        // The selector answers with the card aliased "Second" from the list it was given.
        cardToSelect = { methods -> CardSelectorResult.Success(methods!!.cards.single { it.alias == "Second" } as CardModel) }
        val presenter = presenter()

        presenter.dispatch(PaymentMethodListAction.OnViewCreated)

        val list = runBlocking {
            withTimeout(60_000) {
                presenter.state.first { it is PaymentMethodListState.PaymentMethodList && it.mainPaymentMethod != null }
            } as PaymentMethodListState.PaymentMethodList
        }
        // The selected card becomes the main method after exactly one selector call.
        assertEquals(cards.single { it.alias == "Second" }.id, list.mainPaymentMethod!!.id)
        assertEquals(1, selected.size)
    }

    @Test
    fun noCardsClosesTheScreen() = runBlocking {
        val presenter = presenter()
        // Subscribed before the load, because an empty wallet ends in a one-off Close side effect.
        val close = scope.async { presenter.sideEffects.first() }

        presenter.dispatch(PaymentMethodListAction.OnViewCreated)

        val effect = withTimeout(60_000) { close.await() } as PaymentMethodListSideEffect.Close
        // This close carries no snackbar text for the previous screen.
        assertNull(effect.snackBarTextInPreviousScreen)
    }

    @Test
    fun addCardTrackingReportsTheListReloadedWithAMessage() {
        enroll("4111111111111111", "First")
        val presenter = presenter()
        presenter.dispatch(PaymentMethodListAction.OnViewCreated)
        presenter.awaitList(1)

        // Enrolled behind the presenter's back; only the LoadDataAndShowSnackBar reload makes it
        // visible.
        enroll("4000000000000002", "Second")
        presenter.dispatch(PaymentMethodListAction.LoadDataAndShowSnackBar("Card updated"))
        presenter.awaitList(2)
        // Tapping add is tracked with the list the presenter holds at that moment.
        presenter.dispatch(PaymentMethodListAction.AddPaymentMethod)

        // The tracker is called exactly once and gets the reloaded list with both cards.
        assertEquals(listOf("First", "Second"), addCardTracked.single().cards.map { it.alias })
    }
}
