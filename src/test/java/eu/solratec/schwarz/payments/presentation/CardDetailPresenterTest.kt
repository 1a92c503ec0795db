/*
 * Drives CardDetailPresenter through three flows (save an edit, leave with unsaved edits, delete)
 * against a fresh PaymentsBackEnd per test that holds a profile and two enrolled cards. The detail
 * to open is built by running a real PaymentMethodListPresenter and mapping its one secondary
 * entry. This makes each test depend on the second card being that entry. Each test dispatches
 * actions, blocks on the presenter's state flow or first side effect with a 60-second timeout, and
 * then checks both what the presenter emitted and what the stub back end stored. All presenters
 * share one scope, cancelled after every test.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.CardSelectorResult
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailAction
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailPresenter
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailSideEffect
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailState
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailTracker
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.PaymentMethodDetailUI
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.PaymentMethodDetailUIMapperImpl
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.EnrollmentResult
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListAction
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListNavigator
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListPresenter
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListState
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListTracker
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Card detail (CardDetailPresenter) opened from an item of the payment-method list, against the
 * stub back end: rename and make default, leave without saving, delete.
 */
@RunWith(RobolectricTestRunner::class)
class CardDetailPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * Unconfined starts launched coroutines on the dispatching thread, so a dispatch can advance
     * state before it returns. SupervisorJob keeps one failing child from cancelling the others in
     * the shared scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Ignores the format arguments and returns "text:" plus the key, so snackbar texts can be
     * compared against the literal key names.
     */
    private val literals = InternalSchwarzPayLiteralsProviderImpl(object : SchwarzPayLiteralsProvider {
        override fun get(key: String, vararg objects: Any) = "text:$key"
    })
    private val tracker = object : CardDetailTracker {
        override fun trackViewItem(paymentType: PaymentType, paymentMethodDetailUI: PaymentMethodDetailUI) = Unit
        override fun trackDeleteCardTap(paymentType: PaymentType) = Unit
    }

    @Before
    fun setUp() = runBlocking {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        enroll("4111111111111111", "First")
        enroll("4000000000000002", "Second")
    }

    @After
    fun tearDown() = scope.cancel()

    private fun enroll(number: String, alias: String) {
        backEnd.enrollCard(number, alias)
    }

    /** The second card as the payment-method list shows it, mapped for the detail screen. */
    private fun secondCardDetail(): PaymentMethodDetailUI {
        val list = PaymentMethodListPresenter(
            "customer-1", PaymentType.Card, scope,
            GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource),
            object : PaymentMethodListTracker {
                override fun trackPaymentMethodTapped(paymentType: PaymentType, itemsQuantity: Int) = Unit
                override fun trackAddCardTapped(paymentType: PaymentType, paymentMethods: PaymentMethods) = Unit
                override fun trackCardsListViewed(paymentType: PaymentType, paymentMethods: PaymentMethods) = Unit
            },
            object : PaymentMethodListNavigator {
                override fun showPinValidation() = Unit
                override suspend fun selectCard(userId: String, paymentMethods: PaymentMethods?) = CardSelectorResult.Canceled
                override suspend fun validatePinAndAddCard(userId: String, productGroup: PaymentType) = EnrollmentResult.Canceled
            },
            UpdatePaymentMethodUseCaseImpl(backEnd.paymentMethodDataSource)
        )
        // OnViewCreated starts the load. The test thread then blocks until the first
        // PaymentMethodList state appears, and fails after 60 s.
        list.dispatch(PaymentMethodListAction.OnViewCreated)
        val shown = runBlocking {
            withTimeout(60_000) { list.state.first { it is PaymentMethodListState.PaymentMethodList } }
        } as PaymentMethodListState.PaymentMethodList
        // single() throws unless exactly one secondary entry exists. With two enrolled cards, that
        // means the other card is shown as the main one.
        return PaymentMethodDetailUIMapperImpl().map(shown.secondaryPaymentMethods.single())
    }

    private fun presenter() = CardDetailPresenter(
        scope, UpdatePaymentMethodUseCaseImpl(backEnd.paymentMethodDataSource),
        DeleteCardUseCaseImpl(backEnd.paymentMethodDataSource), literals, tracker
    )

    /**
     * Blocks the calling thread until a CardDetail state satisfies predicate. A timeout throws and
     * fails the test; the cast holds because the filter admits only CardDetail values.
     */
    private fun CardDetailPresenter.awaitDetail(predicate: (CardDetailState.CardDetail) -> Boolean) = runBlocking {
        withTimeout(60_000) { state.first { it is CardDetailState.CardDetail && predicate(it) } } as CardDetailState.CardDetail
    }

    /**
     * Reads the card straight from the stub's wallet for the session token. getValue throws if
     * there is no wallet, and single throws unless exactly one card has that alias.
     */
    private fun backEndCard(alias: String) = backEnd.handler.wallets.getValue(backEnd.accessToken).cards.single { it.alias == alias }

    @Test
    fun renameAndMakeDefaultIsSavedAndClosesWithReload() = runBlocking {
        val detail = secondCardDetail()
        val presenter = presenter()
        presenter.dispatch(CardDetailAction.OnViewCreated(detail))
        // Confirms the starting state: the opened card is not the default before any edit.
        presenter.awaitDetail { !it.paymentMethodDetailUI.isDefault }

        // Sets the new alias and the default flag in one action; OnSaveData then sends both
        // through the update use case.
        presenter.dispatch(CardDetailAction.OnFieldsChanged("Travel", true))
        presenter.dispatch(CardDetailAction.OnSaveData)

        // A save is reported through a success snackbar in the detail state, not through a side
        // effect.
        val saved = presenter.awaitDetail { it.snackBarData != null }
        assertEquals("text:schwarzpay_component_snackbar_paymentmethodupdatedtext", saved.snackBarData!!.snackBarMessage)
        assertTrue(saved.snackBarData!!.isSuccess)
        // Making "Travel" the default also clears the flag on "First" in the back end, so exactly
        // one card stays default.
        assertTrue(backEndCard("Travel").isDefault)
        assertFalse(backEndCard("First").isDefault)
        // The collector is started before OnBack so the single side effect it triggers is not
        // missed.
        val close = scope.async { presenter.sideEffects.first() }
        presenter.dispatch(CardDetailAction.OnBack)
        // After a saved change, going back asks the caller to close and reload the list.
        assertEquals(CardDetailSideEffect.CloseReload, withTimeout(60_000) { close.await() })
    }

    @Test
    fun leavingWithUnsavedEditsAsksFirst() {
        val presenter = presenter()
        // No wait between opening and editing; the unsaved alias then shows in the state while the
        // back end is untouched.
        presenter.dispatch(CardDetailAction.OnViewCreated(secondCardDetail()))
        presenter.dispatch(CardDetailAction.OnFieldsChanged("Other", false))

        presenter.dispatch(CardDetailAction.OnBack)

        // Going back with edits only raises the discard dialog. The edited alias stays in the
        // state and the stored alias stays "Second".
        val asking = presenter.awaitDetail { it.showDiscardChangesDialog }
        assertEquals("Other", asking.paymentMethodDetailUI.alias)
        assertEquals("Second", backEndCard("Second").alias)
    }

    @Test
    fun deleteRemovesTheCardAndClosesWithAMessage() = runBlocking {
        val presenter = presenter()
        presenter.dispatch(CardDetailAction.OnViewCreated(secondCardDetail()))
        // Subscribed before any action, because the delete ends in a one-off side effect.
        val close = scope.async { presenter.sideEffects.first() }

        presenter.dispatch(CardDetailAction.OnDeleteItemClick)
        // The first click only opens the confirmation dialog; awaitDetail with an always-true
        // predicate takes the first CardDetail state.
        assertTrue(presenter.awaitDetail { true }.showDeleteCardDialog)
        // Only the confirmation calls the delete use case.
        presenter.dispatch(CardDetailAction.OnDeleteDialogConfirm)

        // Deletion closes the screen with the deleted-card literal as the message for the previous
        // screen.
        assertEquals(
            CardDetailSideEffect.CloseSnackBar("text:schwarzpay_component_snackbar_paymentmethoddeletedtext"),
            withTimeout(60_000) { close.await() }
        )
        // Of the two enrolled cards, only "First" remains in the stored wallet.
        assertEquals(listOf("First"), backEnd.handler.wallets.getValue(backEnd.accessToken).cards.map { it.alias })
    }
}
