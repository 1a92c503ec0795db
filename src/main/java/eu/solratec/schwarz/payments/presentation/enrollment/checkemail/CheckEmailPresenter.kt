/*
 * Runs the email-check step between the view and two use cases: one resends the validation email,
 * the other asks whether the email is now valid. Each request shows the progress dialog first,
 * launches in the given scope and hides the dialog again either on success or in handleError, so
 * every show is matched by a hide. Failures are split into connection errors and all others.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCase
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EmailStatus
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CheckEmailPresenter(
    private val view: CheckEmailContract.View,
    private val mainScope: CoroutineScope,
    private val sendValidationEmail: SendValidationEmailUseCase,
    private val checkValidEmail: CheckValidEmailUseCase,
    private val internalSepaRequirementsProvider: InternalSepaRequirementsProvider
) : CheckEmailContract.Presenter {

    /**
     * Passes the text from getSepaText to the view, which places it in the email sentence.
     */
    override fun displayEmail() {
        // Display user's email.
        view.showEmail(internalSepaRequirementsProvider.getSepaText())
    }

    override fun resendValidationEmail() {
        view.showProgress()
        // The view is called only from inside this coroutine, so results are delivered on the
        // scope's dispatcher, which is the main thread for the fragment's lifecycleScope.
        mainScope.launch {
            sendValidationEmail.sendValidationEmail()
                .onSuccess {
                    view.hideProgress()
                    view.showResendHint()
                }
                .onFailure { throwable -> handleError(throwable) }
        }
    }

    override fun checkEmailValidity() {
        view.showProgress()
        mainScope.launch {
            checkValidEmail.checkValidEmail()
                .onSuccess { isEmailValid ->
                    view.hideProgress()
                    // Any status other than VALID keeps the user on this page with no message, so
                    // they can be checked again on the next onStart.
                    if (isEmailValid == EmailStatus.VALID) {
                        view.navigateToPersonalData()
                    }
                }
                .onFailure { throwable -> handleError(throwable) }
        }
    }

    /**
     * Handles [throwable] generated from the use cases.
     */
    private fun handleError(throwable: Throwable) {
        view.hideProgress()
        // A ConnectionError shows the connectivity message, and any other throwable shows the
        // generic message.
        when (throwable) {
            is ConnectionError -> {
                view.showConnectionError()
            }
            else -> {
                view.showGenericError()
            }
        }
    }

    /**
     * Only the view and scope are parameters, so the use cases and the provider come from whatever
     * implements this factory.
     */
    interface Factory {
        fun create(view: CheckEmailContract.View, mainScope: CoroutineScope): CheckEmailPresenter
    }
}
