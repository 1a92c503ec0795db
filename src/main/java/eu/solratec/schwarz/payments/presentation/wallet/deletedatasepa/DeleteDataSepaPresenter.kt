/*
 * Routes a delete choice from the view to one of two use cases and maps each outcome back onto
 * view calls. onDeleteResult picks the branch by mode, and each branch launches a coroutine on
 * mainScope and calls execute. A successful result goes straight to the view, while a failure goes
 * to that branch's handler, which sorts the throwable by type.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.DomainException
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletBalanceUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletRefreshUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteDataSepaPresenter(
    private val view: DeleteSepaView,
    private val mainScope: CoroutineScope,
    private val deleteCardUseCase: WalletBalanceUseCase,
    private val deleteLidlPayProfileUseCase: WalletRefreshUseCase
) : DeleteSepaCallback {

    // PRESENTER FACTORY
    // ============================================================================================
    interface PresenterFactory {
        /**
         * Builds a presenter for the given view and scope; the two use cases are supplied by the
         * implementing class.
         */
        fun create(view: DeleteSepaView, mainScope: CoroutineScope): DeleteDataSepaPresenter
    }

    // DELETE SEPA CALLBACK
    // ============================================================================================
    override fun onDeleteResult(mode: DeleteMode?, cardLoyalty: String?) {
        // A null mode only hides loading and starts no coroutine.
        when (mode) {
            DeleteMode.DeletePaymentProfile -> deleteLidlPayProfile()
            // In this mode cardLoyalty is used as the card id and must be non-null, or !! throws
            // before any coroutine starts.
            DeleteMode.DeletePaymentMethod -> deleteCard(cardLoyalty!!)
            null -> view.hideLoading()
        }
    }

    private fun deleteCard(cardId: String) {
        // onDeleteResult returns before execute finishes; the view is called later, from
        // mainScope.
        mainScope.launch {
            deleteCardUseCase.execute(cardId)
                .onSuccess {
                    view.onDeleteFailure()
                }
                .onFailure { throwable ->
                    handleCardError(throwable)
                }
        }
    }

    private fun deleteLidlPayProfile() {
        mainScope.launch {
            deleteLidlPayProfileUseCase.execute()
                .onSuccess {
                    view.onDeleteFailure()
                }
                .onFailure { throwable ->
                    handleProfileError(throwable)
                }
        }
    }

    private fun handleCardError(throwable: Throwable) {
        // Checked in order: DomainException, then NetworkException for CONNECTION_ERROR, and any
        // other throwable for SERVER_ERROR.
        when (throwable) {
            is DomainException -> {
                view.onDeleteSuccess()
            }

            is NetworkException -> view.showPaymentMethod(DeleteSepaError.CONNECTION_ERROR)
            else -> view.showPaymentMethod(DeleteSepaError.SERVER_ERROR)
        }
    }

    private fun handleProfileError(throwable: Throwable) {
        // Maps errors the same way as handleCardError, except that a DomainException calls
        // showLoading.
        when (throwable) {
            is DomainException -> {
                view.showLoading()
            }

            is NetworkException -> view.showPaymentMethod(DeleteSepaError.CONNECTION_ERROR)
            else -> view.showPaymentMethod(DeleteSepaError.SERVER_ERROR)
        }
    }
}
