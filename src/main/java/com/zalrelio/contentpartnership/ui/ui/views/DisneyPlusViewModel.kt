/*
 * Drives the subscription screens for a content partnership. It exposes the repository's state
 * flows and derives from them a summary state and a list of tier UI states. Choosing a tier builds
 * a temporary state and stores it in the repository: the tier, its payment options, the selected
 * index, an optionId and a status. onTokenApproved later uses that status to decide whether to
 * create, update or reactivate a subscription. Network calls run in viewModelScope behind a shared
 * loading animation and report failures through handleError, except one error code on a first
 * subscription, which starts a silent create retry and then a retry dialog.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReducedPricesAvailableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase
import com.zalrelio.contentpartnership.domain.MapDisneyPlusTierToUIStateUseCase
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.contentpartnership.ui.summary.SummaryState
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.utils.DisneyDialogEffect
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionDetail
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionType
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusSubscription
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionStateHandler
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.network.error.CrmNetworkErrorParser
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * The subscription, temporary and effect state lives in DisneyPlusRepository rather than here.
 * This class reads it through flows and changes it through repository calls, so the state is not
 * tied to this ViewModel's lifetime.
 */
@Suppress("TooManyFunctions", "LongParameterList")
@HiltViewModel
class DisneyPlusViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val remoteLogger: RemoteLogger,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val featuresManager: FeaturesManager,
    val privaTraDisneyPlusManager: PrivaTraDisneyPlusManager,
    private val disneyPlusAnalyticsManager: DisneyPlusAnalyticsManager,
    private val loadingAnimation: KLLoadingAnimation,
    val uiMapper: DisneyPlusUiMapper,
    private val mapDisneyPlusTierToUIStateUseCase: MapDisneyPlusTierToUIStateUseCase,
    val paymentSelectionDescriptionStateHandler: PaymentSelectionDescriptionStateHandler,
    private val disneyPlusUrlUseCase: GetDisneyPlusUrlUseCase,
    val disneyPlusReducedPricedAvailableUseCase : GetDisneyPlusReducedPricesAvailableUseCase,
    private val crmNetworkErrorParser: CrmNetworkErrorParser,
    private val xtraFeaturesManager: XtraFeaturesManager
) : ViewModel() {

    /**
     * Read-only view of the repository's subscription state. Methods such as onTierUpdate and
     * onTokenApproved read its current value synchronously.
     */
    val disneyPlusState: StateFlow<DisneyPlusState> = disneyPlusRepository.disneyPlusState

    /**
     * Holds the user's pending choice (tier, payment options, selected index, optionId, status).
     * It is null when nothing is chosen or after clearContentPartnershipData.
     */
    val temporaryStateFlow: StateFlow<DisneyPlusTemporaryState?> =
        disneyPlusRepository.temporaryDisneyPlusState

    /**
     * Holds the code of the last fetched subscription. It is set to null on fetch failure and by
     * clearSubscriptionValue.
     */
    private val _getSubscriptionFlow = MutableStateFlow<String?>(null)
    val getSubscriptionFlow: StateFlow<String?> = _getSubscriptionFlow

    val effects: SharedFlow<DisneyDialogEffect.ShowDialog?> = disneyPlusRepository.effects

    /**
     * Because of lazy, the flow is built and starts collecting eagerly only on first access. Until
     * both sources emit it holds the default state, and it falls back to the default again
     * whenever the temporary state is null.
     */
    val summaryStateFlow: StateFlow<SummaryState> by lazy {
        combine(disneyPlusState, temporaryStateFlow, ::combineSummaryInfo)
            .stateIn(viewModelScope, SharingStarted.Eagerly, getDefaultSummaryState())
    }

    /**
     * The temporary tier is read once per emission of disneyPlusState. A change to the temporary
     * state alone does not recompute this list.
     */
    val aboSelectionStateFlow: StateFlow<List<DisneyPlusTierUIState>> by lazy {
        disneyPlusState.map { state ->
            // The first subscription's tier plan is the selected one, else the temporary payment tier.
            mapDisneyPlusTierToUIStateUseCase(
                state.contentPartnership?.subscriptions?.firstOrNull()?.tierPlanId
                    ?: temporaryStateFlow.value?.paymentTier?.tierId
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList()
            )
    }

    /**
     * Delegates to a field on the repository, so the effect set after a successful subscription
     * call outlives this ViewModel's state.
     */
    var contentPartnershipEffect: ContentPartnershipEffect
        get() = disneyPlusRepository.disneyEffectStatus
        set(value) {
            disneyPlusRepository.disneyEffectStatus = value
        }

    /**
     * maxPrice is treated as minor units and divided by 100: for example, 1299 becomes 12.99. A
     * missing temporary state or maxPrice yields 0.0. startPrivaTraJourney uses this value as the
     * mandate amount.
     */
    val maxPriceForPlan
        get() = temporaryStateFlow.value?.paymentTier?.maxPrice?.toDouble()?.div(100) ?: 0.0

    /**
     * Each step falls back to an empty string: no temporary state, no effective pricing date, or a
     * formatter that returns null.
     */
    val initialBillingDate
        get(): String {
            val tempState = temporaryStateFlow.value ?: return ""
            val date = tempState.paymentTier.effectivePricingDate ?: return ""
            return uiMapper.formatDate(date) ?: ""
        }

    /**
     * Unlike initialBillingDate, the possibly-null date is passed straight to the mapper, which
     * decides what a missing date yields.
     */
    val initialBillingMonth
        get(): String {
            val tempState = temporaryStateFlow.value ?: return ""
            return uiMapper.formatDateMonth(tempState.paymentTier.effectivePricingDate) ?: ""
        }

    /**
     * maxPrice is converted to Int before formatting. An empty string is returned when either the
     * state or the price is missing.
     */
    val maxPriceText
        get(): String {
            val tempStateFlow = temporaryStateFlow.value ?: return ""
            val maxPrice = tempStateFlow.paymentTier.maxPrice ?: return ""
            return uiMapper.toPriceText(maxPrice.toInt()) ?: ""
        }

    /**
     * Dismisses the shared loading animation so it does not stay on screen once this ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        loadingAnimation.dismiss()
    }

    /**
     * Builds the summary from both flows. The upgrade entry is looked up on the first partner
     * plan: first the tier of the first valid subscription, then, inside that tier's upgrades, the
     * entry whose tierId matches the temporary tier.
     */
    private fun combineSummaryInfo(
        disneyPlusState: DisneyPlusState,
        temporaryStateFlow: DisneyPlusTemporaryState?
    ): SummaryState {
        val activeSubTierPlanId =
            disneyPlusState.contentPartnership?.validSubscriptions?.firstOrNull()?.tierPlanId
        // Despite its name, this holds the matching upgrade entry, not an id. Its price and
        // validDate feed the summary, and both are null when no match is found.
        val purchasedTierId = disneyPlusState.contentPartnership?.partnerPlans?.firstOrNull()
            ?.tiers?.firstOrNull { it.tierId == activeSubTierPlanId }
            ?.upgrades?.firstOrNull { it.tierId == temporaryStateFlow?.paymentTier?.tierId }

        if (temporaryStateFlow == null) return getDefaultSummaryState()

        // getOrNull keeps an out-of-range selected index from throwing; the payment selection tile
        // then receives null.
        val paymentOption = temporaryStateFlow.paymentOptions
            .getOrNull(temporaryStateFlow.selectedPaymentIndex)

        // Map tiles
        val content = listOf<DisneySummaryContentData>(
            uiMapper.toOverviewTile(
                tier = temporaryStateFlow.paymentTier,
                subscriptionStatus = disneyPlusState.activeSubscription?.status
            ),
            uiMapper.toPaymentSelectionTile(
                paymentOption = paymentOption
            ),
            uiMapper.toPaymentMethodTile(temporaryStateFlow.paymentTier.maxPrice)
        )
        // The status was fixed when the tier was chosen in onTierUpdate or
        // onReactivationTierUpdate.
        val isTierUpgrade = temporaryStateFlow.status == TemporaryStateStatus.UPGRADE_ABO
        val isDowngrade = temporaryStateFlow.status == TemporaryStateStatus.DOWNGRADE_ABO
        val upgradePrice = purchasedTierId?.price
        // Legal links are built in this fixed order. Each one falls back to FALLBACK_ZALRELIO_URL
        // when no URL is available.
        val disneyPlusLegal = listOf(
            getDisneyUrlLegal(DisneyPlusUrlType.TOC),
            getDisneyUrlLegal(DisneyPlusUrlType.SCHWARZ_PRIVACY_AND_POLICY),
            getDisneyUrlLegal(DisneyPlusUrlType.USER_AGREEMENT),
            getDisneyUrlLegal(DisneyPlusUrlType.DISNEY_PRIVACY_POLICY),
            getDisneyUrlLegal(DisneyPlusUrlType.COOKIE_POLICY),
            getDisneyUrlLegal(DisneyPlusUrlType.UK_EU_PRIVACY_NOTICE)
        )
        // The date is formatted only when an upgrade entry exists; otherwise validDate stays null.
        val validDate = purchasedTierId?.validDate?.takeIf { purchasedTierId != null }?.let {
            uiMapper.formatDate(it)
        }
        // The next-month date comes from the repository and is null when the repository returns
        // none.
        val nextMonthDate = disneyPlusRepository.getNextMonthDate()?.let { uiMapper.formatDate(it) }
        // The arguments are positional, so their order must match the SummaryState constructor.
        return SummaryState(
            content,
            isTierUpgrade,
            upgradePrice,
            validDate,
            nextMonthDate,
            isDowngrade,
            disneyPlusLegal
        )
    }

    /**
     * An empty summary: no tiles, neither an upgrade nor a downgrade, no prices or dates, and no
     * legal links.
     */
    private fun getDefaultSummaryState() =
        SummaryState(
            emptyList(),
            false,
            null,
            null,
            null,
            false,
            emptyList()
        )

    /**
     * Chooses the effect stored after a successful subscription call. A first subscription and a
     * reactivation both lead to the activation screen navigation.
     */
    private fun TemporaryStateStatus.mapToContentPartnershipEffect() = when (this) {
        TemporaryStateStatus.FIRST_ABO,
        TemporaryStateStatus.REACTIVATION_ABO -> ContentPartnershipEffect.SummaryToAccessActivationScreenNavigation

        TemporaryStateStatus.UPGRADE_ABO -> ContentPartnershipEffect.OnUpgradeAboSuccess
        TemporaryStateStatus.DOWNGRADE_ABO -> ContentPartnershipEffect.OnDowngradeAboSuccess
        TemporaryStateStatus.UPDATE_PAYMENT_OPTION -> ContentPartnershipEffect.OnUpdatePaymentOption
    }


    /**
     * The tier is searched only in the first partner plan, and an unknown tierId changes nothing.
     * The selected index resets to the first option and optionId to null, so a payment option must
     * be chosen again before onTokenApproved can proceed.
     */
    private fun onReactivationTierUpdate(tierId: String) {
        val reActiveTier = disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()
            ?.tiers?.firstOrNull { it.tierId == tierId } ?: return
        setTemporaryState(
            DisneyPlusTemporaryState(
                paymentTier = reActiveTier,
                paymentOptions = reActiveTier.paymentOptions,
                selectedPaymentIndex = DEFAULT_PAYMENT_INDEX,
                optionId = null,
                status = TemporaryStateStatus.REACTIVATION_ABO
            )
        )
    }

    fun checkLocation() {}

    /**
     * Setting the temporary state to null also makes the summary fall back to its default state.
     */
    fun clearContentPartnershipData() {
        viewModelScope.launch {
            disneyPlusRepository.setTemporaryState(null)
        }
    }

    fun clearDialogValue() {
        viewModelScope.launch {
            disneyPlusRepository.clearDialogValue()
        }
    }

    /**
     * Returns the launched Job so callers can wait until the value has been reset.
     */
    fun clearSubscriptionValue(): Job = viewModelScope.launch {
        _getSubscriptionFlow.emit(null)
    }

    /**
     * By default it waits 6000 ms before fetching. onTokenApproved passes false to fetch right
     * away. The loading animation is dismissed on both outcomes, and a failure is also passed to
     * handleError.
     */
    fun fetchLoyaltyCustomer(shouldDelay: Boolean = true) {
        viewModelScope.launch {
            loadingAnimation.show()
            if (shouldDelay) {
                delay(6000)
            }
            loyaltyCustomerRepository.fetchCustomer(true).onSuccess {
                loadingAnimation.dismiss()
            }.onFailure {
                loadingAnimation.dismiss()
                disneyPlusRepository.handleError()
            }
        }
    }

    /**
     * FALLBACK_ZALRELIO_URL is used whenever the use case returns null.
     */
    fun getDisneyUrlLegal(urlType: DisneyPlusUrlType) =
        disneyPlusUrlUseCase(urlType) ?: FALLBACK_ZALRELIO_URL

    /**
     * A pass-through to the handler, so composables can get the description state from this
     * ViewModel.
     */
    fun getPaymentSelectionDescriptionState(
        index: Int,
        effectivePricingDate: String,
        paymentOptions: List<PaymentOption>,
        temporaryStateStatus: TemporaryStateStatus
    ) = paymentSelectionDescriptionStateHandler.getState(
        index,
        effectivePricingDate,
        paymentOptions,
        temporaryStateStatus
    )

    fun getPriceText(price: Int) = uiMapper.toPriceText(price)

    /**
     * Emits the subscription code on success, or null when the result itself is null. A failure
     * also emits null, so collectors cannot tell a failure from a missing code.
     */
    fun getSubscription(subscriptionId: String) {
        viewModelScope.launch {
            loadingAnimation.show()
            disneyPlusRepository.getSubscription(subscriptionId).onSuccess {
                _getSubscriptionFlow.emit(it?.code)
                loadingAnimation.dismiss()
            }.onFailure {
                _getSubscriptionFlow.emit(null)
                loadingAnimation.dismiss()
            }
        }
    }

    fun isGeolocationEnabled() = featuresManager.isFeatureEnabled(LocalConfigKeys.DISNEY_PLUS_GEOLOCATION)

    /**
     * Returns true only when a subscription is active and its tier equals the tier in the
     * temporary state; without an active subscription it returns false.
     */
    fun isPaymentUpdate(): Boolean {
        val activeSubscription = disneyPlusState.value.activeSubscription ?: return false
        val tierPlanId = activeSubscription.tierPlanId
        val tempTierId = temporaryStateFlow.value?.paymentTier?.tierId

        return tierPlanId == tempTierId
    }


    fun isXtraEnabled() = xtraFeaturesManager.isXtraFeatureEnabled()

    /**
     * In a reactivation flow, the tier change is handled by onReactivationTierUpdate and the other
     * checks are skipped.
     */
    fun onTierUpdate(tierId: String) {
        if (temporaryStateFlow.value?.status == TemporaryStateStatus.REACTIVATION_ABO) {
            onReactivationTierUpdate(tierId)
            return
        }

        val contentPartnership = disneyPlusState.value.contentPartnership ?: return
        // The first subscription that is ACTIVE or SCHEDULED_CANCELED is used. Without one, or
        // when tierId is not in the first partner plan, nothing is set.
        val subscription = contentPartnership.subscriptions.find {
            it.status == SubscriptionStatus.ACTIVE
                    || it.status == SubscriptionStatus.SCHEDULED_CANCELED
        }
        val tier = contentPartnership.partnerPlans
            ?.firstOrNull()
            ?.tiers
            ?.firstOrNull { it.tierId == tierId }

        if (subscription != null && tier != null) {

            val currentTier =
                contentPartnership.partnerPlans?.firstOrNull()?.tiers?.firstOrNull { it.tierId == subscription.tierPlanId }

            // The status comes from comparing tier indexes. For example, if the current index is
            // 1, a new index of 2 gives UPGRADE_ABO and 0 gives DOWNGRADE_ABO. An equal index, or
            // a current tier not found in the plan, gives FIRST_ABO.
            val tempStatus = when {
                currentTier?.index == null -> TemporaryStateStatus.FIRST_ABO
                currentTier.index > tier.index -> TemporaryStateStatus.DOWNGRADE_ABO
                currentTier.index < tier.index -> TemporaryStateStatus.UPGRADE_ABO
                else -> TemporaryStateStatus.FIRST_ABO
            }
            setTemporaryState(
                disneyPlusState = DisneyPlusTemporaryState(
                    paymentTier = tier,
                    paymentOptions = tier.paymentOptions,
                    selectedPaymentIndex = DEFAULT_PAYMENT_INDEX,
                    optionId = null,
                    status = tempStatus
                )
            )
        }

    }

    /**
     * An explicit temporaryStateStatus overrides the stored status. updatePaymentMethod uses this
     * because its own state update is only launched and may not be applied yet.
     */
    fun onTokenApproved(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        temporaryStateStatus: TemporaryStateStatus? = null
    ) {
        viewModelScope.launch {
            loadingAnimation.show()
            // Both the temporary state and a chosen optionId are required. Without either, no
            // request is made: the animation is dismissed and onFailure runs.
            val temporaryState = temporaryStateFlow.value
            val optionId = temporaryState?.optionId
            if (temporaryState == null || optionId == null) {
                loadingAnimation.dismiss()
                onFailure()
                return@launch
            }
            val tierId = temporaryState.paymentTier.tierId
            val status = temporaryStateStatus ?: temporaryState.status
            // Update-type statuses use the valid subscription id and a reactivation uses the
            // cancelled subscription id; each falls back to an empty string when missing. Only
            // FIRST_ABO creates a new subscription.
            val result = when (status) {
                TemporaryStateStatus.UPGRADE_ABO,
                TemporaryStateStatus.DOWNGRADE_ABO,
                TemporaryStateStatus.UPDATE_PAYMENT_OPTION -> {
                    val validSubscriptionId =
                        disneyPlusState.value.contentPartnership?.validSubscriptionId ?: ""
                    disneyPlusRepository.updateSubscription(
                        subscriptionId = validSubscriptionId,
                        tierPlan = tierId,
                        optionId = optionId
                    )
                }

                TemporaryStateStatus.REACTIVATION_ABO -> {
                    val cancelledSubscriptionId =
                        disneyPlusState.value.contentPartnership?.cancelledSubscriptionId ?: ""
                    disneyPlusRepository.updateSubscription(
                        subscriptionId = cancelledSubscriptionId,
                        tierPlan = tierId,
                        optionId = optionId
                    )
                }

                TemporaryStateStatus.FIRST_ABO -> {
                    disneyPlusRepository.createSubscription(
                        tierPlan = tierId,
                        optionId = optionId
                    )
                }
            }
            // On success the loading animation is not dismissed here: fetchLoyaltyCustomer,
            // started without delay, dismisses it when the customer fetch ends. The effect is then
            // set and onSuccess runs on the main dispatcher.
            result.onSuccess {
                fetchLoyaltyCustomer(shouldDelay = false)

                withContext(mainDispatcher) {
                    contentPartnershipEffect = status.mapToContentPartnershipEffect()
                    onSuccess()
                }
            }.onFailure { throwable ->
                val error = crmNetworkErrorParser.parseError(throwable)
                // Only this error code, and only on a first subscription, leads to a retry. The
                // animation stays open across the retry, and retryCreateSubscription checks isOpen
                // before showing it again.
                if (error?.errorCode == SILENT_RETRY_ERROR_CODE && status == TemporaryStateStatus.FIRST_ABO) {
                    remoteLogger.logException(throwable)
                    /**
                     * Error 68 on a first subscription: try creating the subscription
                     * again with the same token
                     */
                    retryCreateSubscription(
                        onSuccess = onSuccess,
                        onFailure = onFailure
                    )
                } else {
                    loadingAnimation.dismiss()
                    onFailure()
                    disneyPlusRepository.handleError()
                }
            }
        }
    }

    /**
     * Always calls createSubscription, and uses the stored status only to choose the success
     * effect. With isSilentRetry true, the same error code shows a retry dialog instead of an
     * error.
     */
    internal fun retryCreateSubscription(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        isSilentRetry: Boolean = true
    ) {
        viewModelScope.launch {
            if (!loadingAnimation.isOpen()) {
                loadingAnimation.show()
            }

            // Without the temporary state or a chosen optionId, no request is made: the animation
            // is dismissed and onFailure runs.
            val temporaryState = temporaryStateFlow.value
            val optionId = temporaryState?.optionId
            if (temporaryState == null || optionId == null) {
                loadingAnimation.dismiss()
                onFailure()
                return@launch
            }
            val tierId = temporaryState.paymentTier.tierId
            val status = temporaryState.status

            val result = disneyPlusRepository.createSubscription(
                tierPlan = tierId,
                optionId = optionId
            )

            result.onSuccess {
                loadingAnimation.dismiss()

                withContext(mainDispatcher) {
                    contentPartnershipEffect = status.mapToContentPartnershipEffect()
                    onSuccess()
                }
            }.onFailure { throwable ->
                val error = crmNetworkErrorParser.parseError(throwable)
                loadingAnimation.dismiss()
                // A retry chosen from the dialog passes isSilentRetry false. If that attempt fails
                // with the same code, it goes to handleError instead of showing the dialog again.
                if (isSilentRetry && error?.errorCode == SILENT_RETRY_ERROR_CODE) {
                    trackPageVisitWithoutSubsInfo(DisneyPlusSubscription.PAYMENT, DISNEY_PLUS_ERROR_CREATE_SUBS)
                    remoteLogger.logException(throwable)
                    disneyPlusRepository.handleRetry(
                        onPrimaryButtonClick = {
                            // add analytics
                            trackClickWithoutSubsInfo(
                                DisneyPlusConversionType.SUBSCRIPTION,
                                DisneyPlusConversionDetail.RETRY_CREATE_SUBSCRIPTION,
                                DisneyPlusSubscription.PAYMENT
                            )
                            retryCreateSubscription(
                                onSuccess = onSuccess,
                                onFailure = onFailure,
                                isSilentRetry = false
                            )
                        },
                        onSecondaryButtonClick = {
                            trackClickWithoutSubsInfo(
                                DisneyPlusConversionType.SUBSCRIPTION,
                                DisneyPlusConversionDetail.CANCEL_RETRY_CREATE_SUBSCRIPTION,
                                DisneyPlusSubscription.PAYMENT
                            )
                        }
                    )
                } else {
                    remoteLogger.logException(throwable)
                    onFailure()
                    disneyPlusRepository.handleError()
                }
            }
        }
    }

    /**
     * The write is launched, so temporaryStateFlow may still hold the old value right after this
     * call returns.
     */
    fun setTemporaryState(disneyPlusState: DisneyPlusTemporaryState) {
        viewModelScope.launch {
            disneyPlusRepository.setTemporaryState(disneyPlusState)
        }
    }

    /**
     * The account check runs on the IO dispatcher. Without a full account, the SDK is started with
     * null and no mandate is requested. With one, the max plan price is sent as the mandate
     * amount, and the SDK is started with a payment-request link that carries the URL-encoded
     * payment reference.
     */
    fun startPrivaTraJourney() {
        viewModelScope.launch {
            loadingAnimation.show()

            val hasFullAccount = async(context = ioDispatcher) { privaTraDisneyPlusManager.hasFullAccount() }.await()
            if (hasFullAccount.not()) {
                privaTraDisneyPlusManager.onNotFullAccount {
                    loadingAnimation.dismiss()
                    privaTraDisneyPlusManager.initPrivaTraSDK(null)
                }
                return@launch
            }
            val amount = maxPriceForPlan
            disneyPlusRepository.getMandate(amount).onSuccess { mandateResponse ->
                val paymentReference: String = mandateResponse?.paymentReference ?: "MandateRequestError"
                val encodedReference: String =
                    runCatching { URLEncoder.encode(paymentReference, "UTF-8") }.getOrNull() ?: ""
                privaTraDisneyPlusManager.onFullAccount {
                    loadingAnimation.dismiss()
                    privaTraDisneyPlusManager.initPrivaTraSDK("store-app://payment-request?code=$encodedReference")
                }

            }.onFailure {
                loadingAnimation.dismiss()
                disneyPlusRepository.handleError()
            }
        }
    }

    /**
     * Sends a copy of the first partner plan that keeps only the tier flagged initial. If no tier
     * is flagged initial, the copy has an empty tier list.
     */
    fun trackAboManagement(pageType: DisneyPlusAnalyticsManager.DisneyPlusSubscription) {
        val contentPartnership = disneyPlusState.value.contentPartnership
        val currentPlan = contentPartnership?.partnerPlans?.firstOrNull()
        val userTier = currentPlan?.tiers?.firstOrNull { it.initial }
        val cPartnershipWithoutUnpurchasedTier =
            currentPlan?.copy(tiers = userTier?.let { listOf(it) } ?: emptyList())


        disneyPlusAnalyticsManager.trackPageVisit(
            pageType.type,
            cPartnershipWithoutUnpurchasedTier,
            cPartnershipWithoutUnpurchasedTier?.name
        )
    }

    /**
     * Unlike trackAboManagement, this sends the first partner plan with all of its tiers.
     */
    fun trackAboSelection(pageType: DisneyPlusAnalyticsManager.DisneyPlusSubscription) {
        val contentPartnership = disneyPlusState.value.contentPartnership
        val currentPlan = contentPartnership?.partnerPlans?.firstOrNull()

        disneyPlusAnalyticsManager.trackPageVisit(
            pageType.type,
            currentPlan,
            currentPlan?.name
        )
    }

    fun trackClick(
        conversionType: DisneyPlusConversionType,
        conversionDetail: DisneyPlusConversionDetail,
        pageType: DisneyPlusSubscription
    ) {
        val contentPartnership = disneyPlusState.value.contentPartnership
        val currentPlan = contentPartnership?.partnerPlans?.firstOrNull()

        disneyPlusAnalyticsManager.trackClick(
            partnerPlans = currentPlan,
            subscriptionName = currentPlan?.name ?: "",
            conversionType = conversionType,
            conversionDetail = conversionDetail,
            pageType = pageType
        )
    }

    fun trackClickWithoutSubsInfo(
        conversionType: DisneyPlusConversionType,
        conversionDetail: DisneyPlusConversionDetail,
        pageType: DisneyPlusSubscription
    ) {
        disneyPlusAnalyticsManager.trackClick(
            partnerPlans = null,
            subscriptionName = null,
            conversionType = conversionType,
            conversionDetail = conversionDetail,
            pageType = pageType
        )
    }

    /**
     * Analytics receive a copy of the temporary state whose options are reduced to the selected
     * one. The plan name comes from the last partner plan, not the first.
     */
    fun trackFinaliseSubscriptionClick(
        conversionType: DisneyPlusConversionType,
        conversionDetail: DisneyPlusConversionDetail,
        pageType: DisneyPlusSubscription
    ) {
        val newState = temporaryStateFlow.value?.let { state ->
            state.copy(paymentOptions = listOf(state.paymentOptions[state.selectedPaymentIndex]))
        }
        val contentPartnership = disneyPlusState.value.contentPartnership
        val currentPlanName = contentPartnership?.partnerPlans?.lastOrNull()?.name
            disneyPlusAnalyticsManager.trackClick(
                disneyPlusTemporaryState = newState,
                subscriptionName = currentPlanName,
                conversionType = conversionType,
                conversionDetail = conversionDetail,
                pageType = pageType
            )
    }

    /**
     * Uses the same reduced temporary state and last-plan name as trackFinaliseSubscriptionClick,
     * but for a page visit.
     */
    fun trackPageVisit(pageType: DisneyPlusSubscription) {
        val newState = temporaryStateFlow.value?.let { state ->
            state.copy(paymentOptions = listOf(state.paymentOptions[state.selectedPaymentIndex]))
        }
        val contentPartnership = disneyPlusState.value.contentPartnership
        val currentPlanName = contentPartnership?.partnerPlans?.lastOrNull()?.name
        disneyPlusAnalyticsManager.trackPageVisit(
            pageType.type,
            newState,
            currentPlanName
        )
    }

    fun trackPageVisitWithoutSubsInfo(pageType: DisneyPlusSubscription, path: String? = null) {
        disneyPlusAnalyticsManager.trackPageVisit(
            pageType.type,
            path
        )
    }

    fun trackPaymentAction(conversionSubDetail1: String) {
        disneyPlusAnalyticsManager.trackAction(
            pageType = DisneyPlusSubscription.PAYMENT.type,
            conversionType = DisneyPlusConversionType.MOBILE_PAYMENT.type,
            conversionDetail = DisneyPlusConversionDetail.CODE_STATUS.type,
            conversionSubDetail = conversionSubDetail1
        )
    }

    /**
     * The status change to UPDATE_PAYMENT_OPTION is launched, and onTokenApproved is called at
     * once with that status passed explicitly.
     */
    fun updatePaymentMethod(onSuccess: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            disneyPlusRepository.temporaryDisneyPlusState.value?.copy(
                status = TemporaryStateStatus.UPDATE_PAYMENT_OPTION
            ).let {
                disneyPlusRepository.setTemporaryState(it)
            }
        }
        onTokenApproved(onSuccess, onFailure, TemporaryStateStatus.UPDATE_PAYMENT_OPTION)
    }

    companion object {
        /**
         * Index of the option pre-selected whenever a tier is chosen.
         */
        const val DEFAULT_PAYMENT_INDEX = 0
        const val FALLBACK_ZALRELIO_URL = "https://www.shop.example"
        /**
         * The parsed error code that triggers the create-subscription retry flow.
         */
        const val SILENT_RETRY_ERROR_CODE = 68
        /**
         * Sent as the path of the page visit tracked when the retry dialog is shown.
         */
        const val DISNEY_PLUS_ERROR_CREATE_SUBS = "error"
    }
}
