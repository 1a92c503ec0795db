/*
 * Runs a preauthorisation payment and reports its outcome to the parent through
 * view.setParentListener. start() clears cached payment methods, loads a preauth amount and the
 * profile, then routes on profile status and error codes: it ends the flow with a result, shows
 * error UI, or loads payment methods. The paymentType, paymentMethods and selectedPaymentMethod
 * fields are shared state; start and showPaymentDetails write them, while getSelectedPaymentMethod
 * and startPreAuth read them. A preauth starts when dismiss() decrypts biometric-protected data,
 * validatePin accepts it, and showRetry passes the selected method's id to startPreAuth.
 */
package eu.solratec.schwarz.payments.presentation.pay

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.solratec.schwarz.payments.data.network.NetworkException2
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.PaymentMethod
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileErrorCode
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.PinVerificationUseCase
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.EmobilityCancelUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.EmobilityPaymentUseCase
import eu.solratec.schwarz.payments.domain.usecase.emobility.EmobilityTokenUseCase
import eu.solratec.schwarz.payments.domain.usecase.pay.PayUseCase
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthPaymentView
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthView
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * PayPresenter — drives the preauth payment flow based on the profile status
 * and the error codes returned by the backend.
 */
class PayPresenter(
    private val customer: String,
    private val amount: Int,
    private val reference: String,
    private val vendorId: String,
    private val view: PreauthPaymentView,
    private val fragment: BottomSheetDialogFragment,
    private val scope: CoroutineScope,
    private val getProfileAndCreateProfileUseCase: PinVerificationUseCase,
    private val getCachedPaymentMethodsUseCase: PayUseCase,
    private val invalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
    private val preAuthUseCase: EmobilityPaymentUseCase,
    private val biometricHelper: BiometricsHelper,
    private val validatePinUseCase: ProfileLookupUseCase,
    private val securityIdProfilerHelper: TmxSessionManager,
    private val getPreAuthAmountUseCase: EmobilityTokenUseCase,
    private val getSepaPaymentLimitUseCase: EmobilityCancelUseCase,
    private val sessionDataProvider: AppEnvironmentInfo
) : PreauthView {

    /** Payment type of the profile — set during [start]. */
    private lateinit var paymentType: PaymentType
    /**
     * Written only by showPaymentDetails; while it is null, card selection falls back to the
     * default card.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Filled by fetchPaymentTypes or showPaymentDetails; getSelectedPaymentMethod reads it and
     * yields null while it is unset.
     */
    private var paymentMethods: PaymentMethods? = null

    /**
     * The coroutine runs these suspend calls one after another, so each one finishes before the
     * next starts. paymentType is lateinit and only the branches below assign it, so reading it
     * before that throws UninitializedPropertyAccessException.
     */
    override fun start() {
        scope.launch {
            invalidateCachedPaymentMethodsUseCase()


            // The amount is fetched before the profile, but it is checked only once the profile
            // lookup succeeds.
            val preAuthAmount = getPreAuthAmountUseCase(customer)
            val profileResult = getProfileAndCreateProfileUseCase(customer)

            // On failure, NetworkException2 maps to Declined and every other throwable maps to
            // Dismissed, whatever the amount lookup returned.
            profileResult.fold(
                onSuccess = { profile ->
                    if (preAuthAmount == null) {
                        // This check comes before the BLOCKED check, so a blocked profile with no
                        // amount ends as Dismissed, not Timeout.
                        view.setParentListener(PayResult.Dismissed)
                        return@fold
                    }

                    if (profile.profileStatus == ConfigurationStatus.BLOCKED) {
                        // A blocked profile ends the flow without showing any UI and leaves
                        // paymentType unassigned.
                        view.setParentListener(PayResult.Timeout)
                        return@fold
                    }

                    view.showEmail(preAuthAmount)

                    when (profile.profileStatus) {
                        // Profile not configured yet: show the preauth dialog.
                        ConfigurationStatus.NOT_CONFIGURED -> {
                            // paymentType must be assigned here because later selection and
                            // preauth read it.
                            paymentType = profile.paymentType
                            view.showPaymentMethod(profile.paymentType)
                            view.showErrorMessage(profile.addressId)
                             // On this path the cache is invalidated a second time, after the one
                             // at the start of the coroutine.
                             invalidateCachedPaymentMethodsUseCase()
                            view.showPreauthDialog()
                            // The extra false argument sets this call apart from the two-argument
                            // call in the no-payment-methods branch.
                            view.showPaymentMethods(null, null, false)
                        }

                        else -> {
                            // The user has no saved payment methods at all.
                            if (!profile.isHasPaymentMethods) {
                                paymentType = profile.paymentType
                                view.showPaymentMethod(profile.paymentType)
                                view.showPaymentMethods(null, null)
                                invalidateCachedPaymentMethodsUseCase()
                                // Among the branches here, only this one calls hideProgress.
                                view.hideProgress()
                            } else {
                                // profile.errors contains backend error codes — drive MFA flow.
                                val mfaErrors = profile.errors.orEmpty()

                                // A null errors list becomes empty through orEmpty, so it takes
                                // the normal payment-method loading path.
                                if (mfaErrors.isNotEmpty()) {
                                    paymentType = profile.paymentType
                                    view.showPaymentMethod(profile.paymentType)
                                    view.showErrorMessage(profile.addressId)
                                    // handleMfaErrors is only reached with a non-empty list, so
                                    // its null case never applies from here.
                                    handleMfaErrors(mfaErrors)
                                } else {
                                    paymentType = profile.paymentType
                                    view.showPaymentMethod(profile.paymentType)
                                    view.showErrorMessage(profile.addressId)
                                     // load payment methods
                                    fetchPaymentTypes()
                                }
                            }
                        }
                    }
                },
                onFailure = { throwable ->
                    when (throwable) {
                        is NetworkException2 -> {
                            view.setParentListener(PayResult.Declined)
                        }

                        else -> view.setParentListener(PayResult.Dismissed)
                    }
                }
            )
        }
    }

    /*
     * Translates backend MFA error codes into fragment-level UI transitions.
     */
    private fun handleMfaErrors(errors: List<ProfileErrorCode>) {
        // Only the first code picks the branch, so [PRISK_BLOCKED, NO_MFA] yields Blocked2. An
        // empty list matches null and does nothing.
        when (errors.firstOrNull()) {
            ProfileErrorCode.NO_MFA -> {
                view.showSuccess()
            }

            // Both codes hand over the whole list, so showEmailOrAddressError can look at codes
            // beyond the first.
            ProfileErrorCode.EMAIL_NOT_VERIFIED,
            ProfileErrorCode.INVALID_ADDRESS -> showEmailOrAddressError(errors)

            ProfileErrorCode.PRISK_BLOCKED -> {
                view.setParentListener(PayResult.Blocked2)
            }

            ProfileErrorCode.PRISK_PENDING_VALIDATION -> {
                view.setParentListener(PayResult.Pending)
            }

            ProfileErrorCode.UNDEFINED_ERROR -> {
                view.setParentListener(PayResult.Dismissed)
            }

            null -> {}
        }
    }


    private fun showEmailOrAddressError(errors: List<ProfileErrorCode>) {
        // containsAll ignores order: [INVALID_ADDRESS, EMAIL_NOT_VERIFIED] and the reverse both
        // count as both errors.
        val hasBothErrors = errors.containsAll(
            listOf(ProfileErrorCode.EMAIL_NOT_VERIFIED, ProfileErrorCode.INVALID_ADDRESS)
        )
        // Traces: [INVALID_ADDRESS] calls navigateBack. [EMAIL_NOT_VERIFIED] and
        // [EMAIL_NOT_VERIFIED, PRISK_BLOCKED] both call onBackPressed, because the first code is
        // not INVALID_ADDRESS.
        when {
            // Combined error (both email and address errors).
            hasBothErrors -> view.showEmptyState()

            // Single address error.
            errors.firstOrNull() == ProfileErrorCode.INVALID_ADDRESS -> view.navigateBack()

            // Email not verified only.
            else -> view.onBackPressed()
        }
    }

    /**
     * Loads payment methods and decides UI state.
     */
    private suspend fun fetchPaymentTypes() {
        // The use case returns a pair whose first element holds the methods; a null first ends the
        // flow as Dismissed.
        getCachedPaymentMethodsUseCase().first?.let { paymentMethods ->
            this.paymentMethods = paymentMethods
            val selectedMethod = getSelectedPaymentMethod()
            // A SEPA selection needs its payment limit before the list can be shown. Any other
            // selection, including null, is shown right away.
            if (selectedMethod is SepaIban) {
                checkSepaPaymentLimit(selectedMethod, paymentMethods)
            } else {
                view.showPaymentMethods(selectedMethod, paymentMethods)
            }
        } ?: view.setParentListener(PayResult.Dismissed)
    }

    private suspend fun checkSepaPaymentLimit(
        selectedMethod: PaymentMethod,
        paymentMethods: PaymentMethods
    ) {
        // If the limit lookup fails, the whole flow is dismissed instead of showing the list
        // without a limit.
        getSepaPaymentLimitUseCase(customer = customer, paymentMethodId = selectedMethod.id)
            .fold(
                onSuccess = { sepaResult ->
                    view.showPaymentMethods(selectedMethod, paymentMethods, sepaPaymentLimit = sepaResult)
                },
                onFailure = {
                    view.setParentListener(PayResult.Dismissed)
                }
            )
    }

    /**
     * For Iban this ignores selectedPaymentMethod and takes the first SEPA entry. For Card, a
     * non-null selection makes the let return a Boolean, so isDefault is never consulted. Example:
     * with cards A (default) and B, a selection with id B gives B, no selection gives A, and a
     * selected id matching no card gives null.
     */
    private fun getSelectedPaymentMethod(): PaymentMethod? {
        return when (paymentType) {
            PaymentType.Iban -> paymentMethods?.sepas?.firstOrNull()
            PaymentType.Card -> paymentMethods?.cards?.firstOrNull { card ->
                selectedPaymentMethod?.let { card.id == it.id } ?: card.isDefault
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names; showRetry, the only caller here, passes
     * those fields in.
     */
    private fun startPreAuth(
        customer: String,
        amount: Int,
        reference: String,
        paymentMethodId: String,
        vendorId: String
    ) {
        scope.launch {
            // The session manager is initialised only for Iban, and before the preauth request is
            // sent.
            if (paymentType == PaymentType.Iban) {
                securityIdProfilerHelper.init(fragment.requireContext())
            }

            // Exactly one result reaches the parent. A non-null first becomes ChallengeRequired
            // with its URLs. Otherwise a non-null second becomes PaymentMethodsLoaded. If both are
            // null, the result is Dismissed.
            with(
                preAuthUseCase(
                    customer = customer,
                    amount = amount,
                    reference = reference,
                    paymentMethodId = paymentMethodId,
                    vendorId = vendorId
                )
            ) {
                view.setParentListener(
                    first?.run {
                        PayResult.ChallengeRequired(
                            preAuthId,
                            scaUrl,
                            okUrl,
                            koUrl,
                            cancelUrl
                        )
                    } ?: second?.run {
                        PayResult.PaymentMethodsLoaded(status, errorCode)
                    } ?: PayResult.Dismissed
                )
            }
        }
    }

    /**
     * Success goes on to showRetry, which starts the preauth. AppClosedByUser is ignored silently,
     * and any other failure calls showContent.
     */
    private fun validatePin(code: String) {
        scope.launch {
            validatePinUseCase(code).fold(
                onSuccess = {
                    showRetry()
                },
                onFailure = { throwable ->
                    when (throwable) {
                        is BiometricsHelper.BiometricException.AppClosedByUser -> {
                        }

                        else -> {
                            view.showContent()
                        }
                    }
                }
            )
        }

    }

    /**
     * onPreauthCancelled is called before the preauth starts. If no method is selected or it has
     * no id, the flow ends as Dismissed without a request.
     */
    override fun showRetry() {
        view.onPreauthCancelled()
        getSelectedPaymentMethod()?.id?.let { paymentMethodId ->
            startPreAuth(
                customer = customer,
                amount = amount,
                reference = reference,
                paymentMethodId = paymentMethodId,
                vendorId = vendorId
            )
        } ?: view.setParentListener(PayResult.Dismissed)
    }


    /**
     * Storing the selection makes later card lookups in getSelectedPaymentMethod match by this
     * method's id.
     */
    override fun showPaymentDetails(
        paymentMethod: PaymentMethod,
        paymentMethods: PaymentMethods
    ) {
        this.selectedPaymentMethod = paymentMethod
        this.paymentMethods = paymentMethods
        this.view.showPaymentMethods(paymentMethod, paymentMethods)
    }

    /**
     * Reports only whether decryption succeeded, as true or false, and never validates a PIN or
     * starts a payment.
     */
    override fun setOnDismissListener(callback: (show: Boolean) -> Unit) {
        biometricHelper.initialize(fragment.requireContext())
        biometricHelper.decryptSecurityData("lidlpluscard_card_view", fragment = fragment) { result ->
            result.fold(
                onSuccess = {
                    callback(true)
                },
                onFailure = {
                    callback(false)

                },
            )
        }
    }

    /**
     * The decrypted bytes are decoded as UTF-8 by String(ByteArray) and passed to validatePin. The
     * same key string is used as in setOnDismissListener.
     */
    override fun dismiss() {
        biometricHelper.initialize(fragment.requireContext())
        biometricHelper.decryptSecurityData("lidlpluscard_card_view", fragment = fragment) { result ->
            result.fold(
                onSuccess = {
                    validatePin(String(it))
                },
                onFailure = {
                    when (it) {
                        is BiometricsHelper.BiometricException.AppClosedByUser -> {

                        }

                        else -> {
                            view.showContent()
                        }
                    }
                },
            )
        }
    }

    /**
     * Takes effect only when the country code equals "de", ignoring case. Enabled is the inverse
     * of loading, so setLoading(true) disables the session manager.
     */
    override fun setLoading(loading: Boolean) {
        if(sessionDataProvider.getCountryCode().equals("de",true))
            securityIdProfilerHelper.setEnabled(!loading)
    }
}
