/*
 * Drives the card detail screen by turning user actions into a StateFlow of CardDetailState plus
 * one-off CardDetailSideEffect events for closing the screen. The view must send OnViewCreated
 * first: it stores the card as the last saved detail and seeds the edit buffer, and until then
 * every other action except OnBack does nothing, while OnBack just closes. Field edits go into the
 * edit buffer, and the dialog, back, save and delete actions rebuild the state from the saved
 * detail overlaid with those edits. Saving and deleting run in the given scope, show a loading
 * state, call a use case and map its result to a snackbar, a dialog or a closing side effect.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PendingPreauthModelError
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CardDetailPresenter(
    private val scope: CoroutineScope,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val literalsProvider: InternalSchwarzPayLiteralsProvider,
    private val tracker: CardDetailTracker,
) : CardDetailContract.Presenter {
    /**
     * Starts as Loading and leaves it only through onViewCreated, which posts either the expired
     * or the editable card state.
     */
    override val state = MutableStateFlow<CardDetailState>(CardDetailState.Loading)
    /**
     * With no replay and one buffer slot, tryEmit does not suspend; an event emitted while nobody
     * collects is lost, and one emitted while the slot is still full is dropped.
     */
    override val sideEffects = MutableSharedFlow<CardDetailSideEffect>(extraBufferCapacity = 1)

    /**
     * Last saved version of the card: set on view creation and replaced only after a successful
     * update, so the edit buffer is compared against it to detect unsaved changes.
     */
    private var paymentMethodDetail: PaymentMethodDetailUI? = null
    /**
     * Set after a successful save so that leaving the screen asks the caller to reload the wallet
     * list.
     */
    private var shouldReload = false

    // Alias and default flag as currently edited by the user
    private var originalValues: ChargerDetailPresenter? = null

    /**
     * Each branch builds a fresh CardDetailState.CardDetail instead of copying the previous state,
     * so any dialog, loading or snackbar flag not passed falls back to its constructor default.
     */
    override fun dispatch(action: CardDetailAction) {
        when (action) {
            is CardDetailAction.OnViewCreated -> {
                // Tracking runs before the card is stored, so the view event is recorded even for
                // expired cards.
                tracker.trackViewItem(paymentType = PaymentType.Card, paymentMethodDetailUI = action.paymentMethodDetailUI)
                onViewCreated(action.paymentMethodDetailUI)
            }
            is CardDetailAction.OnFieldsChanged -> {
                // The edit buffer is updated here while paymentMethodDetail keeps the saved
                // values; that gap is what onBack and onSaveData check for unsaved changes.
                originalValues?.isDefault = action.newIsDefault
                originalValues?.alias = action.newAlias
                paymentMethodDetail?.let { detailUI ->
                    state.update {
                        // The copy only feeds the emitted state; the stored saved detail stays
                        // unchanged.
                        val updatedDetail = detailUI.copy(
                            isDefault = action.newIsDefault,
                            alias = action.newAlias,
                        )
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = updatedDetail,
                            showDiscardChangesDialog = false,
                            showDeleteCardDialog = false,
                        )
                    }
                }
            }
            CardDetailAction.OnSaveData -> onSaveData()
            CardDetailAction.OnBack -> onBack()
            CardDetailAction.OnDeleteItemClick -> {
                // Ignored before OnViewCreated, so neither the tap is tracked nor the dialog
                // shown.
                paymentMethodDetail?.let { detailUI ->
                    tracker.trackDeleteCardTap(PaymentType.Card)
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = detailUI.copy(
                                isDefault = originalValues?.isDefault ?: detailUI.isDefault,
                                alias = originalValues?.alias ?: detailUI.alias,
                            ),
                            showDeleteCardDialog = true,
                        )
                    }
                }
            }

            // Cancelling the delete dialog and the OnKeepEditingClick and
            // OnPendingPreAuthDialogAccept branches below emit the same state: the saved card
            // overlaid with the current edits and no dialog flag set, which closes whichever
            // dialog was open without losing edits.
            CardDetailAction.OnDeleteDialogCancel -> {
                paymentMethodDetail?.let { detailUI ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = detailUI.copy(
                                isDefault = originalValues?.isDefault ?: detailUI.isDefault,
                                alias = originalValues?.alias ?: detailUI.alias,
                            ),
                        )
                    }
                }
            }

            CardDetailAction.OnDeleteDialogConfirm -> onDeleteDialogConfirm()
            CardDetailAction.OnKeepEditingClick -> {
                paymentMethodDetail?.let { detailUI ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = detailUI.copy(
                                isDefault = originalValues?.isDefault ?: detailUI.isDefault,
                                alias = originalValues?.alias ?: detailUI.alias,
                            ),
                        )
                    }
                }
            }

            CardDetailAction.OnPendingPreAuthDialogAccept -> {
                paymentMethodDetail?.let { detailUI ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = detailUI.copy(
                                isDefault = originalValues?.isDefault ?: detailUI.isDefault,
                                alias = originalValues?.alias ?: detailUI.alias,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes the card after confirmation; the edits are captured before launching so the loading
     * and error states show the same values the user saw.
     */
    private fun onDeleteDialogConfirm() {
        val paymentMethodDetail = paymentMethodDetail ?: return
        val alias = originalValues?.alias ?: paymentMethodDetail.alias
        val isDefault = originalValues?.isDefault ?: paymentMethodDetail.isDefault
        scope.launch {
            state.update {
                CardDetailState.CardDetail(
                    paymentMethodDetailUI = paymentMethodDetail.copy(
                        isDefault = isDefault,
                        alias = alias,
                    ),
                    showLoading = true,
                )
            }

            // The use case result is read with exceptionOrNull, so success is the null case and
            // failures are matched by exception type.
            val response = deleteCardUseCase.deleteCard(paymentMethodId = paymentMethodDetail.id)
            when (val exceptionOrNull = response.exceptionOrNull()) {
                null -> {
                    // On success no state is emitted, so the state stays in loading while the
                    // screen closes with the deleted message.
                    sideEffects.tryEmit(
                        CardDetailSideEffect.CloseSnackBar(
                            literalsProvider.get("schwarzpay_component_snackbar_paymentmethoddeletedtext"),
                        ),
                    )
                }

                is PendingPreauthModelError -> state.update {
                    // A pending pre-authorization blocks the delete; the dialog is shown and
                    // accepting it only returns to the edit state.
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = paymentMethodDetail.copy(
                            isDefault = isDefault,
                            alias = alias,
                        ),
                        showPendingPreAuthDialog = true,
                    )
                }

                is ConnectionError -> {
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethodDetail.copy(
                                isDefault = isDefault,
                                alias = alias,
                            ),
                            snackBarData = SnackBarData(
                                snackBarMessage = literalsProvider.get("schwarzpay_component_snackbar_interneterrortext"),
                                isSuccess = false,
                            ),
                        )
                    }
                }

                else -> {
                    // Any error that is neither a pending pre-authorization nor a connection error
                    // gets the generic failure message.
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethodDetail.copy(
                                isDefault = isDefault,
                                alias = alias,
                            ),
                            snackBarData = SnackBarData(
                                snackBarMessage = literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext"),
                                isSuccess = false,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Decides between closing and asking to discard changes by comparing the edit buffer with the
     * saved detail.
     */
    private fun onBack() {
        val originalData = originalValues
        val detail = paymentMethodDetail
        val shouldReload = shouldReload
        // Before OnViewCreated there is nothing to lose, so the screen simply closes.
        if (detail == null) {
            sideEffects.tryEmit(CardDetailSideEffect.Close)
            return
        }
        // Example: saved alias "Work", user types "Travel" and presses back, so the aliases differ
        // and the discard dialog is shown; after a successful save the saved alias becomes
        // "Travel", so back closes with CloseReload.
        if (originalData != null && originalData.isDefault == detail.isDefault && originalData.alias == detail.alias) {
            if (shouldReload) {
                sideEffects.tryEmit(CardDetailSideEffect.CloseReload)
            } else {
                sideEffects.tryEmit(CardDetailSideEffect.Close)
            }
            return
        }

        // Unsaved edits remain in the shown state beneath the discard dialog so they are still
        // there if the user keeps editing.
        state.update {
            CardDetailState.CardDetail(
                paymentMethodDetailUI = detail.copy(
                    isDefault = originalData?.isDefault ?: detail.isDefault,
                    alias = originalData?.alias ?: detail.alias,
                ),
                showDiscardChangesDialog = true,
            )
        }
    }

    /**
     * The saved detail and the edit buffer start from the same values, so no change is detected
     * until the user edits a field.
     */
    private fun onViewCreated(detailUI: PaymentMethodDetailUI) {
        paymentMethodDetail = detailUI
        originalValues = ChargerDetailPresenter(
            alias = detailUI.alias,
            isDefault = detailUI.isDefault,
        )
        // Expired cards get a separate state that carries only the detail and no edit or dialog
        // flags.
        scope.launch {
            if (detailUI.isExpired) {
                state.update { CardDetailState.CardDetailExpired(detailUI) }
            } else {
                state.update { CardDetailState.CardDetail(detailUI) }
            }
        }
    }

    /**
     * Sends the edited alias and default flag to the update use case; nothing happens before
     * OnViewCreated or when the edits match the saved values.
     */
    private fun onSaveData() {
        val detailUI = paymentMethodDetail ?: return
        val originalData = originalValues
        if (originalData != null && originalData.isDefault == detailUI.isDefault && originalData.alias == detailUI.alias) {
            return
        }
        scope.launch {
            // These are read inside the coroutine, so they use the edit buffer as it is when the
            // coroutine runs.
            val newAlias = originalValues?.alias ?: detailUI.alias
            val newIsDefault = originalValues?.isDefault ?: detailUI.isDefault
            state.update {
                CardDetailState.CardDetail(
                    paymentMethodDetailUI = detailUI.copy(
                        alias = newAlias,
                        isDefault = newIsDefault,
                    ),
                    showLoading = true,
                )
            }

            // The card id always comes from the saved detail; only alias and default flag change.
            val response =
                updatePaymentMethodUseCase.updatePaymentMethod(
                    id = detailUI.id,
                    alias = newAlias,
                    isDefault = newIsDefault,
                )

            when (response.exceptionOrNull()) {
                null -> {
                    // Replacing the saved detail makes it match the edit buffer, so a later back
                    // press closes without the discard dialog, and shouldReload makes that close a
                    // CloseReload.
                    shouldReload = true
                    paymentMethodDetail = detailUI.copy(
                        alias = newAlias,
                        isDefault = newIsDefault,
                    )
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = detailUI.copy(
                                alias = newAlias,
                                isDefault = newIsDefault,
                            ),
                            snackBarData = SnackBarData(
                                snackBarMessage = literalsProvider.get("schwarzpay_component_snackbar_paymentmethodupdatedtext"),
                                isSuccess = true,
                            ),
                        )
                    }
                }

                is ConnectionError -> state.update {
                    // On failure the saved detail is left unchanged, so the edits still count as
                    // unsaved and back still offers to discard them.
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = detailUI.copy(
                            alias = newAlias,
                            isDefault = newIsDefault,
                        ),
                        snackBarData = SnackBarData(
                            snackBarMessage = literalsProvider.get("schwarzpay_component_snackbar_interneterrortext"),
                            isSuccess = false,
                        ),
                    )
                }

                else -> state.update {
                    // Any error other than a connection error gets the generic failure message.
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = detailUI.copy(
                            alias = newAlias,
                            isDefault = newIsDefault,
                        ),
                        snackBarData = SnackBarData(
                            snackBarMessage = literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext"),
                            isSuccess = false,
                        ),
                    )
                }
            }
        }
    }
}
