/*
 * A view model for a partner-subscription management screen. It reads one shared state from
 * DisneyPlusRepository and turns it into summary tiles, analytics events and success messages.
 * Cancelling a subscription or changing a payment method also reloads the loyalty customer and
 * drives the shared loading animation. Success messages after a tier or payment change depend on
 * two things written earlier: a pending type in DisneyPlusSuccessSetup and the repository's
 * temporary state. Both are cleared once the message has been emitted.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.SubscriptionNotificationType
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.ui.abo.AboMessage
import com.zalrelio.contentpartnership.ui.abo.views.AboNotification
import com.zalrelio.contentpartnership.ui.abo.views.NotificationType
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.utils.DisneyDialogEffect
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.util.flow.IoDispatcher
import di.DisneyPlusSuccessSetup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the Disney+ ABO (Abonnement) screen, including user actions,
 * state management, and navigation.
 *
 * This viewModel handles business logic related to Disney+ subscription management such as canceling a subscription,
 * managing navigation to the Blue Code profile, tracking analytics, and managing UI state.
 *
 * Inherits from: [ViewModel].
 *
 * @property ioDispatcher Coroutine dispatcher for IO-bound tasks.
 * @property resources Android resources for localized strings.
 * @property disneyPlusRepository Repository for handling DisneyPlusState-related UI and business data.
 * @property loadingAnimation Shows and dismisses the loading animation.
 * @property uiMapper Utility for converting data models to UI-friendly formats.
 * @property disneyPlusSuccessSetup Holds the pending subscription notification type.
 * @property disneyPlusAnalyticsManager Handles analytics tracking for Disney+ UI interactions.
 * @property loyaltyCustomerRepository Repository for loyalty customer information.
 * @property privaTraDisneyPlusManager Manages Blue Code integration for Disney+.
 * @property xtraFeaturesManager Manages the enabling status of XTRA users
 */
@HiltViewModel
class DisneyPlusAboManagementViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val resources: Resources,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val loadingAnimation: KLLoadingAnimation,
    private val uiMapper: DisneyPlusUiMapper,
    private val disneyPlusSuccessSetup: DisneyPlusSuccessSetup,
    private val disneyPlusAnalyticsManager: DisneyPlusAnalyticsManager,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    val privaTraDisneyPlusManager: PrivaTraDisneyPlusManager,
    private val xtraFeaturesManager: XtraFeaturesManager,
) : ViewModel() {

    /**
     * Every method below reads the current snapshot through .value instead of collecting, so it
     * always sees the latest repository state.
     */
    val disneyPlusState: StateFlow<DisneyPlusState> = disneyPlusRepository.disneyPlusState

    /**
     * Starts as null, and emitting null clears the notification. Only cancellation and
     * payment-method changes write to it.
     */
    private val _notificationFlow = MutableStateFlow<AboNotification?>(null)
    val notificationFlow: StateFlow<AboNotification?> = _notificationFlow.asStateFlow()

    /**
     * Written only by checkNotification, and only for upgrade or downgrade messages.
     */
    private val _aboMessageFlow = MutableStateFlow<AboMessage?>(null)
    val aboMessageFlow: StateFlow<AboMessage?> = _aboMessageFlow.asStateFlow()

    /**
     * Started eagerly, so the mapping runs when the view model is created, with an empty list
     * until the first state arrives. Any missing link (no partnership, no valid subscription, no
     * plan, or no tier matching the subscription) yields an empty list rather than partial tiles.
     */
    val contentDataFlow: StateFlow<List<DisneySummaryContentData>> =
        disneyPlusState
            .map { state: DisneyPlusState ->
                val partnership = state.contentPartnership
                    ?: return@map emptyList<DisneySummaryContentData>()
                // Only the first valid subscription and the first partner plan are considered. Any
                // others are ignored here and in the tracking methods.
                val subscription = partnership.validSubscriptions.firstOrNull()
                    ?: return@map emptyList<DisneySummaryContentData>()
                val plan =
                    partnership.partnerPlans.firstOrNull()
                        ?: return@map emptyList<DisneySummaryContentData>()
                // The tier is matched by comparing tierId with the subscription's tierPlanId. A
                // null tiers list counts as no match.
                val tier = plan.tiers?.firstOrNull { tier: Tier ->
                    tier.tierId == subscription.tierPlanId
                } ?: return@map emptyList<DisneySummaryContentData>()
                // No early return here: if no option matches, null is passed to the payment
                // selection tile and the tiles are still built.
                val paymentOption = tier.paymentOptions.firstOrNull { option: PaymentOption ->
                    option.optionId == subscription.paymentOptionId
                }

                // Four tiles in fixed order: overview, payment selection, payment history and
                // payment method. The last one is priced from the matched tier's maxPrice.
                listOf(
                    uiMapper.toOverviewTile(
                        tier,
                        subscription.status
                    ),
                    uiMapper.toPaymentSelectionTile(
                        paymentOption,
                        subscription.status
                    ),
                    uiMapper.toPaymentHistoryTile(),
                    uiMapper.toPaymentMethodTile(tier.maxPrice, isAboScreen = true)
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList(),
            )

    val effects: SharedFlow<DisneyDialogEffect.ShowDialog?> = disneyPlusRepository.effects

    /**
     * A getter rather than a stored value, so it always reflects the latest write made through
     * setContentPartnershipEffect.
     */
    val contentPartnershipEffect: ContentPartnershipEffect
        get() = disneyPlusRepository.disneyEffectStatus

    fun cancelSubscription() {
        viewModelScope.launch {
            // On success this method does not dismiss the animation. The
            // fetchLoyaltyCustomer(false) call shows it again and dismisses it once the customer
            // reload finishes. On failure it is dismissed directly.
            loadingAnimation.show()

            // The subscription chosen here is the same one contentDataFlow builds its tiles from.
            val state = disneyPlusState.value.contentPartnership
            // Takes the first valid subscription, the same one the tiles are built from. With no
            // partnership or no valid subscription, an empty id is passed on.
            val subId = state?.let { it.validSubscriptions }?.firstOrNull()?.subscriptionId.orEmpty()
            // Success and failure are mutually exclusive, so exactly one of the two blocks below
            // runs.
            val cancelSubscriptionResult = disneyPlusRepository.cancelSubscription(subId)
            if (cancelSubscriptionResult.isSuccess) {
                fetchLoyaltyCustomer(false)
                setCancelSubscriptionValue(true)
                // Runs after the cancellation notification has been queued by the line above.
                disneyPlusRepository.shouldDisplayActiveStatusCancelled()
            }
            if (cancelSubscriptionResult.isFailure) {
                loadingAnimation.dismiss()
                // After reporting the error, the notification is cleared by emitting null.
                disneyPlusRepository.handleError()
                setCancelSubscriptionValue(false)
            }
        }
    }

    /**
     * Shows a one-time success message after a tier or payment change. The early return means no
     * coroutine is launched when nothing is pending.
     */
    fun checkNotification() {
        val notificationType = disneyPlusSuccessSetup.getNotificationType()
        if (notificationType == SubscriptionNotificationType.NONE) return

        viewModelScope.launch {
            val partnership = disneyPlusState.value.contentPartnership
            // Holds the user's new selection, which is compared against the tier the current
            // subscription still points to.
            val updatedPartnership = disneyPlusRepository.temporaryDisneyPlusState.value

            // The current tier is found the same way as in contentDataFlow: the first plan,
            // searched for the first valid subscription's tierPlanId.
            val userTier =
                partnership?.partnerPlans?.firstOrNull()?.tiers?.firstOrNull { tier ->
                    tier.tierId == partnership.validSubscriptions.firstOrNull()?.tierPlanId
                }

            val updatedTier = updatedPartnership?.paymentTier
            // getOrNull means an out-of-range selectedPaymentIndex gives a null option instead of
            // throwing.
            val updatedPaymentOption =
                updatedPartnership?.let {
                    updatedPartnership.paymentOptions.getOrNull(
                        updatedPartnership.selectedPaymentIndex
                    )
                }

            // Looks for the upgrade entry of the current tier that has the new tier's id. It can
            // be null, for example when moving to a tier not listed as an upgrade.
            val targetUpdatedTier = userTier?.upgrades?.firstOrNull { upgrade ->
                upgrade.tierId == updatedTier?.tierId
            }

            // This returns before the reset at the end, so the pending type and the temporary
            // state are kept and a later call can still show the message.
            if (userTier == null || updatedTier == null) return@launch

            when (notificationType) {
                SubscriptionNotificationType.NONE -> {
                    disneyPlusSuccessSetup.setNotificationType(SubscriptionNotificationType.NONE)
                    return@launch
                }

                SubscriptionNotificationType.UPGRADE_ABO_NOTIFICATION -> {
                    _aboMessageFlow.emit(
                        uiMapper.toSuccessUpgradeNotification(
                            updatedTier,
                            targetUpdatedTier
                        )
                    )
                }

                // A downgrade message receives the current tier as well, while an upgrade message
                // gets only the new tier and its upgrade entry.
                SubscriptionNotificationType.DOWNGRADE_ABO_NOTIFICATION -> {
                    _aboMessageFlow.emit(
                        uiMapper.toSuccessDowngradeNotification(
                            updatedTier,
                            userTier,
                            targetUpdatedTier
                        )
                    )
                }

                // This is the only case that reloads the customer, and its message goes to
                // notificationFlow rather than aboMessageFlow.
                SubscriptionNotificationType.CHANGE_PAYMENT_METHOD_NOTIFICATION -> {
                    fetchLoyaltyCustomer(false)
                    _notificationFlow.emit(
                        uiMapper.toSuccessPaymentMethodNotification(updatedPaymentOption)
                    )
                }
            }

            // Clearing both stores after emitting makes the message appear once. A repeated call
            // then stops at the NONE check.
            disneyPlusRepository.setTemporaryState(null)
            disneyPlusSuccessSetup.setNotificationType(SubscriptionNotificationType.NONE)
        }
    }

    /**
     * By default the reload is silent. It shows no loading animation, and a failure is ignored
     * without calling handleError.
     */
    fun fetchLoyaltyCustomer(silently: Boolean = true) {
        viewModelScope.launch {
            if (!silently) {
                loadingAnimation.show()
            }
            val result = loyaltyCustomerRepository.fetchCustomer(registerPush = true)
            if (result.isSuccess) {
                if (!silently) {
                    loadingAnimation.dismiss()
                }
            }
            if (result.isFailure && !silently) {
                loadingAnimation.dismiss()
                disneyPlusRepository.handleError()
            }
        }
    }

    /**
     * There are three outcomes. If the account is full and the passed effect is
     * ShowPrivaTraProfile, the effect is cleared and the profile is opened. Otherwise, if the call
     * comes from PrivaTra, the effect is only cleared. In all other cases the effect is set to
     * ShowPrivaTraProfile, so that a later call with a full account opens the profile.
     */
    fun goToPrivaTraProfile(
        contentPartnershipEffect: ContentPartnershipEffect,
        isComingFromPrivaTra: Boolean = false
    ) {
        viewModelScope.launch {
            // The account check runs on the IO dispatcher
            val isPrivaTraAccountFull = async(ioDispatcher) {
                privaTraDisneyPlusManager.hasFullAccount()
            }.await()
            if (isPrivaTraAccountFull && contentPartnershipEffect is ContentPartnershipEffect.ShowPrivaTraProfile) {
                setContentPartnershipEffect(ContentPartnershipEffect.None)
                privaTraDisneyPlusManager.openPrivaTraProfile()
            } else if (isComingFromPrivaTra) {
                setContentPartnershipEffect(ContentPartnershipEffect.None)
            } else {
                setContentPartnershipEffect(ContentPartnershipEffect.ShowPrivaTraProfile)
                // The SDK is initialised with null inside the callback handed to onNotFullAccount,
                // not here directly.
                privaTraDisneyPlusManager.onNotFullAccount {
                    privaTraDisneyPlusManager.initPrivaTraSDK(null)
                }
            }
        }
    }

    fun isXtraEnabled(): Boolean = xtraFeaturesManager.isXtraFeatureEnabled()

    override fun onCleared() {
        super.onCleared()
        // Dismissing here keeps the animation from staying on screen if a launched call is
        // cancelled between show and dismiss.
        loadingAnimation.dismiss()
    }

    /**
     * Sets whether the Disney+ subscription cancellation was successful.
     * If cancel subscription call was successful a cancellation success notification is emitted,
     * otherwise the current notification is cleared.
     */
    fun setCancelSubscriptionValue(isCanceled: Boolean) {
        // This emits from a coroutine even though a StateFlow emit never suspends. Emitting a
        // value equal to the current one produces no new collection.
        viewModelScope.launch {
            if (isCanceled) {
                val cancelMessage = resources.getString(R.string.disney_plus_cancel_subscription_success_snackbar_message)
                val notification = AboNotification(cancelMessage, notificationType = NotificationType.CANCELLATION)
                _notificationFlow.emit(notification)
            } else {
                _notificationFlow.emit(null)
            }
        }
    }

    fun setContentPartnershipEffect(contentPartnershipEffect: ContentPartnershipEffect) {
        // The value is kept in the repository, so it outlives this view model and is read back
        // through the contentPartnershipEffect getter.
        disneyPlusRepository.disneyEffectStatus = contentPartnershipEffect
    }

    /**
     * Tracks a user click interaction within the Disney+ UI.
     *
     * This function tracks an event based on the given [conversionType] and [conversionDetail].
     * If there is no valid subscription, no event is tracked.
     *  @param conversionType The type of conversion interaction.
     *  @param conversionDetail The detailed context of the interaction.
     *  @param pageType Descriptor for the type of Disney+ subscription.
     */
    fun trackClick(
        conversionType: DisneyPlusAnalyticsManager.DisneyPlusConversionType,
        conversionDetail: DisneyPlusAnalyticsManager.DisneyPlusConversionDetail,
        pageType: DisneyPlusAnalyticsManager.DisneyPlusSubscription
    ) {
        // Returns without tracking when there is no partnership or no valid subscription, as the
        // docs say.
        val partnershipPlan = disneyPlusState.value.contentPartnership ?: return
        val subscription =
            partnershipPlan.validSubscriptions?.firstOrNull() ?: return

        val tier =
            disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()?.tiers?.firstOrNull { tier ->
                tier.tierId == subscription.tierPlanId
            }

        val option = tier?.paymentOptions?.firstOrNull { option ->
            option.optionId == subscription.paymentOptionId
        }

        // Unlike trackPageVisit, a missing tier or option does not stop tracking: the event is
        // sent with a null plan and a null name.
        val userSpecificPlan =
            if (tier != null && option != null) {
                // A copy of the first plan, reduced to the user's tier, which itself is reduced to
                // the user's payment option. The analytics therefore receive only the subscribed
                // combination.
                disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()?.copy(
                    tiers = listOf(
                        tier.copy(paymentOptions = listOf(option))
                    )
                )
            } else null

        disneyPlusAnalyticsManager.trackClick(
            partnerPlans = userSpecificPlan,
            subscriptionName = userSpecificPlan?.name,
            conversionType = conversionType,
            conversionDetail = conversionDetail,
            pageType = pageType
        )
    }

    /**
     * Builds the same reduced plan as trackClick, but returns without tracking whenever the
     * partnership, subscription, tier, option or plan is missing.
     */
    fun trackPageVisit() {
        val partnershipPlan = disneyPlusState.value.contentPartnership ?: return
        val subscription =
            partnershipPlan.validSubscriptions?.firstOrNull() ?: return

        val tier =
            disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()?.tiers?.firstOrNull { tier ->
                tier.tierId == subscription.tierPlanId
            }

        val option = tier?.paymentOptions?.firstOrNull { option ->
            option.optionId == subscription.paymentOptionId
        }

        if (tier == null || option == null) return

        val userSpecificPlan =
            disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()?.copy(
                tiers = listOf(
                    tier.copy(paymentOptions = listOf(option))
                )
            ) ?: return

        // The page type is always ABO_MANAGEMENT here, whereas trackClick takes it from the
        // caller.
        disneyPlusAnalyticsManager.trackPageVisit(
            pageType = DisneyPlusAnalyticsManager.DisneyPlusSubscription.ABO_MANAGEMENT.type,
            partnerPlans = userSpecificPlan,
            subscriptionName = userSpecificPlan.name
        )
    }

    /**
     * Tracks with only the page type. It does not read the state, so it also works when no
     * subscription exists.
     */
    fun trackPageVisitWithoutSubsInfo(pageType: DisneyPlusAnalyticsManager.DisneyPlusSubscription) {
        disneyPlusAnalyticsManager.trackPageVisit(
            pageType = pageType.type
        )
    }
}
