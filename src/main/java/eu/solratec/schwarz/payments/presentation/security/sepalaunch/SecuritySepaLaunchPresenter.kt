/*
 * Routes the SEPA launch. loadPaymentProfile fetches or creates the profile on mainScope: a
 * NOT_CONFIGURED profile leads to launchCreate, and any other status leads to PIN verification.
 * The view hands decrypted data back through onDecrypted, where successful bytes become a PIN to
 * validate. A VALID status opens the terms, other statuses clear stored data and report an error,
 * and any decryption or validation failure falls back to launchVerify.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SecuritySepaLaunchPresenter(
    private val view: SecuritySepaLaunchContract.View,
    private val mainScope: CoroutineScope,
    private val validatePinUseCase: ValidatePinUseCase,
    private val getProfileAndCreateProfileUseCase: GetProfileAndCreateProfileUseCase,
) : SecuritySepaLaunchContract.Presenter {

    override fun onDecrypted(decryptedData: Result<Any?>) {
        if (decryptedData.isSuccess)
            // getOrThrow cannot throw here after the isSuccess check; the payload is cast to
            // ByteArray and decoded as UTF-8.
            validateStoredPin(String(decryptedData.getOrThrow() as ByteArray))
        else
            view.launchVerify()
    }

    private fun validateStoredPin(pin: String) {
        mainScope.launch {
            // A call that fails outright goes to onFailure, while a successful call with a
            // non-VALID status goes to the else branch.
            validatePinUseCase(pin).onSuccess { tokenPin ->
                when (tokenPin.status) {
                    PinValidationStatus.VALID -> view.openEnrollmentTerms()
                    else -> {
                        // Stored data is cleared before handleError hides the loader.
                        view.onPinInvalid()
                        handleError(ServiceError(null, null))
                    }
                }
            }.onFailure {
                view.launchVerify()
            }
        }
    }

    override fun loadPaymentProfile(customer: String) {
        mainScope.launch {
            // Both branches run inside the coroutine, so view callbacks happen on mainScope once
            // the call completes.
            getProfileAndCreateProfileUseCase.getProfileAndCreateProfile(customer).onSuccess { paymentProfile ->
                handleProfile(paymentProfile)
            }.onFailure { e -> handleError(e) }
        }
    }

    private fun handleProfile(paymentProfile: PaymentProfile) {
        when (paymentProfile.profileStatus) {
            // For example, NOT_CONFIGURED starts the Create flow, while every other status tries
            // the stored PIN first.
            ProfileStatus.NOT_CONFIGURED -> view.launchCreate()
            else -> view.showPinVerification()
        }
    }

    private fun handleError(error: Throwable) = view.onError()

    interface Factory {
        // The fragment calls this in onAttach, passing itself and its lifecycleScope.
        fun create(
            view: SecuritySepaLaunchContract.View,
            mainScope: CoroutineScope
        ): SecuritySepaLaunchPresenter
    }
}
