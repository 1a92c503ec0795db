/*
 * Routes a delete confirmation either to card deletion or to payment-profile deletion, and reports
 * the outcome back to the view. The chosen use case runs in a coroutine on the supplied scope. The
 * view and scope are passed in per screen through the assisted factory, while the use cases come
 * from injection. Failures are sorted into pending, connection and server errors, and each delete
 * path has its own pending dialog.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PendingPreauthModelError
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmDeletePresenter @AssistedInject constructor(
    @Assisted private val view: ConfirmDeleteContract.View,
    @Assisted private val mainScope: CoroutineScope,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val deleteLidlPayProfileUseCase: DeleteLidlPayProfileUseCase,
) : ConfirmDeleteContract.Presenter {

    @AssistedFactory
    internal interface Factory {
        fun create(view: ConfirmDeleteContract.View, mainScope: CoroutineScope): ConfirmDeletePresenter
    }

    /**
     * A null mode reports a server error without calling any use case. DeletePaymentMethod needs a
     * non-null cardLoyalty, or the !! throws before anything is launched.
     */
    override fun deleteData(deleteMode: DeleteMode?, cardLoyalty: String?) {
        when (deleteMode) {
            null -> view.onServerError()
            DeleteMode.DeletePaymentMethod -> deleteCard(cardLoyalty!!)
            DeleteMode.DeletePaymentProfile -> deleteProfile()
        }
    }

    /**
     * A pending preauthorization on a card opens the card-detail pending dialog. Any error that is
     * neither pending nor a ConnectionError falls back to SERVER_ERROR.
     */
    private fun showCardError(throwable: Throwable) {
        when (throwable) {
            is PendingPreauthModelError -> view.showCardDetailPendingDialog()
            is ConnectionError -> view.showError(ErrorType.CONNECTION_ERROR)
            else -> view.showError(ErrorType.SERVER_ERROR)
        }
    }

    /**
     * Mirrors showCardError, but a pending preauthorization opens the configuration pending dialog
     * instead of the card one.
     */
    private fun showProfileError(throwable: Throwable) {
        when (throwable) {
            is PendingPreauthModelError -> view.showConfigurationPendingDialog()
            is ConnectionError -> view.showError(ErrorType.CONNECTION_ERROR)
            else -> view.showError(ErrorType.SERVER_ERROR)
        }
    }
    private fun deleteCard(cardLoyalty: String) {
        // deleteData returns at once; the view is called back later from this coroutine when the
        // use case's Result is ready.
        mainScope.launch {
            deleteCardUseCase.deleteCard(cardLoyalty).fold(
                onSuccess = { view.onDeleteSucceeded() },
                onFailure = { showCardError(it) },
            )
        }
    }

    private fun deleteProfile() {
        mainScope.launch {
            deleteLidlPayProfileUseCase.deleteLidlPayProfile().fold(
                onSuccess = { view.onDeleteSucceeded() },
                onFailure = { showProfileError(it) },
            )
        }
    }
}
