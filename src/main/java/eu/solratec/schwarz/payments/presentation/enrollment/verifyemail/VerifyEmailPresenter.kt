/*
 * Drives the verify-email screen through the View contract. onInit checks the email and either
 * moves straight on or shows the verify UI. onChangeEmailClicked sends a validation email and
 * reports the outcome. Both requests run in the scope supplied by the view, and each one shows
 * progress and hides it again on success and on failure. Screen views and button taps are logged
 * through the track-event use case.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCase
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EmailStatus
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerifyEmailPresenter @AssistedInject constructor(
    @Assisted private val view: VerifyEmailContract.View,
    @Assisted private val mainScope: CoroutineScope,
    private val checkValidEmailUseCase: CheckValidEmailUseCase,
    private val sendValidationEmailUseCase: SendValidationEmailUseCase,
    private val ssoUrlsProxy: SsoUrlsProxy,
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase
) : VerifyEmailContract.Presenter {

    override val emailAddress: String
        get() = ssoUrlsProxy.buildSsoUrl("email")

    override fun onInit() {
        view.showProgress()
        mainScope.launch {
            // VALID skips this screen through dismissScreen, and INVALID shows the UI and logs a
            // view event. Any failure shows the retry placeholder, whose button calls onInit
            // again.
            checkValidEmailUseCase.checkValidEmail()
                .onSuccess {
                    when (it) {
                        EmailStatus.VALID -> view.dismissScreen()
                        EmailStatus.INVALID -> view.initUI().also { trackScreenView() }
                    }
                    view.hideProgress()
                }.onFailure {
                    view.hideProgress()
                    view.showVerificationSuccess()
                }
        }
    }

    override fun onChangeEmailClicked() {
        // Tracked before the request, so the tap is logged whatever the outcome.
        trackPositiveTap()
        view.showProgress()
        mainScope.launch {
            sendValidationEmailUseCase.sendValidationEmail()
                .onSuccess {
                    view.hideProgress()
                    view.showResendConfirmation()
                }.onFailure {
                    it.showErrorFor()
                }
        }
    }

    /**
     * ConnectionError maps to CONNECTION_ERROR, and any other throwable maps to SERVER_ERROR;
     * progress is hidden before the error is shown.
     */
    private fun Throwable.showErrorFor() {
        view.hideProgress()
        when (this) {
            is ConnectionError -> view.showError(ErrorType.CONNECTION_ERROR)
            else -> view.showError(ErrorType.SERVER_ERROR)
        }
    }

    private fun trackEvent(event: String, item: String) {
        // Every event carries the same product name and screen name; only the event name and item
        // name vary.
        trackEventUseCase(
            event,
            "productName" to "examplepay",
            "screenName" to "examplepay_verifymail_view",
            "itemName" to item
        )
    }

    private fun trackScreenView() {
        trackEvent(
            event = "view_item",
            item = "examplepay_verifymail_view"
        )
    }

    private fun trackPositiveTap() {
        trackEvent(
            event = "tap_item",
            item = "examplepay_verifymail_positivebutton"
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            view: VerifyEmailContract.View,
            mainScope: CoroutineScope
        ): VerifyEmailPresenter
    }
}
