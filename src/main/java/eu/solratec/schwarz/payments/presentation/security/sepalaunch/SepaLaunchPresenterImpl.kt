/*
 * Drives the flow in steps: onError looks up the customer's profile and tells the view to close
 * for NOT_CONFIGURED or to showContent otherwise. onResult then takes the decrypted bytes from the
 * view and validates them as a PIN. A VALID status leads to launchSepa, any other status calls
 * showLoading and then showError, and a failed decryption or validation calls showRetry. Every
 * use-case call runs in mainScope, so its lifetime follows the scope given through
 * PresenterFactory.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PinValidationResult
import eu.solratec.schwarz.payments.domain.usecase.PinVerificationUseCase
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SepaLaunchPresenterImpl(
    private val view: SepaLaunchView,
    private val mainScope: CoroutineScope,
    private val validatePinUseCase: PinVerificationUseCase,
    private val getProfileAndCreateProfileUseCase: ProfileLookupUseCase
) : SepaLaunchResultCallback {

    override fun onError(customer: String) {
        mainScope.launch {
            getProfileAndCreateProfileUseCase.execute(customer)
                .onSuccess(::handleProfile)
                .onFailure(::handleError)
        }
    }

    override fun onResult(result: Result<ByteArray>) {
        if (result.isFailure) {
            view.showRetry()
            return
        }

        // getOrThrow cannot throw here because failures returned above, and Kotlin's
        // String(ByteArray) decodes the bytes as UTF-8.
        validatePin(String(result.getOrThrow()))
    }

    /**
     * Interface for creating instances of [SepaLaunchPresenterImpl].
     */
    fun interface PresenterFactory {
        /**
         * Create [SepaLaunchPresenterImpl]
         * @param view is the View.
         * @param mainScope is the scope for coroutines.
         * @return [SepaLaunchPresenterImpl]
         */
        fun create(
            view: SepaLaunchView,
            mainScope: CoroutineScope
        ) : SepaLaunchPresenterImpl
    }

    private fun handleProfile(profile: PaymentProfile) {
        // Every status other than NOT_CONFIGURED, including any added later to the enum, goes to
        // showContent.
        when (profile.profileStatus) {
            ConfigurationStatus.NOT_CONFIGURED -> view.close()
            else -> view.showContent()
        }
    }

    private fun validatePin(pin: String) {
        mainScope.launch {
            validatePinUseCase.execute(pin).onSuccess { profile ->
                when (profile.status) {
                    PinValidationResult.VALID -> view.launchSepa()
                    else -> {
                        view.showLoading()
                        // The ServiceError only routes into handleError, which ignores the
                        // throwable it receives.
                        handleError(ServiceError(null, null))
                    }
                }
            }.onFailure {
                view.showRetry()
            }
        }
    }

    /**
     * Profile lookup failures and invalid PIN statuses both end here, in the same showError call.
     */
    private fun handleError(error: Throwable) {
        view.showError()
    }
}
