/*
 * Drives the payment method list screen. It loads the customer's payment methods through a use
 * case, splits the cards into one main item and a list of secondary items, and publishes the
 * result as a state flow, while screen closes go out once through a shared effect flow. UI actions
 * arrive in onAction and start coroutines in the given scope. Adding, replacing or removing a card
 * goes through the navigator service, and each successful outcome ends in a fresh load.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.data.datasource.ValidationDataSourceException
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.RefreshUseCase
import eu.solratec.schwarz.payments.domain.usecase.ValidateProfileUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PayTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PaymentMethodListViewModel(
    private val customer: String,
    private val paymentType: PaymentType,
    private val coroutineScope: CoroutineScope,
    private val getPaymentMethodsUseCase: RefreshUseCase,
    private val tracker: PaymentMethodListListener,
    private val paymentMethodListNavigator: PaymentMethodListService,
    private val updatePaymentMethodUseCase: ValidateProfileUseCase
) : ViewModel {
    /** Payment methods from the latest successful load; reported through [PaymentMethodListListener.onItemRemoved] when a card is removed. */
    private var loadedPaymentMethods: PaymentMethods? = null
    /**
     * Starts as Loading, and every load result, error or retry overwrites it; the UI reads it
     * read-only through uiState.
     */
    private val _uiState = MutableStateFlow<PaymentMethodListState>(PaymentMethodListState.Loading)
    override val uiState: StateFlow<PaymentMethodListState>
        get() = _uiState

    /**
     * With no replay, only active collectors see an effect; extraBufferCapacity of one lets
     * tryEmit hand over one pending effect without suspending while a collector is busy.
     */
    private val mutableEffects = MutableSharedFlow<PaymentMethodListEffect>(extraBufferCapacity = 1)

    override val events: Flow<PaymentMethodListEffect> = mutableEffects

    /**
     * Does not set Loading first, so whatever is on screen stays until the result arrives; success
     * goes to showPaymentMethods and each failure type maps to exactly one outcome.
     */
    private fun loadPaymentMethods() {
        coroutineScope.launch {
            getPaymentMethodsUseCase
                .execute()
                .onSuccess { displayablePaymentMethods ->
                    loadedPaymentMethods = displayablePaymentMethods
                    // loadPaymentMethodsWithMessage stores loadedPaymentMethods the same way.
                    showPaymentMethods(displayablePaymentMethods)
                }.onFailure {
                    // A validation failure closes the screen with no message, a network failure
                    // shows the connection error, and anything else shows the technical error.
                    when (it) {
                        is ValidationDataSourceException -> {
                            mutableEffects.tryEmit(PaymentMethodListEffect.Close(null))
                        }

                        is NetworkException -> {
                            _uiState.value = PaymentMethodListState.ConnectionError
                        }

                        else -> {
                            _uiState.value = PaymentMethodListState.TechnicalError
                        }
                    }
                }
        }
    }

    /**
     * Works like loadPaymentMethods but shows Loading first and carries the message along: into
     * the list state as snack bar text on success, or into the Close effect so the previous screen
     * can show it.
     */
    private fun loadPaymentMethodsWithMessage(message: String) {
        coroutineScope.launch {
            _uiState.value = PaymentMethodListState.Loading
            getPaymentMethodsUseCase
                .execute()
                .onSuccess { displayablePaymentMethods ->
                    loadedPaymentMethods = displayablePaymentMethods
                    showPaymentMethods(displayablePaymentMethods, message)
                }.onFailure {
                    when (it) {
                        is ValidationDataSourceException -> {
                            // Uses the suspending emit, unlike the tryEmit calls elsewhere, so
                            // this coroutine waits for buffer space instead of returning at once.
                            mutableEffects.emit(PaymentMethodListEffect.Close(message))
                        }

                        is NetworkException -> {
                            _uiState.value = PaymentMethodListState.ConnectionError
                        }

                        else -> {
                            _uiState.value = PaymentMethodListState.TechnicalError
                        }
                    }
                }
        }
    }

    /**
     * Example: cards A (default, valid), B and C give main A and secondary [B, C], with no add
     * flow. If A is expired, the list is still shown and then the add flow starts. With no default
     * card, main is null, all three cards are secondary, and the add flow starts.
     */
    private fun showPaymentMethods(displayablePaymentMethods: PaymentMethods, snackBarMessage: String? = null) {
        // If several cards are default, only the first becomes the main item, and the rest appear
        // in neither slot because the filter below drops every default card.
        val defaultCard = displayablePaymentMethods.cards.firstOrNull { it.isDefault }

        when {
            displayablePaymentMethods.cards.isEmpty() -> {
                // If all cards were removed we close the screen
                mutableEffects.tryEmit(PaymentMethodListEffect.Close(null))
            }

            else -> {
                // Both tracker calls run on every non-empty load, with the card count and the
                // whole list.
                tracker.onItemSelected(PaymentType.Card, displayablePaymentMethods.cards.size)
                tracker.onItemUpdated(PaymentType.Card, displayablePaymentMethods)
                // All non-default cards are shown as secondary payment methods
                val cards = displayablePaymentMethods.cards.filter { !it.isDefault }
                val (mainPaymentMethod, secondaryPaymentMethods) = buildPaymentMethodItems(defaultCard, cards)
                _uiState.value = PaymentMethodListState.PaymentMethodList(
                    snackBarMessage = snackBarMessage,
                    mainPaymentMethod = mainPaymentMethod,
                    secondaryPaymentMethods = secondaryPaymentMethods
                )
                // If the main card doesn't exist or it's expired, we launch the change card flow
                if (defaultCard == null || defaultCard.isExpired) {
                    // The state is already set, so the list stays behind the flow; if the reload
                    // after that flow still finds no valid default, this branch runs again.
                    startAddPaymentMethod(displayablePaymentMethods)
                }
            }
        }
    }

    private fun buildPaymentMethodItems(
        defaultCard: CardModel?,
        cards: List<CardModel>
    ): Pair<PaymentMethodItemUI?, List<PaymentMethodItemUI>> {
        // Build UI items for the payment methods
        val mainPaymentMethod = defaultCard?.toPaymentMethodItemUI()
        // Keeps the order in which the use case returned the cards.
        val orderedCardsPaymentMethods = cards.map { it.toPaymentMethodItemUI() }
        return Pair(
            mainPaymentMethod,
            orderedCardsPaymentMethods
        )
    }

    private fun CardModel.toPaymentMethodItemUI(): PaymentMethodItemUI {
        val imageRes = getPaymentMethodIconRes(cardBrand)

        // capitalize only upper-cases the first character, so an enum name such as VISA stays
        // VISA.
        return PaymentMethodItemUI(
            id = id,
            number = number,
            imageRes = imageRes,
            brand = cardBrand.name.capitalize(Locale.current),
            alias = alias,
            isExpired = isExpired,
            isDefault = isDefault,
            isAboutToExpire = isAboutToExpire
        )
    }

    /**
     * Saves the chosen card with isChecked true and, on success, starts a separate load whose
     * result replaces the state; failures here never close the screen.
     */
    private fun updatePaymentMethod(cardId: String, alias: String) {
        coroutineScope.launch {
            updatePaymentMethodUseCase
                .execute(
                    token = cardId,
                    alias = alias,
                    isChecked = true
                ).onSuccess {
                    loadPaymentMethods()
                }.onFailure {
                    when (it) {
                        is NetworkException -> _uiState.value = PaymentMethodListState.ConnectionError
                        else -> _uiState.value = PaymentMethodListState.TechnicalError
                    }
                }
        }
    }

    private fun startAddPaymentMethod(paymentMethods: PaymentMethods) {
        coroutineScope.launch {
            // Suspends until the navigator's flow ends; only Success leads to more work, through
            // updatePaymentMethod and then a reload.
            when (val result = paymentMethodListNavigator.updatePaymentDetails(customer, paymentMethods)) {
                is PayTokenResult.Success -> {
                    updatePaymentMethod(result.cardModel.id, result.cardModel.alias)
                }

                PayTokenResult.Canceled -> {
                    // do nothing
                }

                PayTokenResult.TechnicalError -> {
                    _uiState.value = PaymentMethodListState.TechnicalError
                }
                PayTokenResult.ProfileBlocked -> {
                    // A blocked profile closes the screen without a message.
                    mutableEffects.tryEmit(PaymentMethodListEffect.Close(null))
                }
            }
        }
    }

    /**
     * The when is an expression with no else, so each CardBrand value needs its own branch here.
     */
    private fun getPaymentMethodIconRes(input: CardBrand): Int =
        when (input) {
            CardBrand.VISA -> Drawables.ic_visa
            CardBrand.MC -> Drawables.ic_mc
            CardBrand.MAESTRO -> Drawables.ic_maestro
            CardBrand.AMEX -> Drawables.ic_amex
            CardBrand.DINERS -> Drawables.ic_diners
        }

    /**
     * Each branch either reloads directly or launches a coroutine, so this returns before any
     * result is known.
     */
    override fun onAction(action: PaymentMethodListAction) {
        when (action) {
            PaymentMethodListAction.ClearSelection -> {
                // The navigator clears its selection before the reload begins.
                paymentMethodListNavigator.clearSelection()
                loadPaymentMethods()
            }

            is PaymentMethodListAction.RemoveCard -> {
                // Reports the last successful load, which may be null before any load finishes.
                loadedPaymentMethods?.let {
                    tracker.onItemRemoved(PaymentType.Card, it)
                }
                // The tracker is called before the navigator runs, so it fires even when the user
                // then cancels.
                coroutineScope.launch {
                    when (paymentMethodListNavigator.updatePaymentMethod(customer, paymentType)) {
                        is PaymentMethodListResult.Success -> {
                            // Goes back through onAction with Reload, which keeps the current
                            // state visible while loading.
                            onAction(PaymentMethodListAction.Reload)
                        }

                        PaymentMethodListResult.Canceled -> {
                            // Do nothing
                        }

                        PaymentMethodListResult.ProfileErrorCloseScreen -> {
                            // The profile error result closes the screen without a message.
                            mutableEffects.tryEmit(PaymentMethodListEffect.Close(null))
                        }
                    }
                }
            }

            PaymentMethodListAction.Reload -> loadPaymentMethods()
            is PaymentMethodListAction.ReloadWithMessage -> loadPaymentMethodsWithMessage(action.message)
            // Retry and RetryAfterError both switch to Loading first, so the error screen is
            // replaced before the new request starts.
            PaymentMethodListAction.Retry -> {
                _uiState.value = PaymentMethodListState.Loading
                loadPaymentMethods()
            }

            PaymentMethodListAction.RetryAfterError -> {
                _uiState.value = PaymentMethodListState.Loading
                loadPaymentMethods()
            }
        }
    }
}
