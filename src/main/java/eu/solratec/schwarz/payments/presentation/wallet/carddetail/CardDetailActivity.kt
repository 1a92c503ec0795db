/*
 * Shows and edits the details of one payment method. It reads a PaymentMethodItemUI from the
 * launching intent, maps it and hands it to an injected presenter, then draws whichever
 * CardDetailState the presenter's state flow holds. Taps in the composables and the system back
 * gesture become CardDetailAction dispatches. The presenter's side-effect flow decides when the
 * screen closes and what result goes back to the caller. Injection has to run first in onCreate,
 * because presenter and mapper are lateinit and are used later in that same method.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.lifecycleScope
import dagger.BindsInstance
import dagger.Subcomponent
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.composables.literals.setContentWithLiterals
import eu.solratec.schwarz.payments.presentation.customviews.Loader
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables.CardDetailExpiredScreen
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables.CardDetailScreen
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardDetailActivity : AppCompatActivity() {

    /**
     * Owns the screen state and receives every user action. It is supplied by the subcomponent
     * below.
     */
    @Inject
    internal lateinit var presenter: CardDetailContract.Presenter

    @Inject
    internal lateinit var paymentMethodDetailUIMapper: PaymentMethodDetailUIMapper

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    /**
     * Dagger subcomponent whose factory binds the CoroutineScope instance passed to create.
     * Objects in this graph that ask for a CoroutineScope get that instance.
     */
    @Subcomponent
    interface Component {
        fun inject(activity: CardDetailActivity)

        @Subcomponent.Factory
        interface Factory {
            fun create(
                @BindsInstance scope: CoroutineScope
            ): Component
        }
    }

    private fun inject() {
        // Passes lifecycleScope as the bound scope, and that scope is cancelled when the activity
        // is destroyed.
        getPaymentsComponent().cardDetailComponentFactory().create(lifecycleScope).inject(this)
    }

    /**
     * Sets RESULT_OK with a payload only when the caller has something to do. With a null message
     * and no reload, no result is set, so the caller gets RESULT_CANCELED and the contract returns
     * its empty result. For example, (null, false) finishes without a result, while (null, true)
     * returns needsReload = true.
     */
    private fun setResultAndFinish(snackBarTextInPreviousScreen: String?, needsListReload: Boolean) {
        if (snackBarTextInPreviousScreen != null || needsListReload) {
            val result = CardDetailResult(
                snackBarMessage = snackBarTextInPreviousScreen,
                needsReload = needsListReload,
            )
            val bundle = Bundle().apply {
                // This key, and the bundle key used below, must match the keys parseResult in
                // CardDetailActivityResultContract reads.
                putParcelable("card_detail_result", result)
            }
            val intent = Intent().putExtra("card_detail_result_bundle", bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before any use of presenter or paymentMethodDetailUIMapper. Touching them
        // earlier throws UninitializedPropertyAccessException.
        inject()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setTheme(ThemeManager.getInstance().getButtonStyle())

        // The item is required. If the bundle or the parcelable under PAYMENT_METHOD_DETAIL_ARG is
        // missing, onCreate throws IllegalArgumentException, so the activity has to be started
        // through createIntent.
        val paymentMethodItemUI =
            intent.getBundleExtra(PAYMENT_METHOD_DETAIL_BUNDLE)?.let { bundle ->
                // The typed getParcelable overload only exists from API 33 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(PAYMENT_METHOD_DETAIL_ARG, PaymentMethodItemUI::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<PaymentMethodItemUI>(PAYMENT_METHOD_DETAIL_ARG)
                }
            }
                ?: throw IllegalArgumentException("Required value was null.")

        // Runs on every onCreate, including recreation after a configuration change, so the
        // presenter receives the intent's item each time.
        presenter.dispatch(CardDetailAction.OnViewCreated(paymentMethodDetailUI = paymentMethodDetailUIMapper.map(paymentMethodItemUI)))

        // Collected in lifecycleScope, so collection stops when the activity is destroyed. Every
        // branch finishes: Close sends no result, CloseSnackBar sends its message plus a reload
        // request, and CloseReload sends only the reload request.
        presenter.sideEffects.onEach { sideEffect ->
            when (sideEffect) {
                is CardDetailSideEffect.Close -> setResultAndFinish(
                    snackBarTextInPreviousScreen = null,
                    needsListReload = false,
                )

                is CardDetailSideEffect.CloseSnackBar -> setResultAndFinish(
                    snackBarTextInPreviousScreen = sideEffect.snackBarTextInPreviousScreen,
                    needsListReload = true,
                )

                CardDetailSideEffect.CloseReload -> setResultAndFinish(
                    snackBarTextInPreviousScreen = null,
                    needsListReload = true,
                )
            }
        }.launchIn(lifecycleScope)

        setContentWithLiterals {

            // Always enabled, so the system back gesture never closes the activity by itself.
            // Closing then depends on a side effect from the presenter.
            BackHandler(enabled = true) {
                presenter.dispatch(CardDetailAction.OnBack)
            }

            // collectAsState starts from the StateFlow's current value, so the first frame shows
            // whatever state the presenter holds at that moment.
            val uiState by presenter.state.collectAsState()

            // Copying uiState into a local val lets each branch smart cast it, which the delegated
            // property does not allow.
            when (val state = uiState) {
                is CardDetailState.CardDetail -> {
                    val paymentMethodDetailUIState = state.paymentMethodDetailUI
                    val showDiscardChangesDialog = state.showDiscardChangesDialog
                    val showDeleteCardDialog = state.showDeleteCardDialog
                    val showPendingPreAuthDialog = state.showPendingPreAuthDialog
                    val snackBarDataState = state.snackBarData
                    val showLoading = state.showLoading

                    // The discard confirmation skips the presenter and finishes with no result.
                    // Unsaved alias and default-flag edits are dropped and the list is not
                    // reloaded. Every other callback goes through dispatch.
                    CardDetailScreen(
                        ui = paymentMethodDetailUIState,
                        data = snackBarDataState,
                        showDiscardChangesDialog = showDiscardChangesDialog,
                        showDeleteDialog = showDeleteCardDialog,
                        showPendingPreAuthDialog = showPendingPreAuthDialog,
                        showLoader = showLoading,
                        onFieldsChange = { alias, isFavourite ->
                            presenter.dispatch(CardDetailAction.OnFieldsChanged(newAlias = alias, newIsDefault = isFavourite))
                        },
                        onBackClick = {
                            presenter.dispatch(CardDetailAction.OnBack)
                        },
                        onSaveClick = {
                            presenter.dispatch(CardDetailAction.OnSaveData)
                        },
                        onDeleteClick = {
                            presenter.dispatch(CardDetailAction.OnDeleteItemClick)
                        },
                        onDiscardChangesDialogConfirm = {
                            setResultAndFinish(snackBarTextInPreviousScreen = null, needsListReload = false)
                        },
                        onDiscardChangesDialogCancel = {
                            presenter.dispatch(CardDetailAction.OnKeepEditingClick)
                        },
                        onDeleteDialogConfirm = {
                            presenter.dispatch(CardDetailAction.OnDeleteDialogConfirm)
                        },
                        onDeleteDialogCancel = {
                            presenter.dispatch(CardDetailAction.OnDeleteDialogCancel)
                        },
                        onPendingPreAuthDialogAccept = {
                            presenter.dispatch(CardDetailAction.OnPendingPreAuthDialogAccept)
                        },
                    )
                }

                is CardDetailState.CardDetailExpired -> {
                    val paymentMethodDetailUIState = state.paymentMethodDetailUI
                    val snackBarMessage = state.snackBarMessage
                    val showDeleteCardDialog = state.showDeleteCardDialog
                    val showPendingPreAuthDialog = state.showPendingPreAuthDialog

                    // An expired card has no edit or save path. Only back, delete and the pending
                    // pre-authorisation dialog are wired.
                    val onBackClick: () -> Unit = {
                        presenter.dispatch(CardDetailAction.OnBack)
                    }
                    val onDeleteItemClick: () -> Unit = {
                        presenter.dispatch(CardDetailAction.OnDeleteItemClick)
                    }
                    val onDeleteConfirmClick: () -> Unit = {
                        presenter.dispatch(CardDetailAction.OnDeleteDialogConfirm)
                    }
                    val onDeleteCancelClick: () -> Unit = {
                        presenter.dispatch(CardDetailAction.OnDeleteDialogCancel)
                    }
                    val onPendingPreAuthAcceptClick: () -> Unit = {
                        presenter.dispatch(CardDetailAction.OnPendingPreAuthDialogAccept)
                    }

                    CardDetailExpiredScreen(
                        paymentMethodDetailUI = paymentMethodDetailUIState,
                        snackBarMessage = snackBarMessage,
                        onBackClick = onBackClick,
                        showDeleteDialog = showDeleteCardDialog,
                        showPendingPreAuthDialog = showPendingPreAuthDialog,
                        onDeleteClick = onDeleteItemClick,
                        onDeleteDialogConfirm = onDeleteConfirmClick,
                        onDeleteDialogCancel = onDeleteCancelClick,
                        onPendingPreAuthDialogAccept = onPendingPreAuthAcceptClick,
                    )
                }

                // Fills the screen while loading. The "loader" tag lets UI tests find it.
                CardDetailState.Loading -> {
                    Loader(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("loader"),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Wraps the item in an inner Bundle under PAYMENT_METHOD_DETAIL_ARG, and onCreate unpacks
         * it from there. CardDetailActivityResultContract.createIntent delegates here.
         */
        fun createIntent(
            context: Context,
            paymentMethodItemUI: PaymentMethodItemUI,
        ): Intent =
            Intent(
                context,
                CardDetailActivity::class.java,
            ).apply {
                val bundle = Bundle().apply {
                    putParcelable(PAYMENT_METHOD_DETAIL_ARG, paymentMethodItemUI)
                }
                putExtra(
                    PAYMENT_METHOD_DETAIL_BUNDLE,
                    bundle,
                )
            }
    }
}

/**
 * Keys for the launch intent only. The result keys are string literals shared by
 * setResultAndFinish and the result contract.
 */
internal const val PAYMENT_METHOD_DETAIL_ARG = "payment_method_detail_arg"
internal const val PAYMENT_METHOD_DETAIL_BUNDLE = "payment_method_detail_bundle_arg"
