/*
 * Drives the card-selection screen. reloadPaymentMethods shows loading, can first invalidate the
 * cache, then fetches cached payment methods in the given scope and passes the result through
 * withPair to onPaymentMethodsLoaded. That method stores the methods and shows their cards, or
 * turns an error into snackbar texts. The stored methods are shared state read by selectCard,
 * which returns them with the chosen card, and by loadPaymentMethods, which only tracks a list
 * view. A successful reload must therefore come before either read.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.utils.withPair
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaymentMethodSelectorPresenter(
    private val view: PaymentMethodSelectorContract.View,
    private val getCachedPaymentMethodsUseCase: GetCachedPaymentMethodsUseCase,
    private val invalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
    private val scope: CoroutineScope,
    private val literalsProvider: SchwarzPayLiteralsProvider,
    private val tracker: PaymentMethodSelectorTracker
) : PaymentMethodSelectorContract.Presenter {

    /**
     * Connection errors get the no-internet text and button; every other Throwable gets the
     * generic went-wrong text.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ConnectionError -> {
                view.showError(
                    literalsProvider.get("schwarzpay_component_snackbar_interneterrortext"),
                    literalsProvider.get("schwarzpay_noconnectionerrorsnackbar_button")
                )
            }
            else -> {
                view.showError(
                    literalsProvider.get("schwarzpay_component_snackbar_wentwrongerrortext"),
                    literalsProvider.get("schwarzpay_technicalerrorsnackbar_button")
                )
            }
        }
    }

    /**
     * Set only by a successful load; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var obtainedPaymentMethods: PaymentMethods

    /**
     * Methods and error are checked separately, so both, one or neither may reach the view; the
     * list is shown with no card preselected.
     */
    private fun onPaymentMethodsLoaded(methods: PaymentMethods?, error: Throwable?) {
        methods?.also {
            obtainedPaymentMethods = it
            view.showPaymentMethods(methods.cards, null)
        }
        error?.also { showError(it) }
    }

    override fun selectCard(customer: String, cardModel: CardModel) {
        tracker.trackCardTap(customer, cardModel)
        view.onPaymentMethodResult(
            SelectPaymentMethodResult.Success(
                cardModel = cardModel,
                paymentMethods = obtainedPaymentMethods
            )
        )
    }

    override fun loadPaymentMethods(customer: String) {
        // Starts no fetch; before the first successful load it does nothing.
        if (this::obtainedPaymentMethods.isInitialized) {
            tracker.trackListViewed(customer, obtainedPaymentMethods.cards)
        }
    }

    override fun reloadPaymentMethods(hasNewCardBeenAdded: Boolean) {
        view.showLoading()
        scope.launch {
            // Runs in the same coroutine before the read, so the cache is invalidated before it is
            // read again.
            if (hasNewCardBeenAdded) invalidateCachedPaymentMethodsUseCase()
            getCachedPaymentMethodsUseCase().withPair(::onPaymentMethodsLoaded)
        }
    }
}
