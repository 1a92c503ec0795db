/*
 * Drives the coupon slider on the shared home screen. It keeps a coupon view state fed from
 * GetCouponStateUseCase, turns UI events into navigation, coupon activation or overwrite calls,
 * and reports analytics. The UI sends every interaction through dispatchEvent, which routes it to
 * a private handler, and observes viewState, effects, isLoading and the overwrite dialog flows.
 * The selected coupon type is shared state: the state use case receives it as a flow, visibility
 * tracking reads its current value, and a type change restarts collection. Activation and
 * overwrite form a two-step sequence, since a coupon-limit failure on activation saves the coupon
 * that onCouponOverWrite later activates in place of the one the dialog names.
 */
package com.zalrelio.crm.ui.coupon.teaser.slider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.coupon.GetCouponStateUseCase
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.ui.coupon.helper.CouponDisplayHelper
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceConsentException
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceCouponLimitException
import com.zalrelio.crm.ui.coupon.loyalty.ModifyCouponUseCase
import com.zalrelio.crm.ui.coupon.loyalty.OverwriteCouponUseCase
import com.zalrelio.crm.ui.coupon.redesign.GetCouponsReDesignUseCase
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Analytics event name and attribute key shared by every click report in this class; only the
 * attribute value changes per click kind, such as ACTIVATE, MORE or BANNER.
 */
private const val COUPON_CLICK_PARAM_KEY = "click_type"
private const val COUPON_CLICK_TYPE = "click_banner_or_slider_sharedhome"

@HiltViewModel
class CouponSliderViewModel @Inject constructor(
    private val getCouponStateUseCase: GetCouponStateUseCase,
    private val modifyCouponUseCase: ModifyCouponUseCase,
    private val overWriteCouponUseCase: OverwriteCouponUseCase,
    private val bottomNavigation: BottomNavigation,
    private val analytics: CouponSliderAnalytics,
    val couponDisplayHelper: CouponDisplayHelper,
    private val getCouponsReDesignUseCase: GetCouponsReDesignUseCase,
    private val getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts at LoyaltyCoupons, so the first collection started from init loads loyalty coupons;
     * within this class only the OnCouponTypeSelected branch writes it.
     */
    private val _selectedCouponTypeFlow = MutableStateFlow(SelectedCouponType.LoyaltyCoupons)

    private val _viewState: MutableStateFlow<CouponSliderViewState> = MutableStateFlow(
        CouponSliderViewState.idle()
    )

    /**
     * Being a StateFlow, it keeps only the latest effect and starts at None; a collector that
     * subscribes later still receives the current value.
     */
    private val _effects: MutableStateFlow<CouponSliderEffect> =
        MutableStateFlow(CouponSliderEffect.None)
    val effects: StateFlow<CouponSliderEffect> = _effects

    val viewState: StateFlow<CouponSliderViewState> = _viewState

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _couponOverwriteDialogVisibilityState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val couponOverwriteDialogVisibilityState: StateFlow<Boolean> = _couponOverwriteDialogVisibilityState

    /**
     * Coupon and slider position waiting to be activated once the user confirms the overwrite
     * dialog; null while nothing is pending.
     */
    private val _couponSelectedToOverwriteState: MutableStateFlow<Pair<Coupon, Int>?> =
        MutableStateFlow(null)
    val couponSelectedToOverwriteState: StateFlow<Pair<Coupon, Int>?> = _couponSelectedToOverwriteState

    /**
     * Holds gcn strings rather than Coupon objects, so two coupon instances with the same gcn
     * count as one.
     */
    private val trackedCoupons = mutableSetOf<String>()

    /**
     * Kept so getCouponState can cancel the running collection when the coupon type changes.
     */
    private var couponStateJob: Job? = null

    /**
     * Runs after the property initializers above it, so the flows and couponStateJob already exist
     * when the first collection starts; moving this block above them would leave them null at that
     * point.
     */
    init {
        getCouponState()
    }

    private fun getCouponState() {
        // Each call cancels the earlier collector before starting another, so only one
        // collection writes to the view state at a time.
        couponStateJob?.cancel()
        couponStateJob = viewModelScope.launch {
            // The whole collection runs on the IO dispatcher; each emitted state is converted and
            // replaces the slider view state outright, the previous value being ignored by update.
            withContext(ioDispatcher) {
                getCouponStateUseCase(
                    selectedCouponTypeFlow = _selectedCouponTypeFlow,
                    screenType = GetCouponStateUseCase.ScreenType.HOME
                ).collect { viewState ->
                    _viewState.update { viewState.toCouponSliderViewState() }
                }
            }
        }
    }

    /**
     * Shows loading, asks ModifyCouponUseCase to set the coupon to the state in event.activated,
     * then clears loading on either outcome; only the two marketplace exceptions below lead to any
     * further UI effect.
     */
    private fun onCouponActivateClicked(event: CouponSliderEvent.OnCouponActivateClicked) {
        viewModelScope.launch {
            _isLoading.value = true
            withContext(ioDispatcher) {
                // The ACTIVATE click is reported only when event.activated is false, and before
                // the use case runs, so it is counted even if activation then fails.
                if (!event.activated) {
                    analytics.trackCouponClick(
                        COUPON_CLICK_TYPE,
                        mapOf(COUPON_CLICK_PARAM_KEY to CouponSliderAnalytics.CouponClickType.ACTIVATE.clickType)
                    )
                }
                val result = modifyCouponUseCase(
                    coupon = event.coupon,
                    activated = event.activated,
                    position = event.position,
                    tabName = "",
                    source = ModifyCouponUseCase.Source.SHARED_HOME,
                    entryPoint = CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM,
                    triggerPoint = CouponTriggerPoint.SHARED_HOME
                )
                result.onSuccess {
                    _isLoading.value = false
                }
                result.onFailure { error ->
                    _isLoading.value = false
                    // Errors of any other type only clear the loading flag.
                    when (error) {
                        is MarketplaceConsentException -> {
                            // Emits from a new coroutine in viewModelScope, outside the IO
                            // context; the dialog text and icon come from the event, not from the
                            // error.
                            viewModelScope.launch {
                                with(event.couponMpConsentErrorEventInfo) {
                                    _effects.emit(
                                        CouponSliderEffect.ShowInfoDialog(
                                            title = titleText,
                                            message = messageText,
                                            buttonText = primaryButtonText,
                                            iconResId = iconRes
                                        )
                                    )
                                }
                            }
                        }

                        is MarketplaceCouponLimitException -> {
                            // The coupon and position saved here are what onCouponOverWrite later
                            // passes as the coupon to activate.
                            _couponOverwriteDialogVisibilityState.update { true }
                            _couponSelectedToOverwriteState.update {
                                event.coupon to event.position
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onCouponClicked(event: CouponSliderEvent.OnCouponClicked) {
        // Maps the coupon's target onto the coupons screen type, e.g. a STATIONARY coupon opens
        // Stationary and OTHER opens Partner. The when is used as an expression with no else, so
        // adding a target type requires a branch here.
        val couponType: CouponType = when (event.coupon.targetType) {
            Coupon.TargetType.MARKETPLACE -> {
                CouponType.Marketplace
            }

            Coupon.TargetType.STATIONARY -> {
                CouponType.Stationary
            }

            Coupon.TargetType.OTHER -> {
                CouponType.Partner
            }
        }
        // Passes the coupon's gcn and entry point as well as its type, unlike onCouponMoreClicked,
        // so the coupons screen learns which coupon was tapped.
        bottomNavigation.goToCoupons(
            couponType = couponType,
            gcn = event.coupon.gcn,
            entryPoint = CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM
        )
        analytics.trackCouponClick(
            event = COUPON_CLICK_TYPE,
            attributes = mapOf(
                COUPON_CLICK_PARAM_KEY to CouponSliderAnalytics.CouponClickType.COUPON_DETAIL_PAGE.clickType
            )
        )
    }

    private fun onCouponItemsVisible(event: CouponSliderEvent.OnCouponItemsVisible) {
        // The check and the add run on the IO dispatcher, and trackedCoupons is accessed only
        // while holding its lock.
        viewModelScope.launch(ioDispatcher) {
            // Worked example: a first event with gcns A and B reports both; a later event with B
            // and C reports only C, because add returns false for B.
            val filteredCoupons =
                event.coupons
                    .filterKeys { coupon ->
                        val gcn = coupon.gcn
                        // A null or blank gcn cannot be remembered in the tracked set, so such a
                        // coupon is left out here instead of being reported on every visibility
                        // event. Every reported gcn is added to the set here, so a coupon is
                        // counted at most once for as long as this view model lives.
                        gcn != null && gcn.isNotBlank() &&
                            synchronized(trackedCoupons) { trackedCoupons.add(gcn) }
                    }
            // An event whose coupons were all reported before sends nothing.
            if (filteredCoupons.isNotEmpty()) {
                analytics.trackVisibleMPCoupons(
                    entryPoint = CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM,
                    pageName = "",
                    pageType = CouponAnalyticsManager.PageType.SHARED_HOME.type,
                    coupons = filteredCoupons,
                    selectedCouponType = _selectedCouponTypeFlow.value
                )
            }
        }

    }

    private fun onCouponMoreClicked(event: CouponSliderEvent.OnCouponMoreClicked) {
        // The loyalty selection maps to CouponType.Stationary; only the type is passed to
        // navigation here, with no gcn or entry point.
        val couponType: CouponType = when (event.selectedCouponType) {
            SelectedCouponType.LoyaltyCoupons -> {
                CouponType.Stationary
            }

            SelectedCouponType.PartnerBenefits -> {
                CouponType.Partner
            }

            SelectedCouponType.MarketPlaceCoupons -> {
                CouponType.Marketplace
            }
        }
        bottomNavigation.goToCoupons(
            couponType = couponType
        )
        analytics.trackCouponClick(
            event = COUPON_CLICK_TYPE,
            attributes = mapOf(
                COUPON_CLICK_PARAM_KEY to CouponSliderAnalytics.CouponClickType.MORE.clickType
            )
        )
    }

    private fun onCouponOverWrite(event: CouponSliderEvent.OnCouponOverwrite) {
        viewModelScope.launch {
            _isLoading.value = true
            withContext(ioDispatcher) {
                // With nothing saved, the coupon is null and the position falls back to -1; after
                // a limit error at position 3 this holds that coupon and 3.
                val couponToBeActivated = CouponOverwriteIdentifier(
                    coupon = _couponSelectedToOverwriteState.value?.first,
                    position = _couponSelectedToOverwriteState.value?.second ?: -1
                )
                // The dialog passes the coupon that is active now.
                val couponToBeDisplace = CouponOverwriteIdentifier(
                    coupon = event.coupon,
                    position = event.position
                )
                overWriteCouponUseCase.invoke(
                    couponToActivate = couponToBeActivated,
                    couponToDeactivate = couponToBeDisplace,
                    tabName = "",
                    source = ModifyCouponUseCase.Source.SHARED_HOME,
                    triggerPoint = CouponTriggerPoint.SHARED_HOME
                ).onSuccess {
                    // The dialog and the saved coupon are cleared only on success. After a failure
                    // both stay, so the user can try again with the same coupon to activate.
                    _couponOverwriteDialogVisibilityState.update { false }
                    _couponSelectedToOverwriteState.update { null }
                    _isLoading.value = false
                }.onFailure {
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Does nothing at all, analytics included, when the coupon has no forward link.
     */
    private fun onCouponViewProductClick(event: CouponSliderEvent.OnCouponViewProductClick) {
        with(event.coupon) {
            val forwardLink = this.forwardLink
            if (forwardLink != null) {
                // The click is reported before the navigation lookup, so it counts even when no
                // direction is found.
                analytics.trackCouponClick(
                    event = COUPON_CLICK_TYPE,
                    attributes = mapOf(
                        COUPON_CLICK_PARAM_KEY to CouponSliderAnalytics.CouponClickType.VIEW_PRODUCT.clickType
                    )
                )
                viewModelScope.launch {
                    val uri = Uri.parse(forwardLink)
                    val mpEntryPoint = MarketplaceEntryPoint.SharedHome
                    // When the use case returns null, no navigation happens and backToCoupons is
                    // left as it was.
                    getMPNavDirectionByIntent.invoke(
                        uri,
                        mpEntryPoint,
                        true
                    )?.let {
                        bottomNavigation.goToMarketplace(it, mpEntryPoint)
                        // Cleared only after a marketplace navigation actually took place.
                        bottomNavigation.backToCoupons = false
                    }
                }
            }
        }
    }

    /**
     * Single entry point for UI events; each branch either calls a private handler or, for small
     * cases, updates state or reports analytics inline.
     */
    internal fun dispatchEvent(event: CouponSliderEvent) {
        when (event) {
            is CouponSliderEvent.OnCouponClicked -> {
                onCouponClicked(event)
            }

            is CouponSliderEvent.OnCouponItemsVisible -> {
                onCouponItemsVisible(event)
            }

            is CouponSliderEvent.OnCouponTypeSelected -> {
                // The safe cast drops a value that is not a SelectedCouponType, leaving both the
                // type and the running collection unchanged.
                val newCouponType = event.selectedCouponType.selectedCouponType
                (newCouponType as? SelectedCouponType)?.let { couponType ->
                    _selectedCouponTypeFlow.update {
                        couponType
                    }
                    // Restarts collection after the flow is updated, so the new collector starts
                    // with the new type already in place.
                    getCouponState()
                }
            }

            is CouponSliderEvent.OnCouponMoreClicked -> {
                onCouponMoreClicked(event)
            }

            is CouponSliderEvent.OnCouponActivateClicked -> {
                onCouponActivateClicked(event)
            }

            is CouponSliderEvent.OnCouponOverwrite -> {
                onCouponOverWrite(event)
            }

            // Only hides the dialog; the saved coupon stays until a successful overwrite clears it
            // or a later limit error replaces it.
            CouponSliderEvent.OnDismissCouponOverwriteDialog -> {
                _couponOverwriteDialogVisibilityState.update { false }
            }

            is CouponSliderEvent.OnCouponViewProductClick -> {
                onCouponViewProductClick(event)
            }

            // Both teaser banners report the same BANNER click and trigger no navigation here.
            CouponSliderEvent.OnMPCouponTeaserClicked,
            CouponSliderEvent.OnStationaryCouponTeaserClicked -> {
                analytics.trackCouponClick(
                    event = COUPON_CLICK_TYPE,
                    attributes = mapOf(
                        COUPON_CLICK_PARAM_KEY to CouponSliderAnalytics.CouponClickType.BANNER.clickType
                    )
                )
            }
        }
    }

    /**
     * Asks the use case on every call; the result is not cached in this class.
     */
    fun isCouponRedesignEnabled(): Boolean {
        return getCouponsReDesignUseCase()
    }
}
