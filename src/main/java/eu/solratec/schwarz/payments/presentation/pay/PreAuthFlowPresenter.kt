/*
 * Runs a pre-authorization flow in a coroutine scope. start loads the pre-auth amount and the
 * customer profile, then either ends the flow through view.finishWithResult or shows the payment
 * type and payment methods. The chosen method and the method list are kept in mutable fields.
 * fetchPaymentMethods or showPaymentMethods set them, and findSelectedCard reads them when
 * onContinue requests the pre-auth. onClose decrypts a secret with BiometricHelper, validates it
 * as a PIN, and on success enters onContinue again. paymentType is lateinit and only start's
 * profile branches set it, so onContinue must not run before one of them has.
 */
package eu.solratec.schwarz.payments.presentation.pay

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedError
import eu.solratec.schwarz.payments.domain.model.PaymentMethodModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileError
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetPreAuthAmountUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetPreAuthUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.GetSepaPaymentLimitUseCase
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreAuthContract
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * customer goes to every use case that needs the customer code. preAuthHours, reference and
 * vendorId are only passed through unchanged to the pre-auth request.
 */
internal class PreAuthFlowPresenter(
    private val customer: String,
    private val preAuthHours: Int,
    private val reference: String,
    private val vendorId: String,
    private val view: PreAuthContract.View,
    private val fragment: BottomSheetDialogFragment,
    private val scope: CoroutineScope,
    private val getProfileAndCreateProfileUseCase: GetProfileAndCreateProfileUseCase,
    private val getCachedPaymentMethodsUseCase: GetCachedPaymentMethodsUseCase,
    private val invalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
    private val preAuthUseCase: GetPreAuthUseCase,
    private val biometricHelper: BiometricHelper,
    private val validatePinUseCase: ValidatePinUseCase,
    private val securityIdProfilerHelper: SecurityIdProfilerHelper,
    private val getPreAuthAmountUseCase: GetPreAuthAmountUseCase,
    private val getSepaPaymentLimitUseCase: GetSepaPaymentLimitUseCase,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
) : PreAuthContract.Presenter {

    /**
     * Read by findSelectedCard and requestPreAuth. Reading it before start has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: PaymentType
    /**
     * Stays null until the view reports a choice, and findSelectedCard treats null as "use the
     * default card".
     */
    private var selectedPaymentMethod: PaymentMethodModel? = null
    /**
     * While this is null, findSelectedCard returns null, so onContinue ends the flow with
     * GenericError.
     */
    private var paymentMethods: PaymentMethods? = null

    override fun onFocusChanged(hasFocus: Boolean) {
        // The comparison ignores case, so "de" also matches. For every other country code, focus
        // changes are not reported to the profiler.
        if ("DE".equals(sessionDataProvider.countryCode, true)) {
            // The helper is told whether focus was lost, hence the negation of hasFocus.
            securityIdProfilerHelper.setFocusLost(!hasFocus)
        }
    }

    override fun start() {
        scope.launch {
            invalidateCachedPaymentMethodsUseCase()

            // The amount is fetched before the profile. Its null check runs only after the profile
            // failure check, so a profile error is reported ahead of a missing amount.
            val preAuthAmount = getPreAuthAmountUseCase.getPreAuthAmount(customer)
            getProfileAndCreateProfileUseCase.getProfileAndCreateProfile(customer).let { result ->
                if (result.isFailure) {
                    // Only VersionNotSupportedError has its own result. Every other exception maps
                    // to GenericError.
                    when (result.exceptionOrNull()) {
                        is VersionNotSupportedError -> view.finishWithResult(PreauthFlowResult.VersionNotSupported)
                        else -> view.finishWithResult(PreauthFlowResult.GenericError)
                    }
                    return@let
                }
                val profile = result.getOrThrow()

                if (preAuthAmount == null) {
                    view.finishWithResult(PreauthFlowResult.GenericError)
                    return@let
                }

                // A blocked profile ends the flow before the amount is ever shown.
                if (profile.profileStatus == ProfileStatus.BLOCKED) {
                    view.finishWithResult(PreauthFlowResult.ProfileBlocked)
                    return@let
                }
                view.showAmount(preAuthAmount)

                // An unconfigured profile shows the summary and an empty, unconfigured method
                // section. No payment methods are fetched on this path.
                if (profile.profileStatus == ProfileStatus.NOT_CONFIGURED) {
                    paymentType = profile.paymentType
                    view.showPaymentType(paymentType = profile.paymentType)
                    view.showAddressAdded(addressId = profile.addressId)
                    invalidateCachedPaymentMethodsUseCase()
                    view.showSummary()
                    view.showPaymentMethods(
                        selectedPaymentMethod = null,
                        paymentMethods = null,
                        isConfigured = false,
                    )
                    return@let
                }

                // With no payment methods, only the type and an empty method list are shown. This
                // is the only start branch that calls hideProgress.
                if (!profile.hasPaymentMethods) {
                    paymentType = profile.paymentType
                    view.showPaymentType(paymentType = profile.paymentType)
                    view.showPaymentMethods(
                        selectedPaymentMethod = null,
                        paymentMethods = null,
                    )
                    invalidateCachedPaymentMethodsUseCase()
                    view.hideProgress()
                    return@let
                }

                // Profile errors are handled before any method fetch, and handleProfileErrors acts
                // on the first error only.
                if (!profile.errors.isNullOrEmpty()) {
                    paymentType = profile.paymentType
                    view.showPaymentType(paymentType = profile.paymentType)
                    view.showAddressAdded(addressId = profile.addressId)
                    handleProfileErrors(profile.errors)
                    return@let
                }

                paymentType = profile.paymentType
                view.showPaymentType(paymentType = profile.paymentType)
                view.showAddressAdded(addressId = profile.addressId)
                // This is the only path through start that loads and displays the cached payment
                // method list.
                fetchPaymentMethods()
            }
        }
    }

    /**
     * Storing both values means a later onContinue uses this choice instead of the default card.
     */
    override fun showPaymentMethods(
        paymentMethod: PaymentMethodModel,
        paymentMethods: PaymentMethods,
    ) {
        selectedPaymentMethod = paymentMethod
        this.paymentMethods = paymentMethods
        view.showPaymentMethods(
            selectedPaymentMethod = paymentMethod,
            paymentMethods = paymentMethods,
        )
    }

    override fun onContinue() {
        // This runs before the lookup, so it happens even when no method is found.
        view.showSepaPaymentLimit()
        // A null lookup, for example when the method list was never loaded, ends the flow with
        // GenericError.
        findSelectedCard()?.let {
            requestPreAuth(
                customer = customer,
                preAuthHours = preAuthHours,
                reference = reference,
                paymentMethodId = it.id,
                vendorId = vendorId,
            )
        } ?: view.finishWithResult(PreauthFlowResult.GenericError)
    }

    /**
     * The callback receives true for any successful decrypt and false otherwise. The decrypted
     * bytes are not used here.
     */
    override fun setResultCallback(callback: (Boolean) -> Unit) {
        biometricHelper.initialize(fragment.requireContext())
        biometricHelper.decrypt(
            screen = "lidlpluscard_card_view",
            fragment = fragment,
            onResponse = { result ->
                invokeWithBiometricResult(callback = callback, result = result)
            },
        )
    }

    /**
     * Unlike setResultCallback, this passes the decrypted bytes on to onSecretDecrypted, which
     * treats them as the PIN.
     */
    override fun onClose() {
        biometricHelper.initialize(fragment.requireContext())
        biometricHelper.decrypt(
            screen = "lidlpluscard_card_view",
            fragment = fragment,
            onResponse = { result ->
                onSecretDecrypted(result)
            },
        )
    }

    private fun handleProfileErrors(errors: List<ProfileError>) {
        // Only the first error picks the branch. The caller passes only non-empty lists, so
        // first() does not throw here.
        when (errors.first()) {
            ProfileError.NO_MFA -> view.showEmptyState()
            ProfileError.EMAIL_NOT_VERIFIED -> showProfileErrorAction(errors)
            ProfileError.PRISK_BLOCKED -> view.finishWithResult(PreauthFlowResult.PriskBlockedGetProfileError)
            ProfileError.PRISK_PENDING_VALIDATION -> view.finishWithResult(
                PreauthFlowResult.PriskPendingValidationGetProfileError,
            )
            ProfileError.INVALID_ADDRESS -> showProfileErrorAction(errors)
            ProfileError.UNDEFINED_ERROR -> view.finishWithResult(PreauthFlowResult.GenericError)
        }
    }

    private fun showProfileErrorAction(errors: List<ProfileError>) {
        // Order does not matter for the combined case. [INVALID_ADDRESS, EMAIL_NOT_VERIFIED] calls
        // hideAddPaymentMethodModal, [INVALID_ADDRESS] alone calls showSuccess, and
        // [EMAIL_NOT_VERIFIED] alone calls showProgress.
        if (errors.containsAll(listOf(ProfileError.EMAIL_NOT_VERIFIED, ProfileError.INVALID_ADDRESS))) {
            view.hideAddPaymentMethodModal()
        } else if (errors.first() == ProfileError.INVALID_ADDRESS) {
            view.showSuccess()
        } else {
            view.showProgress()
        }
    }

    private fun invokeWithBiometricResult(
        callback: (Boolean) -> Unit,
        result: Result<ByteArray>,
    ) {
        // Only success or failure reaches the caller.
        if (result.isSuccess) {
            callback(true)
        } else {
            callback(false)
        }
    }

    private fun onSecretDecrypted(result: Result<ByteArray>) {
        // A user-closed failure leaves the view unchanged, and any other failure shows address
        // selection. On success the bytes are decoded as UTF-8 and passed to validatePin.
        result.exceptionOrNull()?.let {
            when (it) {
                is BiometricHelper.BiometricsExceptions.AppClosedByUser -> {
                    // NO-OP
                }
                else -> {
                    view.showAddressSelection()
                }
            }
        } ?: validatePin(result.getOrThrow().toString(Charsets.UTF_8))
    }

    private fun validatePin(pin: String) {
        scope.launch {
            // A successful validation enters onContinue, which requests the pre-auth with the
            // current selection.
            validatePinUseCase(pin).exceptionOrNull()?.let {
                when (it) {
                    is BiometricHelper.BiometricsExceptions.AppClosedByUser -> {
                        // NO-OP
                    }
                    else -> {
                        view.showAddressSelection()
                    }
                }
            } ?: onContinue()
        }
    }

    private fun requestPreAuth(
        customer: String,
        preAuthHours: Int,
        reference: String,
        paymentMethodId: String,
        vendorId: String,
    ) = scope.launch {
        // Profiling starts only for Iban payments, and always before the request is sent.
        if (paymentType == PaymentType.Iban) {
            securityIdProfilerHelper.startProfiling(fragment.requireContext())
        }
        // The response is destructured into data and error. Data takes precedence, so if both are
        // non-null the result is Success.
        val result: PreauthFlowResult = preAuthUseCase.getPreAuth(
            customerCode = customer,
            preAuthHours = preAuthHours,
            reference = reference,
            paymentMethodId = paymentMethodId,
            vendorId = vendorId,
        ).let { (preAuthData, error) ->
            when {
                preAuthData != null -> PreauthFlowResult.Success(
                    preauthId = preAuthData.preAuthId,
                    scaUrl = preAuthData.scaUrl,
                    okUrl = preAuthData.okUrl,
                    koUrl = preAuthData.koUrl,
                    cancelUrl = preAuthData.cancelUrl,
                )
                // The status and errors from the response are passed on unchanged.
                error != null -> PreauthFlowResult.PreauthError(
                    status = error.status,
                    errors = error.errors,
                )
                else -> PreauthFlowResult.GenericError
            }
        }
        // Every outcome of the request, success or failure, ends the flow here.
        view.finishWithResult(result)
    }

    // Without a picked method, the default card is used.
    private fun findSelectedCard(): PaymentMethodModel? {
        // For Card, a selected method is matched by id, for example selected "b" among cards a
        // (default) and b gives b. With no selection the default card a is returned, and a
        // selected id missing from the list gives null. For Iban the first SEPA entry is always
        // used and the selection is ignored.
        return when (paymentType) {
            PaymentType.Card -> paymentMethods?.cards?.find { card ->
                selectedPaymentMethod?.let { card.id == it.id } ?: card.isDefault
            }
            PaymentType.Iban -> paymentMethods?.sepas?.firstOrNull()
        }
    }

    private suspend fun fetchPaymentMethods() {
        // Only the first component of the returned pair is used.
        val paymentMethods = getCachedPaymentMethodsUseCase().first
        if (paymentMethods == null) {
            view.finishWithResult(PreauthFlowResult.GenericError)
            return
        }
        // The list is stored before the lookup because findSelectedCard reads the field, not the
        // local value.
        this@PreAuthFlowPresenter.paymentMethods = paymentMethods

        val selectedCard = findSelectedCard()

        // When the found method is a SepaIban, its payment limit is loaded before anything is
        // shown.
        if (selectedCard is SepaIban) {
            loadSepaLimitAndShow(selectedCard, paymentMethods)
        } else {
            view.showPaymentMethods(
                selectedPaymentMethod = selectedCard,
                paymentMethods = paymentMethods,
            )
        }
    }

    private suspend fun loadSepaLimitAndShow(
        selectedSepa: PaymentMethodModel,
        paymentMethods: PaymentMethods,
    ) {
        val sepaLimitResult = getSepaPaymentLimitUseCase.getSepaPaymentLimit(
            customer = customer,
            sepaId = selectedSepa.id,
        )
        // A failed limit lookup ends the flow. A successful one may still carry a null limit,
        // which is passed to the view as it is.
        if (sepaLimitResult.isSuccess) {
            val sepaLimit = sepaLimitResult.getOrNull()
            view.showPaymentMethods(
                selectedPaymentMethod = selectedSepa,
                paymentMethods = paymentMethods,
                sepaPaymentLimitModel = sepaLimit,
            )
        } else {
            view.finishWithResult(PreauthFlowResult.GenericError)
        }
    }
}
