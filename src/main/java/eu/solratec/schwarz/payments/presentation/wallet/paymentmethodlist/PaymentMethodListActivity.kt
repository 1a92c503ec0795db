/*
 * Hosts the payment method list. It injects a presenter built from the customer and payment type
 * in the launching intent, renders the presenter's state with Compose and passes user input back
 * as actions. Results from the card detail screen and from fragment results become a reload, or a
 * reload that shows a snack bar message. Closing through closeWithSnackBar sets RESULT_OK with an
 * optional text, which PaymentMethodListActivityResultContract reads back.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.lifecycleScope
import dagger.Provides
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.composables.literals.setContentWithLiterals
import eu.solratec.schwarz.payments.presentation.customviews.Loader
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivityResultContract
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailResult
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentMethodListActivity : AppCompatActivity() {

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val SNACK_BAR_TEXT_RESULT = "snack_bar_text_result"

        /**
         * Stores the payment type as its ordinal, and providePaymentType rebuilds it with
         * PaymentType.fromOrdinal, so both sides must agree on the enum order.
         */
        fun newIntent(context: Context, customer: String, paymentType: PaymentType) =
            Intent(context, PaymentMethodListActivity::class.java)
                .putExtra(ARG_CUSTOMER, customer)
                .putExtra(ARG_PAYMENT_TYPE, paymentType.ordinal)
    }


    @Inject
    internal lateinit var presenter: PaymentMethodListContract.Presenter

    /**
     * Stays null until registerCardDetailResult runs in onCreate; until then, openPaymentMethod
     * does nothing instead of failing.
     */
    private var cardDetailLauncher: ActivityResultLauncher<PaymentMethodItemUI>? = null

    /**
     * The factory receives this activity and the scope passed by inject, which is lifecycleScope,
     * so work tied to that scope is cancelled when the activity is destroyed.
     */
    interface Component {
        fun inject(fragment: PaymentMethodListActivity)

        interface Factory {
            fun create(
                fragment: PaymentMethodListActivity,
                coroutineScope: CoroutineScope
            ): Component
        }
    }


    @dagger.Module
    interface PaymentMethodListFragmentModule {
        companion object {
            /**
             * A missing customer extra gives an empty string rather than null, and a missing
             * payment type extra falls back to ordinal 0.
             */
            @Provides
            fun provideCustomer(activity: PaymentMethodListActivity): String =
                activity.intent.getStringExtra(ARG_CUSTOMER).orEmpty()

            @Provides
            fun providePaymentType(activity: PaymentMethodListActivity): PaymentType =
                PaymentType.fromOrdinal(activity.intent.getIntExtra(ARG_PAYMENT_TYPE, 0))
        }
    }

    /**
     * Must run before anything reads presenter, because a lateinit property throws if it is read
     * before injection; onCreate calls this first.
     */
    private fun inject() {
        getPaymentsComponent()
            .paymentMethodListComponentFactory()
            .create(this, lifecycleScope)
            .inject(this)
    }

    /**
     * A null text still gives RESULT_OK, and the result contract turns that into a null string.
     */
    private fun closeWithSnackBar(snackBarTextInPreviousScreen: String?) {
        val intent = Intent()
        intent.putExtra(SNACK_BAR_TEXT_RESULT, snackBarTextInPreviousScreen)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Skips the launch while the activity is finishing, for example when an earlier tap has
     * already closed it.
     */
    private fun openPaymentMethod(paymentMethodItemUI: PaymentMethodItemUI) {
        if (!isFinishing) {
            cardDetailLauncher?.launch(paymentMethodItemUI)
        }
    }

    /**
     * Only results with needsReload have an effect: with a message they dispatch
     * LoadDataAndShowSnackBar(message), without one they dispatch Reload, and needsReload false
     * does nothing.
     */
    private fun handleCardDetailResult(result: CardDetailResult) {
        if (result.needsReload) {
            val message = result.snackBarMessage
            if (message != null) {
                presenter.dispatch(PaymentMethodListAction.LoadDataAndShowSnackBar(message))
            } else {
                presenter.dispatch(PaymentMethodListAction.Reload)
            }
        }
    }

    private fun registerCardDetailResult() {
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity reaches STARTED.
        cardDetailLauncher = registerForActivityResult(CardDetailActivityResultContract()) { result ->
            handleCardDetailResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setTheme(ThemeManager.getInstance().getButtonStyle())

        registerCardDetailResult()

        // Starts the first load; what is drawn below follows whatever state the presenter
        // publishes in response.
        presenter.dispatch(PaymentMethodListAction.OnViewCreated)
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; Close
        // finishes the screen and passes on its snack bar text.
        presenter.sideEffects.onEach { sideEffect ->
            when(sideEffect) {
                is PaymentMethodListSideEffect.Close -> closeWithSnackBar(sideEffect.snackBarTextInPreviousScreen)
            }
        }.launchIn(lifecycleScope)

        setContentWithLiterals {
            val state by presenter.state.collectAsState()

            // Each state maps to one screen. Each error screen retries with its own action, and
            // every back button closes with no snack bar text.
            when(val stateValue = state) {
                PaymentMethodListState.ConnectionError -> ConnectionErrorScreen(
                    onClick = { presenter.dispatch(PaymentMethodListAction.OnRetryConnectionError) },
                    onClickBack = { closeWithSnackBar(null) })
                is PaymentMethodListState.PaymentMethodList -> paymentMethodListScreen(
                    title = stateValue.snackBarMessage,
                    onBackClick = { closeWithSnackBar(null) },
                    onAddPaymentMethodClick = { presenter.dispatch(PaymentMethodListAction.AddPaymentMethod) },
                    onItemClick = { openPaymentMethod(it) },
                    primaryPaymentMethod = stateValue.mainPaymentMethod,
                    secondaryPaymentMethods = stateValue.secondaryPaymentMethods
                )
                PaymentMethodListState.TechnicalError -> TechnicalErrorScreen(
                    onClick = { presenter.dispatch(PaymentMethodListAction.OnRetryTechnicalError) },
                    onClickBack = { closeWithSnackBar(null) }
                )
                // The test tag lets UI tests find the loader.
                PaymentMethodListState.Loading -> Loader(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("loader")
                )
            }
        }

        // Result code 58 carries a snack bar text to show after reloading, 59 asks for a plain reload
        supportFragmentManager.setFragmentResultListener(
            "57",
            this
        ) { key, bundle ->
            if (key == "57" && bundle.getInt("57") == 58) {
                // Falls back to an empty string when my_cards_data is missing, and the blank check
                // below then dispatches nothing, so no reload happens either.
                val content = bundle.getString(
                    "my_cards_data",
                    ""
                )
                if (content.isNotBlank())
                    presenter.dispatch(PaymentMethodListAction.LoadDataAndShowSnackBar(content))
            } else if (key == "57" && bundle.getInt("57") == 59) {
                presenter.dispatch(PaymentMethodListAction.Reload)
            }
        }
    }
}
