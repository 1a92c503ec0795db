/*
 * Drives the coupons screen. In init it combines the selected tab-and-filter state with the
 * regular, partner and marketplace coupon streams, sorts the list for the selected tab, and
 * computes per-filter subsets and their counts. The result is published as a CouponsState in
 * coupons. The UI changes the selection through selectCouponType and sends user actions through
 * dispatchEvent, which routes them to handlers that activate or overwrite coupons, navigate to the
 * marketplace or record a consent choice. One-off dialogs go out through the effects flow, while
 * the overwrite dialog and the consent flag live in state flows that the click, overwrite and
 * dismiss handlers set and clear.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.common.model.coupon.IsComingSoonCouponUseCase
import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import com.zalrelio.common.model.coupon.IsEndingSoonCouponUseCase
import com.zalrelio.common.model.coupon.IsNewCouponUseCase
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.GetCouponsForTrackingUseCase
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponDisplayHelper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceConsentException
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceCouponLimitException
import com.zalrelio.crm.ui.coupon.loyalty.ModifyCouponUseCase
import com.zalrelio.crm.ui.coupon.loyalty.OverwriteCouponUseCase
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.GetPersonalisationConsentStatusUseCase
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.PersonalisationConsentRepository
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.UpdatePersonalisationConsentsUseCase
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEffect
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEvent
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponTypeState
import com.zalrelio.crm.ui.coupon.mergedcoupons.SortCouponsUseCase
import com.zalrelio.crm.ui.coupon.mergedcoupons.SortPartnerCouponsUseCase
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState

import zalrelio.com.analytics.analytics.AnalyticsEventController

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Built through CouponsViewModelFactory, with the initial tab passed in as selectedType and every
 * other dependency injected.
 */
@HiltViewModel(assistedFactory = CouponsViewModelFactory::class)
class CouponsViewModel @AssistedInject constructor(
    @Assisted private val selectedType: SelectedCouponType,
    private val couponsRepository: CouponsRepository,
    private val partnerBenefitsRepository: PartnerBenefitsRepository,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val sortCouponsUseCase: SortCouponsUseCase,
    private val isCouponActivatedUseCase: IsCouponActivatedUseCase,
    private val isNewCouponUseCase: IsNewCouponUseCase,
    private val isEndingSoonCouponUseCase: IsEndingSoonCouponUseCase,
    private val isComingSoonCouponUseCase: IsComingSoonCouponUseCase,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val sortPartnerCouponsUseCase: SortPartnerCouponsUseCase,
    private val getEmptyScreenStateUseCase: GetEmptyScreenStateUseCase,
    val getCouponsReDesignUseCase: GetCouponsReDesignUseCase,
    private val modifyCouponUseCase: ModifyCouponUseCase,
    private val overWriteCouponUseCase: OverwriteCouponUseCase,
    private val bottomNavigation: BottomNavigation,
    private val uiCoreFacade: UICoreFacade,
    private val personalisationConsentRepository: PersonalisationConsentRepository,
    private val getPersonalisationConsentStatusUseCase: GetPersonalisationConsentStatusUseCase,
    private val updatePersonalisationConsentsUseCase: UpdatePersonalisationConsentsUseCase,
    private val couponAnalyticsManager: CouponAnalyticsManager,
    private val getCouponsForTrackingUseCase: GetCouponsForTrackingUseCase,
    private val analyticsEventController: AnalyticsEventController,
    val featuresManager: FeaturesManager,
    private val loadingAnimation: KLLoadingAnimation,
    private val couponsKeeper: CouponsKeeper,
    private var getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    private var partnerCouponHelper: PartnerCouponHelper,
    val couponDisplayHelper: CouponDisplayHelper,
    private val xtraFeaturesManager: XtraFeaturesManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    // Has no replay, so an effect emitted while nothing is collecting is not delivered later. In
    // the shown code it only carries the marketplace consent error dialog.
    private val _effects = MutableSharedFlow<CouponEffect>()
    val effects: SharedFlow<CouponEffect> = _effects.asSharedFlow()

    // Starts as Uninitialized and becomes Content on the first combined emission in init. This
    // class only ever emits Content into it afterwards.
    private val _coupons = MutableStateFlow<RepositoryState<CouponsState>>(RepositoryState.Uninitialized())
    val coupons: StateFlow<RepositoryState<CouponsState>> = _coupons

    var selectedStateInitialised = false

    // Starts on the injected tab with the All filter selected. Every change here re-runs the
    // combine in init.
    private val _selectedCouponType = MutableStateFlow(SelectedCouponTypeState(selectedType, CouponFilterType.All(true)))
    val selectedCouponType = _selectedCouponType.asStateFlow()

    // Set to true, together with _couponSelectedToOverwriteState, when activation fails with
    // MarketplaceCouponLimitException. It is reset by onDismissCouponOverwriteDialog.
    private val _couponOverwriteDialogVisibilityState = MutableStateFlow(false)
    val couponOverwriteDialogVisibilityState: StateFlow<Boolean> = _couponOverwriteDialogVisibilityState

    // Holds the coupon and list position that failed to activate because of the limit.
    // onCouponOverwrite reads it and falls back to position -1 when it is null.
    private val _couponSelectedToOverwriteState = MutableStateFlow<Pair<Coupon?, Int>?>(null)
    val couponSelectedToOverwriteState: StateFlow<Pair<Coupon?, Int>?> = _couponSelectedToOverwriteState

    // Starts true. getCouponPersonalisationConsentState overwrites it with the loaded status, and
    // it is forced back to true once the user accepts or cancels the consent prompt.
    private val _consentState = MutableStateFlow(true)
    val consentState: StateFlow<Boolean> get() = _consentState

    // Only forwarded to analytics in trackPageVisit and scroll tracking. It stays OTHER until
    // setEntryPoint is called.
    private var entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER

    fun setEntryPoint(entryPoint: CouponEntryPoint) {
        this.entryPoint = entryPoint
    }

    init {
        // Runs on the IO dispatcher for the lifetime of the ViewModel. combine emits once all four
        // flows have a value and again whenever any of them changes.
        viewModelScope.launch(ioDispatcher) {
            // Rebuilds the screen state whenever the selection or any of the coupon sources change
            val couponsFlow = combine(
                selectedCouponType,
                couponsRepository.coupons,
                partnerBenefitsRepository.partnerBenefits,
                couponsRepository.marketplaceCoupons
            ) { selectedType, regularCouponsState, partnerCouponsState, mpCouponsState ->
                val couponsList = when (selectedType.couponType) {
                    // For regular coupons, null content becomes an empty list before sorting. The
                    // marketplace branch below does the same.
                    SelectedCouponType.LoyaltyCoupons -> sortCouponsUseCase.invoke(
                        regularCouponsState.contentOrNull.orEmpty()
                    )
                    // Partner benefits pass the possibly null content straight to the partner sort
                    // use case, with no empty-list fallback.
                    SelectedCouponType.PartnerBenefits -> sortPartnerCouponsUseCase.invoke(
                        partnerCouponsState.contentOrNull
                    )
                    SelectedCouponType.MarketPlaceCoupons -> sortCouponsUseCase.invoke(
                        mpCouponsState.contentOrNull.orEmpty()
                    )
                }
                // Items that are not coupons (e.g. partner coupons) pass every filter
                val activatedCoupons = couponsList.filter {
                    // && binds tighter than ||, so this reads as (is a Coupon and activated) or
                    // not a Coupon. Example: two activated coupons, one inactive coupon and one
                    // partner item yield three entries.
                    it is Coupon && isCouponActivatedUseCase.invoke(it) || it !is Coupon
                }
                val newCoupons = couponsList.filter {
                    // The time-based checks receive the GET_COUPONS_V10 flag, which is read again
                    // for every item on every emission.
                    it is Coupon && isNewCouponUseCase.invoke(it, featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) || it !is Coupon
                }
                val endingSoonCoupons = couponsList.filter {
                    it is Coupon && isEndingSoonCouponUseCase.invoke(it, featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) || it !is Coupon
                }
                val comingSoonCoupons = couponsList.filter {
                    it is Coupon && isComingSoonCouponUseCase.invoke(it, featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) || it !is Coupon
                }
                // Picks the subset for the selected filter. All, and any filter type not listed,
                // shows the whole sorted list.
                val filteredCouponsList = when (selectedType.filterType) {
                    is CouponFilterType.Active -> activatedCoupons
                    is CouponFilterType.New -> newCoupons
                    is CouponFilterType.EndingSoon -> endingSoonCoupons
                    is CouponFilterType.ComingSoon -> comingSoonCoupons
                    else -> couponsList
                }
                // Counts come from the unfiltered subsets, so the chip numbers do not change with
                // the selected filter. getAvailableFilters uses them to hide empty time-based
                // chips.
                val filterChipsSize = FilterChipsSize(
                    allChipCount = couponsList.size,
                    activatedChipCount = activatedCoupons.size,
                    newChipCount = newCoupons.size,
                    endingSoonChipCount = endingSoonCoupons.size,
                    comingSoonChipCount = comingSoonCoupons.size
                )
                createCouponsState(filteredCouponsList, selectedType.couponType, selectedType.filterType, filterChipsSize)
            }
            // Each combined state replaces the previous one in coupons, wrapped as Content.
            couponsFlow.collectLatest {
                _coupons.emit(RepositoryState.Content(it))
            }
        }
        // Runs once at construction, with the initial tab and the All filter. setEntryPoint cannot
        // have been called yet, so this first visit reports the OTHER entry point.
        trackPageVisit()
    }

    // Each event is handled in its own coroutine on viewModelScope, so handlers that suspend can
    // interleave with later events.
    fun dispatchEvent(couponEvent: CouponEvent) {
        viewModelScope.launch {
            when (couponEvent) {
                is CouponEvent.OnCouponClick -> onCouponClick(couponEvent)
                is CouponEvent.OnCouponOverwrite -> onCouponOverwrite(couponEvent)
                is CouponEvent.OnDismissCouponOverwriteDialog -> onDismissCouponOverwriteDialog()
                is CouponEvent.OnCouponViewProductClick -> onCouponViewProductClick(couponEvent)
                is CouponEvent.OnCouponConsentCancelled -> {
                    // Both consent answers reset the flag to its starting value of true before
                    // recording the choice.
                    _consentState.value = true
                    declineConsent()
                }
                is CouponEvent.OnCouponsScroll -> couponAnalyticsManager.trackVisibleMPCoupons(
                    pageName = selectedCouponType.value.couponType.type,
                    coupons = couponEvent.visibleCoupons,
                    entryPoint = entryPoint,
                    selectedCouponType = selectedCouponType.value.couponType
                )
                is CouponEvent.OnCouponConsentAccepted -> {
                    _consentState.value = true
                    acceptConsent()
                }
            }
        }
    }

    // These lookups go straight to the repositories and do not touch the combined screen state.
    fun getCoupon(couponGCN: String?) = couponsRepository.getCoupon(couponGCN)
    fun getPartnerCoupon(couponGCN: String?) = partnerBenefitsRepository.getPartnerCoupon(couponGCN)
    // Returns the Job so callers can wait for or cancel the refresh. Any update this makes to
    // couponsRepository.coupons reaches the screen through the combine in init.
    fun fetchCoupons(): Job = viewModelScope.launch {
        couponsRepository.fetchCoupons()
    }

    fun isMarketplaceEnabled() = getMarketplaceEnabledUseCase()
    fun isUsingCouponsV10(): Boolean = couponsRepository.isUsingCouponsV10()
    fun isXtraEnabled(): Boolean {
        return xtraFeaturesManager.isXtraFeatureEnabled()
    }

    // The analytics event is recorded synchronously before the update is launched, so it is sent
    // whatever the update's outcome.
    private fun acceptConsent() {
        couponAnalyticsManager.trackMpCouponPersonalisationConsentAction(true)
        viewModelScope.launch {
            updatePersonalisationConsentsUseCase(true)
        }
    }

    // Mirrors acceptConsent, recording and storing false instead of true.
    private fun declineConsent() {
        couponAnalyticsManager.trackMpCouponPersonalisationConsentAction(false)
        viewModelScope.launch {
            updatePersonalisationConsentsUseCase(false)
        }
    }

    // Reads the selection at call time and asks getCouponsForTrackingUseCase for the coupons
    // matching that filter and tab.
    private fun trackPageVisit() {
        couponAnalyticsManager.trackCouponsState(
            selectedCouponType.value.couponType.type, "Loyalty", CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type,
            getCouponsForTrackingUseCase(selectedCouponType.value.filterType, selectedCouponType.value.couponType),
            selectedStatusFilterType = selectedCouponType.value.filterType, entryPoint = entryPoint
        )
    }

    // Wraps an already filtered list. Tabs, filters, points and the empty view are recomputed on
    // every combined emission.
    private fun createCouponsState(
        couponsList: List<GenericCoupon>,
        couponType: SelectedCouponType,
        filterType: CouponFilterType,
        chipsCount: FilterChipsSize
    ): CouponsState {
        val availableTabs: List<CouponTabItem> = getAvailableTabs(couponType)
        val availableFilters: List<CouponFilterType> = getAvailableFilters(couponType, filterType, chipsCount)
        // Points fall back to 0 when no loyalty customer is loaded.
        val points: Int = loyaltyCustomerManager.loyaltyCustomer?.points ?: 0
        // The empty view only distinguishes the Active filter from all other filters.
        val emptyScreenState: EmptyScreenState = getEmptyScreenStateUseCase(couponType, filterType is CouponFilterType.Active)

        return CouponsState(
            availableTabs = availableTabs,
            availableFilters = availableFilters,
            coupons = couponsList,
            chipsCount = chipsCount,
            loyaltyPoints = points,
            emptyState = emptyScreenState
        )
    }

    fun selectCouponType(couponType: SelectedCouponTypeState) {
        // The marketplace consent status is fetched only when the marketplace tab is chosen and
        // the profilingMarketplacecouponLoyalty permission is already granted.
        if (couponType.couponType == SelectedCouponType.MarketPlaceCoupons && loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty")) {
            getCouponPersonalisationConsentState()
        }
        val previousCouponType = selectedCouponType.value
        viewModelScope.launch {
            // Partner benefits only support the "all" filter
            val newState = if (couponType.couponType == SelectedCouponType.PartnerBenefits) {
                // Any filter sent with the partner tab is replaced by All. This matches
                // getAvailableFilters, which offers only All for that tab.
                SelectedCouponTypeState(SelectedCouponType.PartnerBenefits, CouponFilterType.All(true))
            } else couponType
            _selectedCouponType.emit(newState)
        }
        // A page visit is tracked on a tab change, or when switching into All or Active. Switching
        // to New, Ending soon or Coming soon on the same tab is not tracked. Example: Loyalty/All
        // to Loyalty/New is not tracked, while Loyalty/New to Loyalty/All is.
        if (couponType.couponType != previousCouponType.couponType
            || (couponType.filterType is CouponFilterType.All && previousCouponType.filterType !is CouponFilterType.All)
            || (couponType.filterType is CouponFilterType.Active && previousCouponType.filterType !is CouponFilterType.Active)
        ) trackPageVisit()
    }

    // The loyalty tab is always first. The marketplace and partner tabs are appended in that order
    // when their checks pass. Each tab is marked selected by comparing its type with the argument.
    private fun getAvailableTabs(selectedCouponType: SelectedCouponType): List<CouponTabItem> {
        val tabs = mutableListOf<CouponTabItem>()
        tabs += CouponTabItem(
            title = R.string.crm_coupons_tab,
            icon = R.drawable.tab_store_coupons,
            selected = selectedCouponType == SelectedCouponType.LoyaltyCoupons,
            type = SelectedCouponType.LoyaltyCoupons
        )

        if (isMarketplaceEnabled()) {
            tabs += CouponTabItem(
                title = R.string.crm_marketplace_tab,
                icon = R.drawable.tab_mp_coupons,
                selected = selectedCouponType == SelectedCouponType.MarketPlaceCoupons,
                type = SelectedCouponType.MarketPlaceCoupons
            )
        }

        // Comparing with true means a null flag hides the partner tab.
        if (storeDataCacheProxy.isPartnerBenefitEnabled == true) {
            tabs += CouponTabItem(
                title = R.string.crm_partner_tab,
                icon = R.drawable.tab_partner_coupons,
                selected = selectedCouponType == SelectedCouponType.PartnerBenefits,
                type = SelectedCouponType.PartnerBenefits
            )
        }

        return tabs
    }

    private fun getAvailableFilters(selectedCouponType: SelectedCouponType, selectedFilterType: CouponFilterType, chipsCount: FilterChipsSize): List<CouponFilterType> {
        val filters = mutableListOf<CouponFilterType>()
        // All is always the first chip. Its selected flag follows the current filter.
        filters += CouponFilterType.All(selectedFilterType is CouponFilterType.All)

        // Active is offered for every tab except partner benefits.
        if (selectedCouponType != SelectedCouponType.PartnerBenefits)
            filters += CouponFilterType.Active(selectedFilterType is CouponFilterType.Active)

        // Time-based chips need the feature switch and at least one matching item. Example: counts
        // new=2, endingSoon=0, comingSoon=1 give All, Active, New, ComingSoon.
        if (selectedCouponType != SelectedCouponType.PartnerBenefits && featuresManager.isTimeBasedChipsEnabled()) {
            if (chipsCount.newChipCount > 0) filters += CouponFilterType.New(selectedFilterType is CouponFilterType.New)
            if (chipsCount.endingSoonChipCount > 0) filters += CouponFilterType.EndingSoon(selectedFilterType is CouponFilterType.EndingSoon)
            if (chipsCount.comingSoonChipCount > 0) filters += CouponFilterType.ComingSoon(selectedFilterType is CouponFilterType.ComingSoon)
        }

        return filters
    }

    private fun onCouponClick(event: CouponEvent.OnCouponClick) {
        viewModelScope.launch {
            // The loading overlay stays up for the whole modify call. It is dismissed after the
            // result is handled, whether the call succeeded or failed.
            loadingAnimation.show()

            val result = modifyCouponUseCase.invoke(
                coupon = event.coupon, activated = event.activated, triggerPoint = CouponTriggerPoint.COUPON_CENTER,
                position = event.position, tabName = event.tabName
            )

            // Only the two exception types below get a reaction. Any other failure falls through
            // to the home refresh with no feedback from this method.
            result.exceptionOrNull()?.let { exception ->
                when (exception) {
                    is MarketplaceConsentException -> {
                        // Emitting in a separate coroutine lets the handler go on without waiting
                        // for the effect to reach its collectors.
                        this@CouponsViewModel.viewModelScope.launch {
                            val errorDialogEvent = event.couponMpConsentErrorEventInfo
                            _effects.emit(
                                CouponEffect.ShowInfoDialog(
                                    title = errorDialogEvent.titleText,
                                    message = errorDialogEvent.messageText,
                                    buttonText = errorDialogEvent.primaryButtonText,
                                    iconResId = errorDialogEvent.iconRes
                                )
                            )
                        }
                    }
                    is MarketplaceCouponLimitException -> {
                        _couponOverwriteDialogVisibilityState.value = true
                        // Remembers the coupon and position that hit the limit, so
                        // onCouponOverwrite can pair them with the coupon the user picks in the
                        // dialog.
                        _couponSelectedToOverwriteState.value = event.coupon to event.position
                    }
                }
            }
            // Runs after every attempt, including failed ones.
            bottomNavigation.setHomeToBeRenewed()
            loadingAnimation.dismiss()
        }
    }

    private fun onCouponOverwrite(event: CouponEvent.OnCouponOverwrite) {
        viewModelScope.launch {
            // Pairs the coupon from the event with the one stored when the limit was hit. The
            // dialog state is cleared only on success, so after a failure the dialog stays open
            // and keeps its stored coupon.
            val selectedCoupon = CouponOverwriteIdentifier(event.coupon, event.position)
            val couponSelectedToDeactivate = CouponOverwriteIdentifier(
                coupon = couponSelectedToOverwriteState.value?.first,
                position = couponSelectedToOverwriteState.value?.second ?: -1
            )

            val result = overWriteCouponUseCase.invoke(
                couponToDeactivate = selectedCoupon,
                couponToActivate = couponSelectedToDeactivate,
                tabName = event.tabName,
                triggerPoint = CouponTriggerPoint.COUPON_CENTER
            )

            if (result.isSuccess) {
                onDismissCouponOverwriteDialog()
                bottomNavigation.setHomeToBeRenewed()
            }
        }
    }

    private fun onCouponViewProductClick(event: CouponEvent.OnCouponViewProductClick) {
        // Nothing happens when Uri.parse throws here. Analytics are recorded only when the coupon
        // itself is non-null.
        runCatching { Uri.parse(event.coupon?.forwardLink) }.getOrNull()?.let {
            event.coupon?.let { coupon ->
                couponAnalyticsManager.trackMPCouponViewProduct(
                    coupon = coupon, position = event.position, uri = it.toString(),
                    pageType = CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type
                )
            }

            val entryPoint = MarketplaceEntryPoint.CouponCenter
            // navigateToMpHomeOnFail is passed as true, and a null direction is still handled by
            // skipping navigation.
            val navDirection = getMPNavDirectionByIntent.invoke(uri = it, entryPoint = entryPoint, navigateToMpHomeOnFail = true)

            if (navDirection != null) {
                bottomNavigation.goToMarketplace(navDirection, entryPoint)
                // This flag is set only when navigation actually happened.
                bottomNavigation.backToCoupons = true
            }
        }
    }

    private fun onDismissCouponOverwriteDialog() {
        // Clears both overwrite states together, so the dialog never stays visible with a stale
        // coupon.
        _couponOverwriteDialogVisibilityState.value = false
        _couponSelectedToOverwriteState.value = null
    }

    fun shouldShowMarketplaceOptIn(): Boolean {
        // True only on the marketplace tab while profilingMarketplacecouponLoyalty is not granted.
        return !loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty") &&
                selectedCouponType.value.couponType == SelectedCouponType.MarketPlaceCoupons
    }

    fun shouldShowKCardButton(): Boolean {
        val selectedCouponType = selectedCouponType.value.couponType
        // True when the permission for the current tab is missing: profilingLoyalty for loyalty
        // coupons, profilingMarketplacecouponLoyalty for marketplace coupons. It is always false
        // on the partner tab.
        return (!loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty") && selectedCouponType == SelectedCouponType.LoyaltyCoupons)
                || (!loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty") && selectedCouponType == SelectedCouponType.MarketPlaceCoupons)
    }

    fun shouldShowStationaryOptIn(): Boolean {
        // True only on the loyalty tab while profilingLoyalty is not granted.
        return !loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty") &&
                selectedCouponType.value.couponType == SelectedCouponType.LoyaltyCoupons
    }

    fun getPartnerBenefitCurrency(partnerCoupon: PartnerCoupon) = partnerCouponHelper.formatFaceValue(partnerCoupon)

    fun getCouponPersonalisationConsentState(isFromPermission: Boolean = false) {
        // With isFromPermission set, only the repository is notified and consentState is left
        // unchanged.
        if (isFromPermission) {
            personalisationConsentRepository.isFromPermission()
            return
        }

        viewModelScope.launch {
            // Stores the loaded status in consentState. The consent dialog is tracked as shown
            // only when consent is missing.
            val consentGiven = getPersonalisationConsentStatusUseCase.invoke()
            _consentState.value = consentGiven
            if (!consentGiven) {
                couponAnalyticsManager.trackShowMpCouponPersonalisationConsentDialog()
            }
        }
    }

    fun isCouponsReDesignEnabled() = getCouponsReDesignUseCase()
    fun isWonCouponAvailable(): Boolean {
        val wofWonCoupons = couponsKeeper.getCouponsList("won_coupons_v2")
        // True when the saved coupon status is set, or when the won_coupons_v2 list exists and is
        // non-empty. A null list counts as empty.
        return couponsKeeper.getCouponStatus() || (wofWonCoupons?.isEmpty() == false)
    }

    // Returns a label naming where a coupon was won. Both the regular and the partner coupon's gcn
    // are checked against four stored lists in a fixed order, and the first list containing either
    // one decides. Example: a gcn found in both the daily surprise and qualifio lists gets the
    // daily surprise label. Preview mode, or no match, gives an empty string.
    fun initWonCoupon(context: Context, coupon: Coupon? = null, partnerCoupon: PartnerCoupon? = null, previewModeNoGoldenBorder: Boolean): String {
        val wofWonCoupons = couponsKeeper.getCouponsList("won_coupons_v2")
        val surpriseWonCoupons = couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
        val couponWorldWonCoupons = couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")
        val qualifioWonCoupons = couponsKeeper.getCouponsList("qualifio_won_coupons_v2")
        return when {
            previewModeNoGoldenBorder -> {
                ""
            }
            // Comparing contains on a nullable list with true makes a missing list count as no
            // match. A null gcn is looked up as a null entry.
            wofWonCoupons?.contains(coupon?.gcn) == true || wofWonCoupons?.contains(partnerCoupon?.gcn) == true -> {
                context.getString(R.string.won_coupon_from_wof)
            }
            surpriseWonCoupons?.contains(coupon?.gcn) == true || surpriseWonCoupons?.contains(partnerCoupon?.gcn) == true -> {
                // Only this source has a second wording, chosen by isXtraEnabled.
                if (isXtraEnabled()) context.getString(R.string.xtra_won_coupon_from_daily_surprises) else context.getString(R.string.won_coupon_from_daily_surprises)
            }
            couponWorldWonCoupons?.contains(coupon?.gcn) == true || couponWorldWonCoupons?.contains(partnerCoupon?.gcn) == true -> {
                context.getString(R.string.won_coupon_from_coupon_unlock)
            }
            qualifioWonCoupons?.contains(coupon?.gcn) == true || qualifioWonCoupons?.contains(partnerCoupon?.gcn) == true -> {
                context.getString(R.string.won_coupon_from_qualifio)
            }
            else -> ""
        }
    }

    fun saveCouponStatus(value: Boolean) = couponsKeeper.saveCouponStatus(value)

    fun trackSelectedTab(selectedCouponType: SelectedCouponType) {
        // Sends one fixed event name per tab. The when covers all three tab types, so every
        // selection is tracked.
        when (selectedCouponType) {
            SelectedCouponType.LoyaltyCoupons -> analyticsEventController.trackEvent("navigate_coupons_stat_abtest")
            SelectedCouponType.MarketPlaceCoupons -> analyticsEventController.trackEvent("navigate_coupons_mp_abtest")
            SelectedCouponType.PartnerBenefits -> analyticsEventController.trackEvent("navigate_partner_abtest")
        }
    }
}
