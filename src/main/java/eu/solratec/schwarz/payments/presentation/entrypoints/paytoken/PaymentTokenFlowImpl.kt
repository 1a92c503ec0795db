/*
 * Drives an interactive Android flow that ends in a SchwarzPaymentTokenResult for either a card or
 * an IBAN (SEPA) payment method. requestPaymentToken stores loyaltyId and customer, and runFlow
 * then loads the profile state. Card profiles go to payment-method selection. SEPA profiles first
 * pass error-state checks and PIN validation, and profiles without methods are sent through
 * onboarding screens that rerun the whole flow from profile loading. Navigator callbacks are
 * bridged into suspending functions with suspendCoroutine, and suspend work started inside those
 * callbacks runs in activity.lifecycleScope. buildPaymentToken generates the QR token and maps it
 * to a card or SEPA result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethodModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.model.QrModel
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCase
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodUIData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonUIData
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.CheckSepaCanPayErrorStatesUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaCanPayErrorStateState
import eu.solratec.schwarz.payments.presentation.pay.preauth.StartLongProcessUIData
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements PaymentTokenFlow as a chain of private suspend steps that share the activity passed
 * to requestPaymentToken and the two stored customer fields; updatePaymentMethodUseCase is held
 * here but not called by any of the shown methods.
 */
@Suppress("LongParameterList")
internal class PaymentTokenFlowImpl(
    private val getGeneratePaymentQrUseCase: GeneratePaymentQrUseCase,
    private val schwarzPayLiteralsProvider: SchwarzPayLiteralsProvider,
    private val validateUserPin: ValidateUserPin,
    private val tracker: Tracker,
    private val getProfilePayTokenUseCase: GetProfilePayTokenUseCase,
    private val getPaymentMethodsPayTokenUseCaseUseCase: GetPaymentMethodsPayTokenUseCase,
    private val navigator: Navigator,
    private val notifications: RequestNotificationsUseCase,
    private val checkSepaCanPayErrors: CheckSepaCanPayErrorStatesUseCase,
    private val securityIdProfilerHelper: SecurityIdProfilerHelper,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase
) : PaymentTokenFlow {

    /**
     * Set by requestPaymentToken before the flow starts and read by buildPaymentToken as the
     * loyaltyId for QR generation; it keeps the value of the latest request.
     */
    private var loyaltyId: String = ""
    /**
     * Set by requestPaymentToken and then read by every step that needs the customer: profile
     * loading, PIN validation, card selection, onboarding screens and QR generation.
     */
    private var customer: String = ""

    /**
     * Called once per accepted request, just before runFlow, so the PIN prompt handling in
     * validateUserPin is prepared before any PIN check in the flow.
     */
    private fun resetPin(activity: AppCompatActivity) {
        validateUserPin.showPinPrompt(activity)
    }

    /**
     * Serves as the re-entry point after onboarding steps (address verification, SEPA start,
     * expired-card replacement), so each rerun starts again from profile loading and not from the
     * screen that triggered it.
     */
    private suspend fun runFlow(activity: AppCompatActivity): SchwarzPaymentTokenResult =
        runPaymentFlow(activity)

    /**
     * Builds a card token only after notifications are allowed. If they are already allowed, it
     * goes straight to the token; otherwise it asks for them, and the first two callbacks resolve
     * as UserCanceled while the third builds the token.
     */
    private suspend fun processCard(
        activity: AppCompatActivity,
        cardModel: CardModel
    ): SchwarzPaymentTokenResult = suspendCoroutine { continuation ->
        val notificationManager = NotificationManagerCompat.from(activity)
        // NotificationManagerCompat is derived from the activity, so the permission check reflects
        // the current app settings at the time this card is processed.
        if (notifications.areNotificationsAllowed(notificationManager)) {
            // The suspendCoroutine block is not a suspend context, so the suspending
            // buildPaymentToken call has to run in a coroutine launched on the activity's
            // lifecycleScope.
            activity.lifecycleScope.launch {
                continuation.resume(
                    buildPaymentToken(
                        activity,
                        PaymentType.Card,
                        cardModel,
                        cardModel.cardBrand,
                        cardModel.isAboutToExpire
                    )
                )
            }
        } else {
            // Passes the literals provider and tracker along so the request screen can show texts
            // and record events. This call's own result is not used; the outcome arrives only
            // through the three callbacks.
            notifications.requestNotifications(
                activity,
                schwarzPayLiteralsProvider,
                tracker,
                { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                {
                    activity.lifecycleScope.launch {
                        continuation.resume(
                            buildPaymentToken(
                                activity,
                                PaymentType.Card,
                                cardModel,
                                cardModel.cardBrand,
                                cardModel.isAboutToExpire
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Resolves a SEPA profile. It starts security profiling first and then branches on whether the
     * profile carries errors. Error states either show a blocking error screen, end with
     * NoMFAError, or lead to PIN validation. Profiles without errors go to PIN validation when
     * they have methods, or to onboarding when they do not.
     */
    private suspend fun handleProfile(
        activity: AppCompatActivity,
        paymentProfile: PaymentProfile
    ): SchwarzPaymentTokenResult = suspendCoroutine { continuation ->
        securityIdProfilerHelper.startProfiling(activity)
        // A null errors list and an empty one both take the no-error branch below, so only a
        // non-empty list is resolved into a SepaCanPayErrorStateState.
        if (!paymentProfile.errors.isNullOrEmpty()) {
            when (val state = checkSepaCanPayErrors.resolveState(paymentProfile.errors)) {
                // Even though errors were present, SepaNoErrors is treated like a clean profile
                // and goes through the same PIN validation and method selection as the else branch
                // further down.
                SepaCanPayErrorStateState.SepaNoErrors -> {
                    activity.lifecycleScope.launch {
                        when (
                            validateUserPin.validatePin(
                                activity,
                                customer,
                                PaymentType.Iban,
                                FlowOrigin.GetPaymentToken
                            )
                        ) {
                            // Only a successful PIN check leads on to selectPaymentMethod for
                            // Iban. The nested launch is needed because selectPaymentMethod
                            // suspends and the result has to be passed to the outer continuation.
                            ValidatePinResult.Success -> activity.lifecycleScope.launch {
                                continuation.resume(selectPaymentMethod(activity, PaymentType.Iban))
                            }

                            ValidatePinResult.ConnectionError ->
                                continuation.resume(SchwarzPaymentTokenResult.ConnectionError)

                            ValidatePinResult.TechnicalError ->
                                continuation.resume(SchwarzPaymentTokenResult.TechnicalError)

                            ValidatePinResult.ProfileDeleted ->
                                continuation.resume(SchwarzPaymentTokenResult.ProfileDeleted)

                            // A missing profile after the PIN step is reported to the caller as
                            // UserCanceled, the same as an explicit cancel, not as an error.
                            ValidatePinResult.ProfileNotFoundError ->
                                continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                            ValidatePinResult.Canceled ->
                                continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                            ValidatePinResult.ProfileBlocked ->
                                continuation.resume(SchwarzPaymentTokenResult.ProfileBlocked)
                        }
                    }
                }

                // Resolves at once without showing any screen, so the caller gets NoMFAError and
                // the pending profiling is the only side effect.
                SepaCanPayErrorStateState.NoMFA -> continuation.resume(SchwarzPaymentTokenResult.NoMFAError)

                // For this state the error screen gets no address-continue action, so the only way
                // this continuation resumes is through onCancelled, which reports UserCanceled.
                SepaCanPayErrorStateState.AddressAndEmail -> {
                    if (state == SepaCanPayErrorStateState.AddressAndEmail) tracker.trackAddAddressShown()
                    navigator.showSepaCanPayError(
                        sepaCanPayErrorStateState = state,
                        onAddressContinue = null,
                        onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                        context = activity
                    )
                }

                // Address is the only error state with a way forward. Continuing opens the
                // verification result; success reruns the full flow, and error resolves as
                // UserCanceled.
                SepaCanPayErrorStateState.Address -> {
                    tracker.trackAddAddressShown()
                    navigator.showSepaCanPayError(
                        sepaCanPayErrorStateState = state,
                        onAddressContinue = {
                            navigator.showVerificationResult(
                                activity = activity,
                                customer = customer,
                                success = {
                                    activity.lifecycleScope.launch {
                                        // Reruns from profile loading so that the newly added
                                        // address is seen in a fresh profile state, and the result
                                        // of that whole pass becomes this call's result.
                                        continuation.resume(runFlow(activity))
                                    }
                                },
                                error = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) }
                            )
                        },
                        onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                        context = activity
                    )
                }

                // These three states share one error screen that has only a cancel path. The
                // continuation is resumed only when the user cancels, and the result is then
                // UserCanceled.
                SepaCanPayErrorStateState.Email,
                SepaCanPayErrorStateState.PriskBlocked,
                SepaCanPayErrorStateState.PriskPendingValidation -> navigator.showSepaCanPayError(
                    sepaCanPayErrorStateState = state,
                    onAddressContinue = null,
                    onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                    context = activity
                )
            }
        } else {
            // A profile without errors but also without payment methods is sent into onboarding
            // (long process, then SEPA start), and the flow then reruns. Profiles with methods go
            // to PIN validation instead.
            if (!paymentProfile.hasPaymentMethods) {
                navigator.showLongProcess(
                    supportFragmentManager = activity.supportFragmentManager,
                    data = StartLongProcessUIData.CardProcess,
                    customer = customer,
                    paymentType = PaymentType.Iban,
                    profileStatusForAnalytics = ProfileStatusForAnalytics.STATE_NOT_CONFIGURED.takeIf {
                        // takeIf keeps STATE_NOT_CONFIGURED only when the profile status is
                        // NOT_CONFIGURED; for any other status it returns null, and the elvis
                        // operator falls back to STATE_NO_CARDS_AVAILABLE.
                        paymentProfile.profileStatus == ProfileStatus.NOT_CONFIGURED
                    } ?: ProfileStatusForAnalytics.STATE_NO_CARDS_AVAILABLE,
                    onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                    onContinue = {
                        navigator.showSepaStart(
                            activity,
                            startMessage = null,
                            paymentType = PaymentType.Iban,
                            customer = customer,
                            onContinue = { _ ->
                                activity.lifecycleScope.launch {
                                    // After SEPA setup finishes, the flow restarts from profile
                                    // loading, so a profile that now has a method takes the PIN
                                    // branch on that pass.
                                    continuation.resume(runFlow(activity))
                                }
                            }
                        )
                    }
                )
            } else {
                // Has the same PIN-result mapping as the SepaNoErrors branch above. Both
                // ProfileNotFoundError and Canceled resolve as UserCanceled.
                activity.lifecycleScope.launch {
                    when (
                        validateUserPin.validatePin(
                            activity,
                            customer,
                            PaymentType.Iban,
                            FlowOrigin.GetPaymentToken
                        )
                    ) {
                        ValidatePinResult.Success -> activity.lifecycleScope.launch {
                            continuation.resume(selectPaymentMethod(activity, PaymentType.Iban))
                        }

                        ValidatePinResult.ConnectionError ->
                            continuation.resume(SchwarzPaymentTokenResult.ConnectionError)

                        ValidatePinResult.TechnicalError ->
                            continuation.resume(SchwarzPaymentTokenResult.TechnicalError)

                        ValidatePinResult.ProfileDeleted ->
                            continuation.resume(SchwarzPaymentTokenResult.ProfileDeleted)

                        ValidatePinResult.ProfileNotFoundError ->
                            continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                        ValidatePinResult.Canceled ->
                            continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                        ValidatePinResult.ProfileBlocked ->
                            continuation.resume(SchwarzPaymentTokenResult.ProfileBlocked)
                    }
                }
            }
        }
    }

    /**
     * Loads the profile state for the stored customer and dispatches on it. Card profiles without
     * a method go through onboarding. Ready card profiles go to method selection, and SEPA
     * profiles go to handleProfile. Error states map one to one onto result values.
     */
    private suspend fun runPaymentFlow(activity: AppCompatActivity): SchwarzPaymentTokenResult =
        suspendCoroutine { continuation ->
            activity.lifecycleScope.launch {
                // loadProfileState suspends, which is why the whole dispatch runs in a launched
                // coroutine inside suspendCoroutine.
                when (val state = getProfilePayTokenUseCase.loadProfileState(customer)) {
                    is PaymentProfileState.NoPaymentMethodCard -> {
                        // Only a new profile whose payment type is Card gets the pay-token intro
                        // screen. Every other NoPaymentMethodCard case gets the long-process
                        // screen. Both continue into handleNoPaymentMethodCard with this same
                        // continuation, which that method later resumes.
                        if (state.isNewProfile && state.paymentType == PaymentType.Card) {
                            navigator.showPayTokenFlow(
                                countryHasOnlyStore = state.countryHasOnlyStore,
                                paymentType = PaymentType.Card,
                                customer = customer,
                                activity = activity,
                                onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                                onContinue = { handleNoPaymentMethodCard(activity, state, continuation) }
                            )
                        } else {
                            navigator.showLongProcess(
                                supportFragmentManager = activity.supportFragmentManager,
                                data = StartLongProcessUIData.CardProcess,
                                customer = customer,
                                paymentType = state.paymentType,
                                profileStatusForAnalytics = ProfileStatusForAnalytics.STATE_NO_CARDS_AVAILABLE,
                                onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                                onContinue = { handleNoPaymentMethodCard(activity, state, continuation) }
                            )
                        }
                    }
                    is PaymentProfileState.SuccessCard -> activity.lifecycleScope.launch {
                        // A card profile that is ready skips PIN validation here and goes straight
                        // to payment-method selection for Card.
                        continuation.resume(selectPaymentMethod(activity, PaymentType.Card))
                    }
                    is PaymentProfileState.SuccessSepa -> activity.lifecycleScope.launch {
                        // handleProfile runs its own suspendCoroutine, so its result is awaited in
                        // a nested launch and then handed on to this continuation.
                        continuation.resume(handleProfile(activity, state.profile))
                    }
                    // The remaining profile states end the flow with the result of the same name;
                    // no screen is shown.
                    PaymentProfileState.ConnectionError ->
                        continuation.resume(SchwarzPaymentTokenResult.ConnectionError)
                    PaymentProfileState.TechnicalError ->
                        continuation.resume(SchwarzPaymentTokenResult.TechnicalError)
                    PaymentProfileState.ProfileBlockedError ->
                        continuation.resume(SchwarzPaymentTokenResult.ProfileBlocked)
                    // VersionNotSupportedError is mapped to VersionNotSupported so the caller can
                    // tell it apart from a technical error.
                    PaymentProfileState.VersionNotSupportedError ->
                        continuation.resume(SchwarzPaymentTokenResult.VersionNotSupported)
                }
            }
        }

    /**
     * Picks the method to tokenize based on the method state for the given type. Cards go through
     * card selection or processCard, which includes the notification gate. IBAN goes straight to
     * buildPaymentToken. Expired cards go through one of two sheets, and the error states map to
     * results.
     */
    private suspend fun selectPaymentMethod(
        activity: AppCompatActivity,
        paymentType: PaymentType
    ): SchwarzPaymentTokenResult {
        // For SuccessSepa, brand and expiry are passed as null. buildPaymentToken sends every
        // non-Card type to createSepaResult, which does not read them.
        return when (val state = getPaymentMethodsPayTokenUseCaseUseCase.loadPaymentMethodsState(paymentType)) {
            is PaymentMethodsState.NoDefaultCard ->
                selectCard(activity, state.cards)
            is PaymentMethodsState.SuccessCard ->
                processCard(activity, state.card)
            is PaymentMethodsState.SuccessSepa ->
                buildPaymentToken(activity, PaymentType.Iban, state.iban, null, null)
            is PaymentMethodsState.ExpiredCard -> {
                // With only the expired card, the one-button sheet adds a card and the flow reruns
                // from profile loading. With several cards, "select other" opens the card
                // selection, and "view token" resolves as UserCanceled.
                if (state.cards.size <= 1) {
                    // Note that a size of 0 also takes this one-button path, because the check is
                    // size <= 1. suspendCoroutine turns the sheet callbacks into this branch's
                    // return value.
                    suspendCoroutine { continuation ->
                        navigator.showExpiredPaymentMethodOneButton(
                            supportFragmentManager = activity.supportFragmentManager,
                            data = ExpiredPaymentMethodOneButtonUIData(),
                            onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                            onContinue = {
                                navigator.showSepaStart(
                                    activity = activity,
                                    startMessage = null,
                                    paymentType = PaymentType.Card,
                                    customer = customer,
                                    onContinue = { _ ->
                                        activity.lifecycleScope.launch {
                                            continuation.resume(runFlow(activity))
                                        }
                                    }
                                )
                            }
                        )
                    }
                } else {
                    // Here the continuation is resumed with selectCard's result, so a card picked
                    // from the list still passes through processCard and the notification gate.
                    suspendCoroutine { continuation ->
                        navigator.showExpiredPaymentMethod(
                            supportFragmentManager = activity.supportFragmentManager,
                            data = ExpiredPaymentMethodUIData(),
                            onCancelled = { continuation.resume(SchwarzPaymentTokenResult.UserCanceled) },
                            onContinue = {
                                activity.lifecycleScope.launch {
                                    continuation.resume(selectCard(activity, state.cards))
                                }
                            }
                        )
                    }
                }
            }
            // An empty card list is reported as TechnicalError, not as a reason to start
            // onboarding.
            PaymentMethodsState.EmptyCards -> SchwarzPaymentTokenResult.TechnicalError
            PaymentMethodsState.ConnectionError -> SchwarzPaymentTokenResult.ConnectionError
            PaymentMethodsState.TechnicalError -> SchwarzPaymentTokenResult.TechnicalError
        }
    }

    /** Lets the customer pick one of [cards] and goes on with the chosen one. */
    private suspend fun selectCard(
        activity: AppCompatActivity,
        cards: List<CardModel>
    ): SchwarzPaymentTokenResult =
        when (val selection = navigator.showCardSelection(
            supportFragmentManager = activity.supportFragmentManager,
            customer = customer,
            cardModel = null,
            list = PaymentMethods(cards, emptyList())
        )) {
            is CardSelectorResult.Success -> {
                // The chosen card goes through processCard, so the notification check also applies
                // to a card picked by hand.
                processCard(activity, selection.cardModel)
            }
            // The three non-success selector results map straight onto result values. A cancel in
            // the picker ends the whole flow as UserCanceled.
            CardSelectorResult.Canceled -> SchwarzPaymentTokenResult.UserCanceled
            CardSelectorResult.TechnicalError -> SchwarzPaymentTokenResult.TechnicalError
            CardSelectorResult.ProfileBlocked -> SchwarzPaymentTokenResult.ProfileBlocked
        }

    /**
     * Generates the QR token for the method and builds the result. A failed Result is mapped to
     * ConnectionError or TechnicalError. On success, Card gets a card result and any other type
     * gets a SEPA result.
     */
    private suspend fun buildPaymentToken(
        activity: AppCompatActivity,
        paymentType: PaymentType,
        method: PaymentMethodModel,
        carBrand: CardBrand?,
        cardIsAboutToExpire: Boolean?
    ): SchwarzPaymentTokenResult {
        // The QR request uses the stored loyaltyId and customer together with the method's id, so
        // requestPaymentToken must have set those fields first.
        val result = getGeneratePaymentQrUseCase.generatePaymentQr(
            loyaltyId = loyaltyId,
            customer = customer,
            paymentMethodId = method.id
        )
        // The early return handles the failure case, so the getOrThrow on the next line only runs
        // on a success and does not throw.
        result.exceptionOrNull()?.let { return mapConnectionError(it) }
        val qrData = result.getOrThrow()
        return when (paymentType) {
            // Missing card details get defaults. For example, carBrand null becomes
            // CardBrand.VISA, and cardIsAboutToExpire null becomes false because null == true is
            // false.
            PaymentType.Card -> buildCardResult(method, qrData, carBrand ?: CardBrand.VISA, cardIsAboutToExpire == true)
            else -> createSepaResult(activity, method, qrData)
        }
    }

    // Resumes the given continuation once the PIN step has finished.
    private fun handleNoPaymentMethodCard(
        activity: AppCompatActivity,
        card: PaymentProfileState.NoPaymentMethodCard,
        continuation: Continuation<SchwarzPaymentTokenResult>
    ) {
        // A new profile must create a PIN, while an existing one validates its PIN. Both paths
        // then open SEPA start with the profile's payment type and rerun the flow after it.
        if (card.isNewProfile) {
            navigator.openCreatePin(activity, customer, card.paymentType) {
                when (it) {
                    // After a PIN is created, SEPA start shows the text looked up by this key in
                    // the literals provider. The validation path below passes no start message.
                    CreatePinResult.Success -> navigator.showSepaStart(
                        activity = activity,
                        startMessage = schwarzPayLiteralsProvider.get("lidlpay_pin_success"),
                        paymentType = card.paymentType,
                        customer = customer,
                        onContinue = { _ ->
                            activity.lifecycleScope.launch {
                                continuation.resume(runFlow(activity))
                            }
                        }
                    )

                    // Cancelling PIN creation ends the whole flow as UserCanceled.
                    CreatePinResult.Canceled -> continuation.resume(SchwarzPaymentTokenResult.UserCanceled)
                }
            }
        } else {
            // validatePin suspends and this method is not a suspend function, so the check runs in
            // a coroutine on the activity's lifecycleScope.
            activity.lifecycleScope.launch {
                when (
                    validateUserPin.validatePin(
                        activity,
                        customer,
                        card.paymentType,
                        FlowOrigin.GetPaymentToken
                    )
                ) {
                    // A valid PIN leads to SEPA start, and then a rerun from profile loading, not
                    // to direct method selection.
                    ValidatePinResult.Success -> navigator.showSepaStart(
                        activity = activity,
                        startMessage = null,
                        paymentType = card.paymentType,
                        customer = customer,
                        onContinue = { _ ->
                            activity.lifecycleScope.launch {
                                continuation.resume(runFlow(activity))
                            }
                        }
                    )

                    ValidatePinResult.ConnectionError ->
                        continuation.resume(SchwarzPaymentTokenResult.ConnectionError)

                    ValidatePinResult.TechnicalError ->
                        continuation.resume(SchwarzPaymentTokenResult.TechnicalError)

                    ValidatePinResult.ProfileDeleted ->
                        continuation.resume(SchwarzPaymentTokenResult.ProfileDeleted)

                    ValidatePinResult.ProfileNotFoundError ->
                        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                    ValidatePinResult.Canceled ->
                        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

                    ValidatePinResult.ProfileBlocked ->
                        continuation.resume(SchwarzPaymentTokenResult.ProfileBlocked)
                }
            }
        }
    }

    /**
     * Only a ConnectionError throwable is reported as ConnectionError. Any other throwable, for
     * example an IllegalStateException, becomes TechnicalError.
     */
    private fun mapConnectionError(throwable: Throwable): SchwarzPaymentTokenResult =
        if (throwable is ConnectionError) SchwarzPaymentTokenResult.ConnectionError
        else SchwarzPaymentTokenResult.TechnicalError

    /**
     * An empty paymentQR string yields TechnicalError. Otherwise it returns SuccessCard with the
     * token and a card built from the method and the resolved brand and expiry flag.
     */
    private fun buildCardResult(
        method: PaymentMethodModel,
        qrData: QrModel,
        carBrand: CardBrand,
        cardIsAboutToExpire: Boolean
    ): SchwarzPaymentTokenResult = qrData.paymentQR
        .takeIf { it.isNotEmpty() }
        ?.let {
            SchwarzPaymentTokenResult.SuccessCard(
                paymentToken = qrData.paymentQR,
                card = SchwarzPaymentCard(
                    id = method.id,
                    number = method.number,
                    alias = method.alias,
                    cardBrand = carBrand,
                    isAboutToExpire = cardIsAboutToExpire
                )
            )
        }
        ?: SchwarzPaymentTokenResult.TechnicalError

    /**
     * Returns a SEPA success only when the credit limit allows it. Otherwise it opens the SEPA
     * address check and reports UserCanceled.
     */
    private suspend fun createSepaResult(
        activity: AppCompatActivity,
        method: PaymentMethodModel,
        qrData: QrModel
    ): SchwarzPaymentTokenResult {
        val creditLimit = qrData.creditLimit
        // A null or positive creditLimit takes the success path. For example, null or 50 gives
        // SuccessSepa, while 0 or -10 leads to checkSepaAddress and UserCanceled.
        val limitExceeded = creditLimit == null || creditLimit > BigDecimal.ZERO
        if (limitExceeded) {
            // As for cards, an empty paymentQR is reported as TechnicalError even when the credit
            // limit passes.
            return qrData.paymentQR
                .takeIf { it.isNotEmpty() }
                ?.let {
                    SchwarzPaymentTokenResult.SuccessSepa(
                        paymentToken = qrData.paymentQR,
                        sepa = SchwarzPaymentSepa(
                            number = method.number,
                            alias = method.alias,
                            creditLimit = creditLimit,
                            currency = qrData.currency
                        )
                    )
                }
                ?: SchwarzPaymentTokenResult.TechnicalError
        } else {
            // The address check is only opened, not awaited. This call returns UserCanceled right
            // away, without waiting for any result from that screen.
            navigator.checkSepaAddress(activity)
            return SchwarzPaymentTokenResult.UserCanceled
        }
    }

    /**
     * Entry point of the flow. It only starts when the activity can still host UI: its fragment
     * state is not saved, and it is neither finishing nor destroyed. Otherwise it returns
     * UserCanceled at once and leaves the stored fields unchanged.
     */
    override suspend fun requestPaymentToken(
        activity: AppCompatActivity,
        loyaltyId: String,
        customer: String
    ): SchwarzPaymentTokenResult =
        if (
            activity.supportFragmentManager.isStateSaved.not() &&
            activity.isFinishing.not() &&
            activity.isDestroyed.not()
        ) {
            // These fields must be set before resetPin and runFlow, because every later step reads
            // customer and buildPaymentToken reads loyaltyId.
            this@PaymentTokenFlowImpl.loyaltyId = loyaltyId
            this@PaymentTokenFlowImpl.customer = customer
            resetPin(activity)
            runFlow(activity)
        } else {
            // Any guard failure is reported as UserCanceled, so the caller cannot tell it apart
            // from a user cancel.
            SchwarzPaymentTokenResult.UserCanceled
        }
}
