/*
 * Runs a pay-token request from start to finish and returns a PayTokenResult3. submitPayToken
 * stores the user and token ids, closes open PIN screens and calls loadPaymentState.
 * loadPaymentState requests the profile state and branches into card onboarding, PIN creation or
 * validation, SEPA MFA checks, card selection or expired-method sheets. Each branch turns the
 * navigator's callbacks into a resumed continuation, so the suspended caller gets its result only
 * when a screen or sheet reports back. Successful branches end in fetchAndBuildPayToken, which
 * generates a QR model for the chosen method and wraps it as a card or SEPA success. Flows that
 * add a payment method or finish verification call fetchPaymentMethodsState again, which restarts
 * the chain from the profile request.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.core.app.NotificationManagerCompat
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethod
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.QrModel
import eu.solratec.schwarz.payments.domain.usecase.ValidateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.RegistrationUseCase
import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodSheet
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonSheet
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaMfaResolver
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaVerificationMethod
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthSheet
import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider
import java.math.BigDecimal
import kotlin.coroutines.suspendCoroutine

/**
 * paymentTokenId is a var because submitPayToken replaces it on each call. The nested callback
 * classes read it through their handler reference, so they see the value stored by the latest
 * submit.
 */
internal class PayTokenHandler(
    private val pinValidator: PinValidatorPayToken,
    private val resolvePaymentMethodsStateUseCase: ResolvePaymentMethodsStateUseCase,
    private val resolvePaymentErrorStateUseCase: ResolvePaymentErrorStateUseCase,
    private val navigator: PayTokenNavigator,
    private val removeAllErrorsUseCase: RemoveAllErrorsUseCase,
    private val ensureNotificationsEnabledUseCase: EnsureNotificationsEnabledUseCase,
    private var paymentTokenId: String,
    private val getGeneratePaymentQrUseCase: RegistrationUseCase,
    private val schwarzPayLiteralsProvider: LocalizedStringProvider,
    private val validateUserPin: PayTokenLauncher,
    private val tracker: NotificationTracker,
    private val getProfilePayTokenUseCase: TokenRequester,
    private val getPaymentMethodsPayTokenUseCaseUseCase: PayTokenFetcher,
    private val notifications: NotificationPermissionHelper,
    private val checkSepaCanPayErrors: SepaMfaResolver,
    private val securityIdProfilerHelper: TmxSessionManager,
    private val validateProfileUseCase: ValidateProfileUseCase,
) : KoinComponent, PayTokenSubmitter {

    /**
     * Koin resolves this field lazily instead of taking it through the constructor. Only
     * ResolvePaymentAction uses it, to mark a selected card as main.
     */
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase by inject()

    /**
     * Maps a PayTokenState that has already been computed to a result. A state with no card opens
     * full-screen card setup. SuccessCard, SuccessSepa and MismatchPin continue in a coroutine on
     * the IO dispatcher. Every other state returns TechnicalError at once, with no UI.
     */
    suspend fun resolvePaymentTokenResult3(
        activity: AppCompatActivity,
        result: PayTokenState,
        dispatchers: AppDispatchers
    ): PayTokenResult3 {

        return when (result) {
            is PayTokenState.NoPaymentMethodCard -> suspendCancellableCoroutine { continuation ->
                navigator.openCardSetup(
                    activity = activity,
                    fullScreen = true,
                    onDismiss = ResumeWithResultCallback(continuation),
                    onComplete = LaunchPaymentCallback(this, activity, result, continuation),
                    onTryAgain = { token ->
                        RetryWebViewCallback(activity, token, this, continuation, dispatchers)
                            .retryFromWebView()
                    }
                )
            }

            is PayTokenState.SuccessCard,
            is PayTokenState.SuccessSepa,
            is PayTokenState.MismatchPin -> suspendCancellableCoroutine { continuation ->
                activity.lifecycleScope.launch(dispatchers.io) {
                    // The outer when has already narrowed result to these three states, so the
                    // else branch is not reached for anything routed here.
                    when (result) {
                        is PayTokenState.SuccessCard -> resolvePaymentTokenResult(
                            activity,
                            result,
                            continuation
                        )

                        is PayTokenState.SuccessSepa -> resumeWithPaymentMethods(
                            activity,
                            result,
                            continuation
                        )

                        is PayTokenState.MismatchPin -> retryStartPaymentState(
                            activity,
                            continuation
                        )

                        else -> Unit // Ignore unhandled cases
                    }
                }
            }

            else -> PayTokenResult3.TechnicalError
        }
    }

    /**
     * Runs PIN validation for the card's payment type. Only Success2 goes on to further
     * resolution; every error outcome resumes the caller directly with a matching result.
     */
    private suspend fun resolvePaymentTokenResult(
        activity: AppCompatActivity,
        result: PayTokenState.SuccessCard,
        continuation: Continuation<PayTokenResult3>
    ) {
        when (pinValidator.launchPayToken(
            activity = activity,
            paymentTokenId = paymentTokenId,
            paymentType = result.paymentType,
            payTokenType = PayTokenType.GetPaymentToken
        )) {
            PayTokenError.Success2 -> {
                // lifecycleScope uses the main dispatcher by default, so the follow-up resolution
                // leaves the IO coroutine that started this method before it resumes the caller.
                activity.lifecycleScope.launch {
                    continuation.resume(resolvePaymentResultAction(activity, result.paymentType))
                }
            }

            PayTokenError.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
            PayTokenError.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
            PayTokenError.ProfileDeleted -> continuation.resume(PayTokenResult3.ProfileDeleted)
            // A missing profile is reported to the caller as UserCanceled, the same result as a
            // real cancel, not as an error.
            PayTokenError.ProfileNotFoundError -> continuation.resume(PayTokenResult3.UserCanceled)
            PayTokenError.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
            PayTokenError.ProfileBlocked -> continuation.resume(PayTokenResult3.ProfileBlocked)
        }
    }

    /**
     * Resumes the caller with whatever handlePaymentMethodsAction produces for the SEPA profile.
     */
    private suspend fun resumeWithPaymentMethods(
        activity: AppCompatActivity,
        result: PayTokenState.SuccessSepa,
        continuation: Continuation<PayTokenResult3>
    ) {
        continuation.resume(handlePaymentMethodsAction(activity, result.profile))
    }

    /**
     * After a PIN mismatch, the payment state load starts again and its result becomes the result
     * of this call.
     */
    private suspend fun retryStartPaymentState(
        activity: AppCompatActivity,
        continuation: Continuation<PayTokenResult3>
    ) {
        continuation.resume(startPaymentStateLoad(activity))
    }

    /**
     * Dismissing card setup ends the flow with UserCanceled.
     */
    private class ResumeWithResultCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithResult()

        private fun resumeWithResult() {
            continuation.resume(PayTokenResult3.UserCanceled)
        }
    }

    /**
     * Card-setup completion callback. It is constructed only in the NoPaymentMethodCard branch,
     * which is why the cast in launchPayment holds; any other state would throw
     * ClassCastException.
     */
    private class LaunchPaymentCallback(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val result: PayTokenState,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = launchPayment()

        private fun launchPayment() {
            handler.createPinAction(
                activity = activity,
                payToken = result as PayTokenState.NoPaymentMethodCard,
                continuation = continuation
            )
        }
    }

    /**
     * Resumes with ExpiredMainPaymentMethodError, the same value ResumeWithCancelledCallback uses,
     * so the caller cannot tell the two apart.
     */
    private class ResumeWithDismissedCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithDismissed()

        private fun resumeWithDismissed() {
            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
        }
    }

    /**
     * Ends with the same ExpiredMainPaymentMethodError as ResumeWithDismissedCallback.
     */
    private class ResumeWithCancelledCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithCancelled()

        private fun resumeWithCancelled() {
            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
        }
    }

    /**
     * Opens the card web view with no token. On expiry, isUnsubscribed selects the outcome: false
     * ends with ExpiredMainPaymentMethodError, and true restarts the state load through
     * startPaymentStateLoad.
     */
    private class StartCardPaymentAction(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = startCardPayment()

        private fun startCardPayment() {
            handler.navigator.openWebView(
                activity = activity,
                token = null,
                paymentType = PaymentType.Card,
                paymentTokenId = handler.paymentTokenId,
                onExpired = { isUnsubscribed ->
                    activity.lifecycleScope.launch {
                        if (!isUnsubscribed) {
                            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
                        } else {
                            continuation.resume(handler.startPaymentStateLoad(activity))
                        }
                    }
                }
            )
        }
    }

    /**
     * Lets the user pick a card from a state that has already been loaded. paymentMethodsState
     * must be PaymentMethodsState.Loaded, or the cast inside throws. SEPA entries are left out by
     * passing an empty list.
     */
    private class ResolvePaymentAction(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val paymentMethodsState: PaymentMethodsState,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = launchResolution()

        private fun launchResolution() {
            activity.lifecycleScope.launch {
                val paymentMethods = PaymentMethods(
                    cards = (paymentMethodsState as PaymentMethodsState.Loaded).cards,
                    sepas = emptyList()
                )
                // Suspends until the selection sheet returns one of the PayTokenResult outcomes
                // mapped below.
                val selection = handler.navigator.showPaymentMethodSelection(
                    fragmentManager = activity.supportFragmentManager,
                    paymentTokenId = handler.paymentTokenId,
                    externalId = null,
                    paymentMethods = paymentMethods,
                )

                // The selected card becomes the main payment method before continuing
                if (selection is PayTokenResult.Success2) {
                    val updatedCardModel = selection.cardModel
                    handler.updatePaymentMethodUseCase.execute(
                        id = updatedCardModel.id,
                        updatedAlias = updatedCardModel.alias,
                        isMain = true
                    )
                }

                val finalResult = when (selection) {
                    is PayTokenResult.Success2 -> {
                        // A chosen card still has to pass the notification check before its pay
                        // token is built.
                        handler.ensureNotificationsEnabledAction(activity, selection.cardModel)
                    }

                    // Cancelling here gives ExpiredMainPaymentMethodError, not UserCanceled.
                    // resolvePaymentResult handles a cancelled selection the other way.
                    PayTokenResult.Canceled -> PayTokenResult3.ExpiredMainPaymentMethodError
                    PayTokenResult.TechnicalError -> PayTokenResult3.TechnicalError
                    PayTokenResult.ProfileBlocked -> PayTokenResult3.ProfileBlocked
                }
                continuation.resume(finalResult)
            }
        }
    }

    /**
     * Set by submitPayToken and read only when fetchAndBuildPayToken generates the QR. Until the
     * first submit it keeps its initial value.
     */
    private var userId: String = ""

    /**
     * Refuses to start when the activity is finishing, destroyed or has saved its state, and
     * returns UserCanceled. Showing fragments in that state would fail with IllegalStateException.
     * Otherwise it stores the ids, closes any open PIN screens and runs the full state load.
     */
    override suspend fun submitPayToken(
        activity: AppCompatActivity,
        userId: String,
        paymentTokenId: String
    ): PayTokenResult3 {
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved)
            return PayTokenResult3.UserCanceled

        // The ids must be stored before loading, because every later branch reads these fields and
        // not parameters.
        this.userId = userId
        this.paymentTokenId = paymentTokenId
        validatePin(activity)
        return fetchPaymentMethodsState(activity)
    }

    /**
     * Builds a card pay token only once notifications are allowed. If they are already enabled,
     * the token is built at once. Otherwise the permission flow is shown: its first two callbacks
     * end with UserCanceled and the third builds the token.
     */
    private suspend fun ensureNotificationsEnabled(
        activity: AppCompatActivity,
        cardModel: CardModel
    ): PayTokenResult3 =
        suspendCoroutine { continuation ->
            val notificationsGranted = NotificationManagerCompat.from(activity).run {
                notifications.areNotificationsEnabled(this)
            }

            if (notificationsGranted) {
                // fetchAndBuildPayToken suspends but this block does not, so a lifecycleScope
                // coroutine computes the value and resumes the continuation with it.
                activity.lifecycleScope.launch {
                    continuation.resume(
                        fetchAndBuildPayToken(
                            activity,
                            PaymentType.Card,
                            cardModel,
                            cardModel.cardBrand,
                            cardModel.isDefault
                        )
                    )
                }
            } else {
                // The literals provider and tracker go to the permission flow unchanged. Whatever
                // text and tracking they provide happens inside that flow.
                notifications.showPermissionFlow(
                    activity,
                    schwarzPayLiteralsProvider,
                    tracker,
                    { continuation.resume(PayTokenResult3.UserCanceled) },
                    { continuation.resume(PayTokenResult3.UserCanceled) },
                    {
                        activity.lifecycleScope.launch {
                            continuation.resume(
                                fetchAndBuildPayToken(
                                    activity,
                                    PaymentType.Card,
                                    cardModel,
                                    cardModel.cardBrand,
                                    cardModel.isDefault
                                )
                            )
                        }
                    },
                )
            }
        }

    /**
     * Resolves a SEPA profile in three cases. If cards is non-empty, its MFA status is checked. If
     * there are no cards and no payment methods, the add-method sheet is shown. If there are no
     * cards but payment methods exist, the flow goes straight to PIN validation. The security
     * profiler is initialised before any of these.
     */
    private suspend fun handlePaymentMethods(
        activity: AppCompatActivity,
        paymentProfile: PaymentProfile
    ): PayTokenResult3 =
        suspendCoroutine { continuation ->
            securityIdProfilerHelper.init(activity)
            // This case covers both a null and an empty cards list, so both take the
            // isHasPaymentMethods branches below.
            if (!paymentProfile.cards.isNullOrEmpty()) {
                val sepaForEstablished: SepaVerificationMethod =
                    checkSepaCanPayErrors.resolve(paymentProfile.cards)
                when (sepaForEstablished) {
                    // No MFA problem, so the user enters the PIN for Iban; on Success2 the Iban
                    // pay token is fetched and built.
                    SepaVerificationMethod.SepaNoErrors -> {
                        activity.lifecycleScope.launch {
                            val pinResult = validateUserPin.launchPayToken(
                                activity,
                                paymentTokenId,
                                PaymentType.Iban,
                                PayTokenType.GetPaymentToken
                            )

                            when (pinResult) {
                                PayTokenError.Success2 -> {
                                    activity.lifecycleScope.launch {
                                        // resolvePaymentResult suspends and may show further
                                        // sheets, so it runs in a fresh lifecycleScope coroutine
                                        // before resuming.
                                        continuation.resume(resolvePaymentResult(activity, PaymentType.Iban))
                                    }
                                }
                                PayTokenError.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
                                PayTokenError.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
                                PayTokenError.ProfileDeleted -> continuation.resume(PayTokenResult3.ProfileDeleted)
                                PayTokenError.ProfileNotFoundError -> continuation.resume(PayTokenResult3.UserCanceled)
                                PayTokenError.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
                                PayTokenError.ProfileBlocked -> continuation.resume(PayTokenResult3.ProfileBlocked)
                            }
                        }
                    }
                    // Returns NoMFAError directly, without showing an error sheet or tracking
                    // anything.
                    SepaVerificationMethod.NoMfa -> continuation.resume(PayTokenResult3.NoMFAError)
                    // The failure is tracked, then the error sheet is shown with no retry action
                    // (null). Closing it gives UserCanceled.
                    SepaVerificationMethod.MfaFailed -> {
                        tracker.trackSepaError()
                        navigator.showSepaError(activity, sepaForEstablished, null) {
                            continuation.resume(PayTokenResult3.UserCanceled)
                        }
                    }
                    // The only MFA state that offers a retry. Its action starts SEPA verification;
                    // closing the sheet gives UserCanceled.
                    SepaVerificationMethod.MfaRequired -> {
                        tracker.trackSepaError()
                        navigator.showSepaError(
                            activity,
                            sepaForEstablished,
                            {
                                // Retry action: start the SEPA verification and reload the state afterwards
                                navigator.startSepaVerification(
                                    activity,
                                    paymentTokenId,
                                    {
                                        // Once verification succeeds, the whole state is reloaded
                                        // from the profile request, so the new MFA status is
                                        // checked again and the old one is not reused.
                                        activity.lifecycleScope.launch {
                                            continuation.resume(fetchPaymentMethodsState(activity))
                                        }
                                    },
                                    { continuation.resume(PayTokenResult3.UserCanceled) }
                                )
                            }
                        ) {
                            continuation.resume(PayTokenResult3.UserCanceled)
                        }
                    }
                    // These three states show the error sheet without calling trackSepaError,
                    // unlike MfaFailed and MfaRequired.
                    SepaVerificationMethod.MfaExpired,
                    SepaVerificationMethod.MfaPending,
                    SepaVerificationMethod.MfaRejected -> {
                        navigator.showSepaError(activity, sepaForEstablished, null) {
                            continuation.resume(PayTokenResult3.UserCanceled)
                        }
                    }
                }
            } else if (!paymentProfile.isHasPaymentMethods) {
                // Example: configurationStatus NOT_CONFIGURED gives STATE_NOT_CONFIGURED; any
                // other status gives STATE_NO_CARDS_AVAILABLE.
                val state =
                    if (paymentProfile.configurationStatus == ConfigurationStatus.NOT_CONFIGURED) PayTokenState.STATE_NOT_CONFIGURED
                    else PayTokenState.STATE_NO_CARDS_AVAILABLE

                // The sheet's first callback cancels. The second opens the add-method flow for
                // Iban.
                navigator.showPaymentMethodSelection(
                    activity.supportFragmentManager,
                    PreauthSheet.Origin.PAY_TOKEN,
                    paymentTokenId,
                    PaymentType.Iban,
                    state,
                    { continuation.resume(PayTokenResult3.UserCanceled) },
                    {
                        // After a method has been added, the state is loaded again from the start,
                        // so the new method goes through the branches of this flow.
                        navigator.launchAddPaymentMethod(activity, null, PaymentType.Iban, paymentTokenId) {
                            activity.lifecycleScope.launch {
                                continuation.resume(fetchPaymentMethodsState(activity))
                            }
                        }
                    }
                )
            } else {
                // Payment methods exist but cards is empty, so MFA resolution is skipped and PIN
                // validation for Iban runs directly.
                activity.lifecycleScope.launch {
                    val pinResult = validateUserPin.launchPayToken(
                        activity,
                        paymentTokenId,
                        PaymentType.Iban,
                        PayTokenType.GetPaymentToken
                    )

                    when (pinResult) {
                        PayTokenError.Success2 -> {
                            activity.lifecycleScope.launch {
                                continuation.resume(resolvePaymentResult(activity, PaymentType.Iban))
                            }
                        }
                        PayTokenError.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
                        PayTokenError.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
                        PayTokenError.ProfileDeleted -> continuation.resume(PayTokenResult3.ProfileDeleted)
                        PayTokenError.ProfileNotFoundError -> continuation.resume(PayTokenResult3.UserCanceled)
                        PayTokenError.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
                        PayTokenError.ProfileBlocked -> continuation.resume(PayTokenResult3.ProfileBlocked)
                    }
                }
            }
        }

    /**
     * Requests the profile state for the current paymentTokenId and sends each response type to
     * its flow. The four error responses map directly to PayTokenResult3 values. All work runs in
     * lifecycleScope, and the suspended caller waits for the continuation.
     */
    private suspend fun loadPaymentState(activity: AppCompatActivity): PayTokenResult3 =
        suspendCoroutine { continuation ->
            activity.lifecycleScope.launch {
                when (val response = getProfilePayTokenUseCase.requestToken(paymentTokenId)) {
                    is PayTokenResult4.NoPaymentMethodCard -> {
                        // Only a new profile paying by card gets onboarding. For example,
                        // isNewProfile true with Iban skips onboarding and shows the selection
                        // sheet with STATE_NO_CARDS_AVAILABLE.
                        if (response.isNewProfile && response.paymentType == PaymentType.Card) {
                            navigator.startCardOnboarding(
                                response.onboardingData,
                                PaymentType.Card,
                                paymentTokenId,
                                activity,
                                { continuation.resume(PayTokenResult3.UserCanceled) },
                                { handlePinFlow(activity, response, continuation) }
                            )
                            // Returning here stops the selection sheet below from opening as well
                            // as the onboarding.
                            return@launch
                        }

                        // Both onboarding and this sheet continue into handlePinFlow, which
                        // creates or validates the PIN depending on isNewProfile.
                        navigator.showPaymentMethodSelection(
                            activity.supportFragmentManager,
                            PreauthSheet.Origin.PAY_TOKEN,
                            paymentTokenId,
                            response.paymentType,
                            PayTokenState.STATE_NO_CARDS_AVAILABLE,
                            { continuation.resume(PayTokenResult3.UserCanceled) },
                            { handlePinFlow(activity, response, continuation) }
                        )
                    }

                    is PayTokenResult4.SuccessCard -> {
                        // resolvePaymentResult suspends and can open sheets, so it runs in its own
                        // coroutine before resuming.
                        activity.lifecycleScope.launch {
                            val result = resolvePaymentResult(activity, response.paymentType)
                            continuation.resume(result)
                        }
                    }

                    is PayTokenResult4.SuccessSepa -> {
                        activity.lifecycleScope.launch {
                            continuation.resume(
                                handlePaymentMethods(
                                    activity,
                                    response.profile
                                )
                            )
                        }
                    }

                    // Error responses need no UI and resume at once with the matching result.
                    PayTokenResult4.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
                    PayTokenResult4.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
                    PayTokenResult4.ProfileBlockedError -> continuation.resume(PayTokenResult3.ProfileBlocked)
                    PayTokenResult4.VersionNotSupportedError -> continuation.resume(PayTokenResult3.VersionNotSupported)
                }
            }
        }

    /**
     * Fetches the payment method for the given type and turns the outcome into a final result.
     * Card results first pass the notification check, Iban builds its token directly, and expired
     * or ambiguous methods ask the user first.
     */
    private suspend fun resolvePaymentResult(
        activity: AppCompatActivity,
        paymentType: PaymentType
    ): PayTokenResult3 =
        when (val result = getPaymentMethodsPayTokenUseCaseUseCase.fetchPayToken(paymentType)
        ) {
            is PayTokenResult.SuccessIban -> fetchAndBuildPayToken(
                activity,
                PaymentType.Iban,
                result.sepaIban,
                null,
                null
            )
            is PayTokenResult.Success2 -> ensureNotificationsEnabled(
                activity,
                result.cardModel
            )
            is PayTokenResult.ExpiredPaymentMethods ->
                if (result.expiredPaymentMethods.size == 1) {
                    // When exactly one method has expired, the sheet's second action reloads the
                    // whole state. Its first action gives UserCanceled.
                    suspendCoroutine { continuation ->
                        navigator.showExpiredPaymentMethod(
                            activity.supportFragmentManager,
                            ExpiredPaymentMethodSheet(),
                            { continuation.resume(PayTokenResult3.UserCanceled) },
                            {
                                activity.lifecycleScope.launch {
                                    continuation.resume(fetchPaymentMethodsState(activity))
                                }
                            }
                        )
                    }
                } else {
                    // Any other count uses the one-button sheet. Its action continues with the
                    // first expired method in list order; for example, with two expired cards the
                    // first one is used.
                    suspendCoroutine { continuation ->
                        navigator.showExpiredPaymentMethodOneButton(
                            activity.supportFragmentManager,
                            ExpiredPaymentMethodOneButtonSheet(),
                            { continuation.resume(PayTokenResult3.UserCanceled) },
                            {
                                activity.lifecycleScope.launch {
                                    continuation.resume(
                                        ensureNotificationsEnabled(activity, result.expiredPaymentMethods.first())
                                    )
                                }
                            }
                        )
                    }
                }
            // GenericError and TechnicalError both give TechnicalError.
            PayTokenResult.GenericError -> PayTokenResult3.TechnicalError
            PayTokenResult.ConnectionError -> PayTokenResult3.ConnectionError
            PayTokenResult.TechnicalError -> PayTokenResult3.TechnicalError
            is PayTokenResult.PaymentMethodSelectionRequired -> {
                // This selection suspends directly and offers cards only. A chosen card still goes
                // through the notification check.
                val selection = navigator.selectPaymentMethod(
                    activity.supportFragmentManager,
                    paymentTokenId,
                    null,
                    PaymentMethods(result.paymentMethods, emptyList())
                )
                when (selection) {
                    is PaymentMethodSelectionResult.Success -> ensureNotificationsEnabled(activity, selection.cardModel)
                    PaymentMethodSelectionResult.Canceled -> PayTokenResult3.UserCanceled
                    PaymentMethodSelectionResult.TechnicalError -> PayTokenResult3.TechnicalError
                    PaymentMethodSelectionResult.ProfileBlocked -> PayTokenResult3.ProfileBlocked
                }
            }
        }

    /**
     * Generates the QR model for the chosen method from the stored userId and paymentTokenId. Card
     * payments are wrapped directly; any other type goes through the credit-limit check.
     */
    private suspend fun fetchAndBuildPayToken(
        activity: AppCompatActivity,
        paymentType: PaymentType,
        paymentMethod: PaymentMethod,
        cardBrand: CardBrand?,
        isDefault: Boolean?
    ): PayTokenResult3 {
        // A failed Result returns from the whole method with a mapped error, so no result is built
        // without a QR model.
        val qrModel = getGeneratePaymentQrUseCase.execute(
            userId = userId,
            paymentTokenId = paymentTokenId,
            paymentMethodId = paymentMethod.id
        ).getOrElse { return mapErrorToResult(it) }

        return if (paymentType == PaymentType.Card) {
            // A null brand becomes VISA and a null isDefault becomes false. For example, (null,
            // null) builds a VISA card that is not the default.
            buildPayTokenResult(paymentMethod, qrModel, cardBrand ?: CardBrand.VISA, isDefault == true)
        } else {
            checkBalanceAndSubmit(activity, paymentMethod, qrModel)
        }
    }

    /**
     * Continues after onboarding or the selection sheet. A new profile creates a PIN first; an
     * existing profile validates its PIN. In both cases the user then adds a payment method, and
     * the state is reloaded.
     */
    private fun handlePinFlow(
        activity: AppCompatActivity,
        response: PayTokenResult4.NoPaymentMethodCard,
        continuation: Continuation<PayTokenResult3>
    ) {
        if (response.isNewProfile) {
            // CreatePinResult has two outcomes here. Success opens the add-method flow with a
            // success message; Canceled ends with UserCanceled.
            navigator.showCreatePin(activity, paymentTokenId, response.paymentType) { createPinResult ->
                when (createPinResult) {
                    CreatePinResult.Success -> {
                        navigator.launchAddPaymentMethod(
                            activity,
                            schwarzPayLiteralsProvider.get("lidlpay_pin_success"),
                            response.paymentType,
                            paymentTokenId
                        ) {
                            activity.lifecycleScope.launch {
                                // Reloading goes through loadPaymentState again, so the newly
                                // added method is resolved by the normal branches.
                                continuation.resume(fetchPaymentMethodsState(activity))
                            }
                        }
                    }
                    CreatePinResult.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
                }
            }
        } else {
            // An existing profile must pass PIN validation for the response's payment type before
            // it can add a method.
            activity.lifecycleScope.launch {
                val pinResult = validateUserPin.launchPayToken(
                    activity,
                    paymentTokenId,
                    response.paymentType,
                    PayTokenType.GetPaymentToken
                )

                when (pinResult) {
                    PayTokenError.Success2 -> {
                        navigator.launchAddPaymentMethod(activity, null, response.paymentType, paymentTokenId) {
                            activity.lifecycleScope.launch {
                                continuation.resume(fetchPaymentMethodsState(activity))
                            }
                        }
                    }
                    PayTokenError.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
                    PayTokenError.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
                    PayTokenError.ProfileDeleted -> continuation.resume(PayTokenResult3.ProfileDeleted)
                    PayTokenError.ProfileNotFoundError -> continuation.resume(PayTokenResult3.UserCanceled)
                    PayTokenError.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
                    PayTokenError.ProfileBlocked -> continuation.resume(PayTokenResult3.ProfileBlocked)
                }
            }
        }
    }

    /**
     * Only NetworkException counts as a connection problem; every other Throwable becomes
     * TechnicalError.
     */
    private fun mapErrorToResult(e: Throwable): PayTokenResult3 =
        if (e is NetworkException) PayTokenResult3.ConnectionError
        else PayTokenResult3.TechnicalError

    /**
     * Wraps the QR and card details as SuccessCard. An empty QR string gives TechnicalError, so a
     * success never carries an empty QR.
     */
    private fun buildPayTokenResult(
        paymentMethod: PaymentMethod,
        qrModel: QrModel,
        cardBrand: CardBrand,
        isDefault: Boolean
    ): PayTokenResult3 {
        if (qrModel.paymentQR.isEmpty())
            return PayTokenResult3.TechnicalError

        return PayTokenResult3.SuccessCard(
            qrModel.paymentQR,
            SchwarzPaymentCard(
                paymentMethod.id,
                paymentMethod.number,
                paymentMethod.alias,
                cardBrand,
                isDefault
            )
        )
    }

    // Without a positive credit limit the user is sent to the payment methods screen instead
    private suspend fun checkBalanceAndSubmit(
        activity: AppCompatActivity,
        paymentMethod: PaymentMethod,
        qrModel: QrModel
    ): PayTokenResult3 =
        if (qrModel.creditLimit == null || qrModel.creditLimit > BigDecimal.ZERO) {
            // The same empty-QR rule as for cards, applied after the credit-limit check.
            if (qrModel.paymentQR.isEmpty())
                PayTokenResult3.TechnicalError
            else {
                PayTokenResult3.SuccessSepa(
                    qrModel.paymentQR,
                    SchwarzPaymentSepa(
                        paymentMethod.number,
                        paymentMethod.alias,
                        qrModel.creditLimit,
                        qrModel.currency
                    )
                )
            }
        } else {
            // A zero or negative limit, such as 0 or -5, opens the payment methods screen and ends
            // with UserCanceled. A null limit or a limit such as 20 takes the success branch
            // above.
            navigator.loadPaymentMethods(activity)
            PayTokenResult3.UserCanceled
        }

    /**
     * Only calls dismissAll on the PIN launcher; no PIN is checked here.
     */
    private fun validatePin(activity: AppCompatActivity) {
        validateUserPin.dismissAll(activity)
    }

    /**
     * Reloads from the profile request. Flows call this after adding a method, completing
     * verification or replacing an expired method.
     */
    private suspend fun fetchPaymentMethodsState(activity: AppCompatActivity): PayTokenResult3 {
        return loadPaymentState(activity)
    }
}
