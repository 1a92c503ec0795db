/*
 * Drives a screen where the user re-enters part of a payment method's data and has it checked,
 * keeping a single RememberPinState that every step replaces through setState. loadAdditionalInfo
 * resets the state, reads the user's phone and fetches additional info, and the mapper turns these
 * into the title, hints and input configuration. onInputUpdated waits until the input length
 * matches inputConfiguration.inputCount, then validates it and either updates the state or hands
 * off to the navigator. Both methods launch coroutines on the injected scope that read and write
 * the shared state field.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoStatus
import eu.solratec.schwarz.payments.domain.usecase.security.GetAdditionalInfoUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateDefaultPaymentMethodInfoUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RememberPinPresenter(
    private val validateDefaultPaymentMethodInfoUseCase: ValidateDefaultPaymentMethodInfoUseCase,
    private val additionalInfo: GetAdditionalInfoUseCase,
    private val additionalInfoToStateMapper: AdditionalInfoToStateMapper,
    private val validateInfoToStateMapper: ValidateInfoToStateMapper,
    private val rememberPinNavigator: RememberPinNavigator,
    private val view: RememberPinContract.View,
    private val scope: CoroutineScope,
    private val personalDataProvider: SchwarzPayPersonalDataProvider
) {

    /**
     * Holds placeholder values until loadAdditionalInfo maps real ones in, including an inputCount
     * of 0.
     */
    private var state: RememberPinState = createInitialState()

    private fun createInitialState() =
        RememberPinState(
            title = "",
            hint = "",
            loading = "",
            manyAttemptsDialog = ManyAttemptsDialog(title = "", description = "", positiveButton = ""),
            paymentType = PaymentType.Card,
            inputConfiguration = InputConfiguration(
                inputCount = 0,
                hintValues = "",
                inputType = 0,
                splitValue = ""
            ),
            errorMessage = "",
            screenState = ScreenState.FirstLoading,
            iconResource = 0
        )

    /**
     * Each state change goes through here, so the view always renders the value just stored.
     */
    private fun setState(newState: RememberPinState) {
        state = newState
        view.showState(state)
    }

    fun openPaymentMethod(customer: String, paymentType: PaymentType) {
        rememberPinNavigator.navigateToOtpCode(customer, paymentType)
    }

    fun onInputUpdated(updatedInput: String, customer: String, paymentType: PaymentType) {
        view.hideLoading()
        // Validation only starts once the full input has been entered
        if (updatedInput.length == state.inputConfiguration.inputCount) {
            // With inputCount 4, the input "123" does nothing, while "1234" starts validation.
            scope.launch {
                // Processing is shown before the request runs, and replaced by whichever state the
                // result produces.
                setState(state.copy(screenState = ScreenState.Processing))
                validateDefaultPaymentMethodInfoUseCase.validateDefaultPaymentMethodInfo(updatedInput)
                    .onFailure {
                        setState(state.copy(screenState = ScreenState.RequestHint))
                        // Any failure first returns the screen to RequestHint; a ConnectionError
                        // then ends the flow, and every other error shows the pin error.
                        if (it is ConnectionError) view.finishFlow()
                        else view.showPinError()
                    }.onSuccess {
                        when (it.status) {
                            // Deleted and blocked profiles are routed here and never reach the
                            // mapper, because mapResultToState throws for these two statuses.
                            ValidationDefaultPaymentMethodInfoStatus.ProfileDeleted ->
                                rememberPinNavigator.showCardsDeleted(state.paymentType)
                            ValidationDefaultPaymentMethodInfoStatus.ProfileBlocked ->
                                rememberPinNavigator.finishWithResult(state.paymentType)
                            ValidationDefaultPaymentMethodInfoStatus.Invalid,
                            ValidationDefaultPaymentMethodInfoStatus.Valid -> {
                                val newState = validateInfoToStateMapper.mapResultToState(state, it)
                                setState(newState)
                                // The dialog appears only when exactly one attempt remains; with 2
                                // remaining, only the mapped error text is shown.
                                if (it.status == ValidationDefaultPaymentMethodInfoStatus.Invalid && it.remainingAttempts == 1) {
                                    view.showManyAttemptsDialog(newState.manyAttemptsDialog)
                                }
                                // Only Valid maps to Success, and navigation then uses this
                                // method's arguments rather than state.paymentType.
                                if (newState.screenState == ScreenState.Success) {
                                    rememberPinNavigator.navigateToOtpCode(customer, paymentType)
                                }
                            }
                        }
                    }
            }
        }
    }

    fun loadAdditionalInfo() {
        scope.launch {
            // Resetting first clears any earlier error and shows FirstLoading during the fetch.
            setState(createInitialState())
            // The phone number is read before the fetch and passed to the mapper along with the
            // result.
            val phoneNumber = personalDataProvider.getUserPhone()
            additionalInfo.getAdditionalInfo()
                .onFailure {
                    // On failure the state stays at the initial placeholders.
                    rememberPinNavigator.showError(it)
                }.onSuccess {
                    setState(additionalInfoToStateMapper.mapToState(state, it, phoneNumber))
                }
        }
    }
}
