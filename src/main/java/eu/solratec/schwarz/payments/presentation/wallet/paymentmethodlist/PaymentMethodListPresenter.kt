/*
 * Drives the payment-method list screen: dispatch turns view actions into coroutines in the given
 * scope that load cards, update an alias or call the navigator. Results are published as one
 * screen state in state, and leaving the screen is sent once through sideEffects as a Close event.
 * A successful load splits cards into one default item and the rest. An empty list closes the
 * screen, and a missing or expired default opens the card selector, whose chosen card is saved and
 * followed by another load.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodsNotFound
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.CardSelectorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PaymentMethodListPresenter(
    private val customer: String,
    private val paymentType: PaymentType,
    private val coroutineScope: CoroutineScope,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val tracker: PaymentMethodListTracker,
    private val paymentMethodListNavigator: PaymentMethodListNavigator,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
) : PaymentMethodListContract.Presenter {

    /**
     * Set by every successful load, the snackbar reload included, and read only for add-card
     * tracking; null until the first successful load.
     */
    private var selectedPaymentMethods: PaymentMethods? = null

    /**
     * Starts as Loading so the view shows progress before the first load; each later result
     * replaces the whole state.
     */
    private val stateFlow = MutableStateFlow<PaymentMethodListState>(PaymentMethodListState.Loading)

    override val state: StateFlow<PaymentMethodListState> = stateFlow

    /**
     * Room for one buffered event lets tryEmit succeed from non-suspending code while a collector
     * is busy; with no replay, an event sent while nothing collects is lost.
     */
    private val sideEffectFlow = MutableSharedFlow<PaymentMethodListSideEffect>(extraBufferCapacity = 1)

    override val sideEffects: Flow<PaymentMethodListSideEffect> = sideEffectFlow

    /**
     * Does not reset the state to Loading itself, so on a plain reload the current list stays
     * visible until the result arrives; retry actions set Loading first.
     */
    private fun loadPaymentMethods() {
        coroutineScope.launch {
            getPaymentMethodsUseCase.getPaymentMethods()
                .onSuccess {
                    selectedPaymentMethods = it
                    showPaymentMethods(paymentMethods = it)
                }
                .onFailure {
                    // A missing payment-methods result closes the screen rather than showing an
                    // error; connection failures and all other failures map to their own error
                    // states.
                    when (it) {
                        is PaymentMethodsNotFound -> sideEffectFlow.tryEmit(PaymentMethodListSideEffect.Close(null))
                        is ConnectionError -> stateFlow.update { PaymentMethodListState.ConnectionError }
                        else -> stateFlow.update { PaymentMethodListState.TechnicalError }
                    }
                }
        }
    }

    /**
     * Same load, but shows Loading at once and carries the message either into the list state or,
     * when no methods are found, into the Close event for the previous screen.
     */
    private fun loadPaymentMethodsWithSnackBar(snackBarMessage: String) {
        coroutineScope.launch {
            stateFlow.update { PaymentMethodListState.Loading }
            getPaymentMethodsUseCase.getPaymentMethods()
                .onSuccess {
                    selectedPaymentMethods = it
                    showPaymentMethods(paymentMethods = it, message = snackBarMessage)
                }
                .onFailure {
                    when (it) {
                        is PaymentMethodsNotFound -> {
                            // emit suspends this coroutine if the one-slot buffer is full, whereas
                            // the other Close paths use tryEmit, which returns false instead of
                            // waiting.
                            sideEffectFlow.emit(
                                PaymentMethodListSideEffect.Close(
                                    snackBarMessage
                                )
                            )
                        }
                        is ConnectionError -> stateFlow.update { PaymentMethodListState.ConnectionError }
                        else -> stateFlow.update { PaymentMethodListState.TechnicalError }
                    }
                }
        }
    }

    /**
     * Publishes the list state unless there are no cards, in which case the screen closes; message
     * is null for every load except the snackbar one.
     */
    private fun showPaymentMethods(paymentMethods: PaymentMethods, message: String? = null) {
        val defaultPaymentMethod = paymentMethods.cards.firstOrNull { it.isDefault }
        if (paymentMethods.cards.isEmpty()) {
            sideEffectFlow.tryEmit(PaymentMethodListSideEffect.Close(null))
        } else {
            tracker.trackPaymentMethodTapped(
                PaymentType.Card,
                paymentMethods.cards.size
            )
            tracker.trackCardsListViewed(PaymentType.Card, paymentMethods)
            // For cards A (default), B and C, default becomes the item for A and all becomes the
            // items for B and C, in their original order.
            val (default, all) = buildItemPair(
                defaultPaymentMethod,
                paymentMethods.cards.filter { !it.isDefault }
            )
            stateFlow.update {
                PaymentMethodListState.PaymentMethodList(
                    message,
                    default,
                    all
                )
            }
            // The list is shown first and the selector opened over it, e.g. when the default card
            // is expired, so the user is asked to pick another.
            if (defaultPaymentMethod == null || defaultPaymentMethod.isExpired) {
                openCardSelector(paymentMethods)
            }
        }
    }

    private fun buildItemPair(
        mainPaymentMethod: CardModel?,
        secondaryPaymentMethods: List<CardModel>
    ): Pair<PaymentMethodItemUI?, List<PaymentMethodItemUI>> {
        val default = if (mainPaymentMethod == null) {
            null
        } else {
            toItemUi(
                mainPaymentMethod
            )
        }
        val all = secondaryPaymentMethods.map { toItemUi(it) }

        return default to all
    }

    /**
     * Builds the UI row from the card's fields; the brand label comes from the enum constant name,
     * capitalized for the current locale, and the icon from androidIconRes.
     */
    private fun toItemUi(card: CardModel): PaymentMethodItemUI {
        val brandName = card.cardBrand.name.capitalize(Locale.current)
        return PaymentMethodItemUI(
            card.id,
            card.number,
            card.cardBrand.androidIconRes,
            brandName,
            card.alias,
            card.isExpired,
            card.isDefault,
            card.isAboutToExpire
        )
    }

    /**
     * On success the full list is loaded again rather than patched locally, so the shown list
     * reflects what the data source now returns.
     */
    private fun updatePaymentMethod(id: String, alias: String) {
        coroutineScope.launch {
            updatePaymentMethodUseCase.updatePaymentMethod(
                id,
                alias,
                true
            )
                .onSuccess {
                    loadPaymentMethods()
                }
                .onFailure {
                    when (it) {
                        is ConnectionError -> stateFlow.update { PaymentMethodListState.ConnectionError }
                        else -> stateFlow.update { PaymentMethodListState.TechnicalError }
                    }
                }
        }
    }

    /**
     * Suspends until the navigator returns a selection; a chosen card's id and alias go to
     * updatePaymentMethod, which then reloads the list.
     */
    private fun openCardSelector(methods: PaymentMethods) {
        coroutineScope.launch {
            when (val result = paymentMethodListNavigator.selectCard(customer, methods)) {
                is CardSelectorResult.Success -> updatePaymentMethod(
                    result.cardModel.id,
                    result.cardModel.alias
                )
                CardSelectorResult.TechnicalError -> stateFlow.update {
                    PaymentMethodListState.TechnicalError
                }
                CardSelectorResult.ProfileBlocked ->
                    sideEffectFlow.tryEmit(PaymentMethodListSideEffect.Close(null))
                // Cancelling leaves the list state as it was, even though the default card may
                // still be missing or expired.
                CardSelectorResult.Canceled -> return@launch
            }
        }
    }

    /**
     * The when is an expression over CardBrand with no else, so adding a brand does not compile
     * until it gets a drawable here.
     */
    private val CardBrand.androidIconRes: Int
        get() = when (this) {
            CardBrand.VISA -> R.drawable.ic_visa
            CardBrand.MC -> R.drawable.ic_mc
            CardBrand.MAESTRO -> R.drawable.ic_maestro
            CardBrand.AMEX -> R.drawable.ic_amex
            CardBrand.DINERS -> R.drawable.ic_diners
        }

    override fun dispatch(action: PaymentMethodListAction) {
        when (action) {
            PaymentMethodListAction.OnViewCreated -> {
                // loadPaymentMethods is called as soon as showPinValidation returns, without any
                // PIN result being checked here.
                paymentMethodListNavigator.showPinValidation()
                loadPaymentMethods()
            }
            PaymentMethodListAction.Reload -> loadPaymentMethods()
            is PaymentMethodListAction.LoadDataAndShowSnackBar -> loadPaymentMethodsWithSnackBar(
                action.message
            )
            // Switching to Loading first replaces the error screen with progress, since
            // loadPaymentMethods itself keeps the current state until it finishes.
            PaymentMethodListAction.OnRetryConnectionError -> {
                stateFlow.update { PaymentMethodListState.Loading }
                loadPaymentMethods()
            }
            PaymentMethodListAction.OnRetryTechnicalError -> {
                stateFlow.update { PaymentMethodListState.Loading }
                loadPaymentMethods()
            }
            is PaymentMethodListAction.AddPaymentMethod -> {
                // Tracking needs the last loaded methods, so a tap before any successful load is
                // not tracked, but the add flow still runs.
                selectedPaymentMethods?.let {
                    tracker.trackAddCardTapped(
                        PaymentType.Card,
                        it
                    )
                }
                coroutineScope.launch {
                    when (paymentMethodListNavigator.validatePinAndAddCard(customer, paymentType)) {
                        is EnrollmentResult.Success -> dispatch(PaymentMethodListAction.Reload)
                        EnrollmentResult.Canceled -> return@launch
                        EnrollmentResult.ProfileErrorCloseScreen -> {
                            sideEffectFlow.tryEmit(PaymentMethodListSideEffect.Close(null))
                        }
                    }
                }
            }
        }
    }
}
