/*
 * Runs the SEPA detail screen. When the screen is shown, it clears the cached payment methods,
 * fetches them again inside mainScope, reports how many IBANs came back, and passes the default
 * IBAN to the view. When the user edits the alias, updatePaymentMethodUseCase is called, and any
 * failure is turned into a SepaDetailError. The view is only updated inside the coroutines after
 * each use case returns.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.IbanStatus
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SepaDetailPresenter(
    private val view: SepaDetailContract.View,
    private val mainScope: CoroutineScope,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val tracker: SepaDetailEventTracker,
    private val invalidateCachedPaymentMethods: InvalidateCachedPaymentMethodsUseCase,
) : SepaDetailContract.Presenter {
    override fun onScreenShown() {
        view.showContent()
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        mainScope.launch {
            // This call finishes before the fetch below starts, so the two never overlap.
            invalidateCachedPaymentMethods()

            // Both branches hide loading first. On success with two sepas, the tracker gets
            // itemsQuantity 2. On failure, a ConnectionError calls showLoading and any other
            // throwable calls showTechnicalError.
            getPaymentMethodsUseCase.getPaymentMethods()
                .fold(
                    onSuccess = { paymentMethods ->
                        view.hideLoading()
                        tracker.trackPaymentMethodTap(
                            paymentType = PaymentType.Iban,
                            itemsQuantity = paymentMethods.sepas.size,
                        )
                        displayIbans(paymentMethods.sepas)
                    },
                    onFailure = {
                        view.hideLoading()
                        if (it is ConnectionError) view.showLoading() else view.showTechnicalError()
                    },
                )
        }
    }

    private fun displayIbans(sepaList: List<SepaIban>) {
        if (sepaList.isEmpty()) {
            view.showDeleteDialog()
        } else {
            // first throws NoSuchElementException when no entry has isDefault set, so a non-empty
            // list must contain a default. If several entries are default, the earliest one wins.
            sepaList.first { it.isDefault }.also { sepaIban ->
                val isIbanNotValidated = sepaIban.ibanStatus == IbanStatus.NotValidated
                val isIbanBlocked = sepaIban.ibanStatus == IbanStatus.Blocked
                tracker.trackIbanDetailView(
                    isPending = isIbanNotValidated,
                    isBlocked = isIbanBlocked,
                )
                view.showIban(sepaIban)
            }
        }
    }

    /**
     * Only tracks the tap and asks for confirmation; nothing is sent to the network here.
     */
    override fun deleteCard(loyaltyId: String) {
        tracker.trackDeleteCardTap()
        view.showDeleteConfirmation(loyaltyId)
    }

    override fun updateAlias(sepaIban: SepaIban, alias: String) {
        // Only a changed alias triggers a request. An unchanged one, such as "Main" to "Main",
        // goes straight to showDeleteDialog.
        if (alias != sepaIban.alias) {
            updateIbanAlias(id = sepaIban.id, alias)
        } else {
            view.showDeleteDialog()
        }
    }

    private fun updateIbanAlias(
        id: String,
        newAlias: String,
    ) {
        view.showContent()
        mainScope.launch {
            // Every alias update also sends isDefault = true for this entry.
            updatePaymentMethodUseCase.updatePaymentMethod(
                id = id,
                alias = newAlias,
                isDefault = true,
            ).fold(
                onSuccess = {
                    view.hideLoading()
                    view.showProgress()
                },
                onFailure = {
                    handleLoadError(it)
                },
            )
        }
    }

    /**
     * Hides loading, then shows CONNECTION_ERROR for a ConnectionError and SERVER_ERROR for any
     * other throwable.
     */
    private fun handleLoadError(throwable: Throwable) {
        view.hideLoading()
        when (throwable) {
            is ConnectionError -> view.showError(SepaDetailError.CONNECTION_ERROR)
            else -> view.showError(SepaDetailError.SERVER_ERROR)
        }
    }
}
