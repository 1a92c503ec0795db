/*
 * Drives the card detail screen: UI actions come in through setListener, screen state goes out on
 * a StateFlow, and one-off effects such as navigation and the delete snackbar go out on a
 * SharedFlow. Two copies of the card's alias and default flag are kept. paymentMethod holds the
 * values last loaded or saved, and snapshot holds the user's current edits; each state rebuilt
 * after loading shows the edited values. Comparing the two copies decides whether Save calls the
 * update use case and whether Back leaves at once or asks about unsaved changes. OnViewCreated
 * must come first: until it sets paymentMethod, every action except OnBack does nothing.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.DomainException
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.ValidateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletBalanceUseCase
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every screen change builds a whole new state object with all dialog flags set explicitly, so
 * leaving a flag out of one branch would let a dialog or snackbar from the previous state carry
 * over.
 */
internal class CardDetailViewModel2(
    private val scope: CoroutineScope,
    private val updatePaymentMethodUseCase: ValidateProfileUseCase,
    private val deleteCardUseCase: WalletBalanceUseCase,
    private val literalsProvider: LocalizedStrings,
    private val tracker: CardDetailNavigator,
) : CardDetailViewModel {

    /**
     * Starts as Loading and stays there until loadPaymentMethod's coroutine runs.
     */
    private val state = MutableStateFlow<CardDetailState>(CardDetailState.Loading)
    override fun getState(): StateFlow<CardDetailState> = state

    /**
     * There is no replay, so an effect emitted while nobody collects is not kept. The one extra
     * buffer slot lets tryEmit hand over an effect without suspending while a collector is busy.
     */
    private val events = MutableSharedFlow<CardDetailEffect>(extraBufferCapacity = 1)
    override fun getEvents(): SharedFlow<CardDetailEffect> = events

    /**
     * Holds the user's edited alias and default flag. It is created together with paymentMethod,
     * so whenever paymentMethod is non-null this is too.
     */
    private var snapshot: PaymentMethodSnapshot? = null
    /**
     * Holds the last persisted values. It is replaced only on load and after a successful update,
     * so it stays behind snapshot while edits are unsaved.
     */
    private var paymentMethod: PaymentMethodDetailUI? = null
    /**
     * Stays true once any save in this screen's lifetime succeeds, so Back can report a result
     * even after later unsaved edits are resolved.
     */
    private var updateSucceeded = false

    /**
     * All branches run on the caller's thread; only load, update and delete hop into scope.launch.
     */
    override fun setListener(action: CardDetailAction) {
        when (action) {
            is CardDetailAction.OnViewCreated -> {
                // The tracker is told first, and then loading stores both copies of the values
                // before any other action can read them.
                tracker.showDetail(PaymentType.Card, action.paymentMethodDetailUI)
                loadPaymentMethod(action.paymentMethodDetailUI)
            }

            is CardDetailAction.OnFieldsChanged -> {
                // The edit is recorded in snapshot only; paymentMethod keeps the saved values so
                // that Save and Back can still detect the difference.
                snapshot?.updateIsDefault(action.newIsDefault)
                snapshot?.updateAlias(action.newAlias)

                // The displayed state uses the action's new values directly, and clears any
                // snackbar or open dialog.
                paymentMethod?.let { paymentMethod ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethod.copy(
                                isDefault = action.newIsDefault,
                                alias = action.newAlias,
                            ),
                            snackBarData = null,
                            showUnsavedChangesDialog = false,
                            showDeleteDialog = false,
                            showPreAuthPendingDialog = false,
                            submitLoading = false,
                        )
                    }
                }
            }

            // Opening the delete dialog keeps the unsaved edits on screen by preferring snapshot
            // values over the persisted ones.
            CardDetailAction.OnDeleteItemClick -> {
                paymentMethod?.let { paymentMethod ->
                    tracker.showSummary(PaymentType.Card)
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethod.copy(
                                isDefault = snapshot?.isDefault ?: paymentMethod.isDefault,
                                alias = snapshot?.alias ?: paymentMethod.alias
                            ),
                            snackBarData = null,
                            showUnsavedChangesDialog = false,
                            showDeleteDialog = true,
                            showPreAuthPendingDialog = false,
                            submitLoading = false,
                        )
                    }
                }
            }

            // Does nothing when there are no edits; see updatePaymentMethod.
            CardDetailAction.OnSaveData -> {
                updatePaymentMethod()
            }

            // Either navigates away or shows the unsaved-changes dialog, depending on whether
            // edits differ from the saved values.
            CardDetailAction.OnBack -> {
                confirmChanges()
            }

            // Deletes using the id of the persisted paymentMethod, not any edited value.
            CardDetailAction.OnDeleteDialogConfirm -> {
                deleteCard()
            }

            // Cancelling restores the plain detail view while keeping the user's edits.
            CardDetailAction.OnDeleteDialogCancel -> {
                paymentMethod?.let { paymentMethod ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethod.copy(
                                isDefault = snapshot?.isDefault ?: paymentMethod.isDefault,
                                alias = snapshot?.alias ?: paymentMethod.alias
                            ),
                            snackBarData = null,
                            showUnsavedChangesDialog = false,
                            showDeleteDialog = false,
                            showPreAuthPendingDialog = false,
                            submitLoading = false,
                        )
                    }
                }
            }

            // Closes the unsaved-changes dialog without discarding edits, so a later Back asks
            // again.
            CardDetailAction.OnKeepEditingClick -> {
                paymentMethod?.let { paymentMethod ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethod.copy(
                                isDefault = snapshot?.isDefault ?: paymentMethod.isDefault,
                                alias = snapshot?.alias ?: paymentMethod.alias
                            ),
                            snackBarData = null,
                            showUnsavedChangesDialog = false,
                            showDeleteDialog = false,
                            showPreAuthPendingDialog = false,
                            submitLoading = false,
                        )
                    }
                }
            }

            // Dismisses the pre-auth pending dialog shown after a DomainException on delete; the
            // card is not deleted again.
            CardDetailAction.OnPendingPreAuthDialogAccept -> {
                paymentMethod?.let { paymentMethod ->
                    state.update {
                        CardDetailState.CardDetail(
                            paymentMethodDetailUI = paymentMethod.copy(
                                isDefault = snapshot?.isDefault ?: paymentMethod.isDefault,
                                alias = snapshot?.alias ?: paymentMethod.alias,
                            ),
                            snackBarData = null,
                            showUnsavedChangesDialog = false,
                            showDeleteDialog = false,
                            showPreAuthPendingDialog = false,
                            submitLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets both copies to the same values, so right after loading there are no unsaved changes and
     * Back navigates straight away.
     */
    private fun loadPaymentMethod(paymentMethodDetailUI: PaymentMethodDetailUI) {
        this@CardDetailViewModel2.paymentMethod = paymentMethodDetailUI
        snapshot = PaymentMethodSnapshot(
            alias = paymentMethodDetailUI.alias,
            isDefault = paymentMethodDetailUI.isDefault
        )

        // The state is emitted from a coroutine, so the collector sees Loading until scope runs
        // this block.
        scope.launch {
            // Expired cards get ExpiredCardDetail, which has no pre-auth or submit-loading flags.
            if (paymentMethodDetailUI.isExpired) {
                state.update {
                    CardDetailState.ExpiredCardDetail(
                        paymentMethodDetailUI = paymentMethodDetailUI,
                        snackBarData = null,
                        showUnsavedChangesDialog = false,
                        showDeleteDialog = false,
                    )
                }
            } else {
                state.update {
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = paymentMethodDetailUI,
                        snackBarData = null,
                        showUnsavedChangesDialog = false,
                        showDeleteDialog = false,
                        showPreAuthPendingDialog = false,
                        submitLoading = false,
                    )
                }
            }
        }
    }

    private fun updatePaymentMethod() {
        // paymentMethodDetailUI here is the persisted copy. It is captured before launch, so the
        // success branch builds on these values even if paymentMethod changes meanwhile.
        paymentMethod?.let { paymentMethodDetailUI ->

            val noChanges = snapshot?.isDefault == paymentMethodDetailUI.isDefault &&
                    snapshot?.alias == paymentMethodDetailUI.alias
            // if no changes, do nothing
            if (noChanges) return

            // Compares edits with saved values. For example, snapshot alias "Work" against saved
            // alias "Home" gives noChanges false, so the update runs; if both were "Home" with the
            // same flag, Save is a no-op and no loading state is shown.
            scope.launch {
                // Edits are read inside the coroutine, so they reflect snapshot when the coroutine
                // starts, not when Save was tapped.
                val alias = snapshot?.alias ?: paymentMethodDetailUI.alias
                val isDefault = snapshot?.isDefault ?: paymentMethodDetailUI.isDefault
                // submitLoading is set to true before the call so the UI can show progress; each
                // result branch below sets it back to false.
                state.update {
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = paymentMethodDetailUI.copy(
                            isDefault = isDefault,
                            alias = alias,
                        ),
                        snackBarData = null,
                        showUnsavedChangesDialog = false,
                        showDeleteDialog = false,
                        showPreAuthPendingDialog = false,
                        submitLoading = true,
                    )
                }

                // Only the failure matters here: exceptionOrNull gives null on success and the
                // thrown exception otherwise.
                val exception = updatePaymentMethodUseCase.execute(
                    paymentMethodId = paymentMethodDetailUI.id,
                    alias = alias,
                    isDefault = isDefault
                ).exceptionOrNull()
                // Branches are tried in order: success first, then network failures with their own
                // text, and any other exception falls to the generic text.
                when (exception) {
                    null -> {
                        // Setting the flag before Back is handled makes confirmChanges return
                        // NavigateBackWithResult.
                        updateSucceeded = true
                        // Moving the persisted copy up to the saved values makes snapshot and
                        // paymentMethod equal again, so Back no longer reports unsaved changes.
                        paymentMethod = paymentMethodDetailUI.copy(
                            isDefault = isDefault,
                            alias = alias
                        )

                        val message = getPaymentMethodUpdatedText()
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethodDetailUI.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = SnackBarData(
                                    message = message,
                                    success = true,
                                ),
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = false,
                                submitLoading = false,
                            )
                        }
                    }

                    is NetworkException -> {
                        // On failure paymentMethod is left unchanged, so the edits stay unsaved
                        // and Back will still show the dialog.
                        val message = getInternetErrorText()
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethodDetailUI.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = SnackBarData(
                                    message = message,
                                    success = false,
                                ),
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = false,
                                submitLoading = false,
                            )
                        }
                    }

                    else -> {
                        // Every exception that is not a NetworkException ends here, with the same
                        // generic message.
                        val message = getWentWrongErrorText()
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethodDetailUI.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = SnackBarData(
                                    message = message,
                                    success = false,
                                ),
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = false,
                                submitLoading = false,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from OnBack. It emits a navigation effect, or it sets state to show the
     * unsaved-changes dialog.
     */
    private fun confirmChanges() {
        val paymentMethod = paymentMethod
        // Without a loaded card there is nothing to compare, so the screen just closes.
        if (paymentMethod == null) {
            events.tryEmit(CardDetailEffect.NavigateBack)
            return
        }
        // A local copy lets the compiler smart-cast the nullable property. If snapshot were null,
        // the check below fails and the dialog is shown.
        val snapshot = snapshot
        if (snapshot != null && snapshot.isDefault == paymentMethod.isDefault &&
            snapshot.alias == paymentMethod.alias
        ) {
            // No pending edits: a result is sent back only if some save succeeded earlier.
            if (updateSucceeded) {
                events.tryEmit(CardDetailEffect.NavigateBackWithResult)
            } else {
                events.tryEmit(CardDetailEffect.NavigateBack)
            }
            return
        }


        // Edits differ from the saved values, for example alias "Work" against "Home", so the
        // dialog is shown and the edited values stay visible.
        state.update {
            CardDetailState.CardDetail(
                paymentMethodDetailUI = paymentMethod.copy(
                    isDefault = snapshot?.isDefault ?: paymentMethod.isDefault,
                    alias = snapshot?.alias ?: paymentMethod.alias
                ),
                snackBarData = null,
                showUnsavedChangesDialog = true,
                showDeleteDialog = false,
                showPreAuthPendingDialog = false,
                submitLoading = false,
            )
        }
    }

    /**
     * Reached from the delete dialog's confirm; dismissing it and showing progress happen in one
     * state update.
     */
    private fun deleteCard() {
        paymentMethod?.let { paymentMethod ->
            val alias = snapshot?.alias ?: paymentMethod.alias
            // Edited values are read before launch so every state built in the coroutine shows the
            // same values.
            val isDefault = snapshot?.isDefault ?: paymentMethod.isDefault
            scope.launch {
                state.update {
                    CardDetailState.CardDetail(
                        paymentMethodDetailUI = paymentMethod.copy(
                            isDefault = isDefault,
                            alias = alias
                        ),
                        snackBarData = null,
                        showUnsavedChangesDialog = false,
                        showDeleteDialog = false,
                        showPreAuthPendingDialog = false,
                        submitLoading = true,
                    )
                }

                // The edited alias and flag play no part in the call; only the persisted id is
                // sent.
                val exception = deleteCardUseCase.execute(paymentMethod.id).exceptionOrNull()
                // Success only emits the snackbar effect; the state stays as set above. Branches
                // are tested in order, so an exception matching both DomainException and
                // NetworkException takes the pre-auth dialog branch.
                when (exception) {
                    null -> {
                        val message = getCardDeletedText()
                        events.tryEmit(
                            CardDetailEffect.ShowSnackbar(message = message)
                        )
                    }

                    is DomainException -> {
                        // A DomainException opens the pre-auth pending dialog instead of a
                        // snackbar.
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethod.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = null,
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = true,
                                submitLoading = false,
                            )
                        }
                    }

                    is NetworkException -> {
                        // Network failures close the progress indicator and show the internet
                        // error text with success set to false.
                        val message = getInternetErrorText()
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethod.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = SnackBarData(
                                    message = message,
                                    success = false,
                                ),
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = false,
                                submitLoading = false,
                            )
                        }
                    }

                    else -> {
                        // Any remaining exception gets the generic error text.
                        val message = getWentWrongErrorText()
                        state.update {
                            CardDetailState.CardDetail(
                                paymentMethodDetailUI = paymentMethod.copy(
                                    isDefault = isDefault,
                                    alias = alias,
                                ),
                                snackBarData = SnackBarData(
                                    message = message,
                                    success = false,
                                ),
                                showUnsavedChangesDialog = false,
                                showDeleteDialog = false,
                                showPreAuthPendingDialog = false,
                                submitLoading = false,
                            )
                        }
                    }
                }
            }
        }
    }

    // Helpers
    private fun getCardDeletedText(): String {
        // Reads the text by key from literalsProvider; all four helpers differ only in the key.
        return literalsProvider.get(
            "schwarzpay_component_snackbar_paymentmethoddeletedtext"
        )
    }

    /**
     * Used only for the success snackbar after an update.
     */
    private fun getPaymentMethodUpdatedText(): String {
        return literalsProvider.get(
            "schwarzpay_component_snackbar_paymentmethodupdatedtext"
        )
    }

    /**
     * Shared by the network branches of both update and delete.
     */
    private fun getInternetErrorText(): String {
        return literalsProvider.get(
            "schwarzpay_component_snackbar_interneterrortext"
        )
    }

    /**
     * Shared by the catch-all branches of both update and delete.
     */
    private fun getWentWrongErrorText(): String {
        return literalsProvider.get(
            "schwarzpay_component_snackbar_wentwrongerrortext"
        )
    }

}
