/*
 * Keeps all Xtra navigation state in one StateFlow and changes it only through handleEvent, which
 * routes each event to a private handler. Initialize decides whether to rebuild the state and
 * computes a start destination, while ChangeTab and RouteChanged adjust the tab, button visibility
 * and scroll flags. RequestBack, NavigateTo and CopyCode only set navigationAction; the observer
 * carries it out and then calls clearNavigationAction. Handlers copy the current value so
 * untouched fields carry over, except the rebuild path of Initialize, which creates a fresh state
 * and resets every field it does not set to its default.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.presentation.navigation.model.CouponSectionScroll
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class XtraNavigationViewModel : ViewModel() {
    /**
     * Starts on tab 0 with INTERNAL_NAVIGATION and isInitialized false, so the first Initialize
     * always takes the rebuild path.
     */
    private val _state = MutableStateFlow(XtraNavigationState())
    val state: StateFlow<XtraNavigationState> = _state

    private fun handleInitialize(event: XtraNavigationEvent.Initialize) {
        val currentState = _state.value


        // Rebuild on the first Initialize, or when an external entry point is replaced by a
        // different one; for example, PRODUCT_SLIDER followed by COUPON_SLIDER rebuilds, but once
        // initialized, INTERNAL_NAVIGATION followed by anything does not.
        val shouldScrollToTop =
            !currentState.isInitialized || shouldResetNavigationState(currentState.entryPoint, event.entryPoint)

        // Marketplace scrolling needs MarketPlaceCoupons and either a slider origin or no coupon
        // id; partner scrolling needs PartnerBenefits and no coupon id. This value is used only
        // when the start destination is computed successfully.
        val couponSectionToScrollTo = CouponSectionScroll(
            shouldScrollToMarketPlace = (event.isComingFromSlider || event.couponId == null) && event.selectedCouponType == SelectedCouponType.MarketPlaceCoupons,
            shouldScrollToPartnerBenefits = event.couponId == null && event.selectedCouponType == SelectedCouponType.PartnerBenefits
        )
        if (shouldScrollToTop) {
            // Start destination is cleared first, so observers see null until the coroutine writes
            // the result; the other fields, including isInitialized, keep their old values
            // meanwhile.
            _state.value = currentState.copy(
                startDestination = null
            )

            // The new state is written from a coroutine, so it lands after handleInitialize has
            // returned.
            viewModelScope.launch {
                try {
                    val startDestination = determineStartDestination(
                        event.productId,
                        event.couponId,
                        event.shouldShowActivatedBenefits,
                        event.entryPoint,
                        event.selectedTabIndex
                    )

                    // Being a new object, this resets shouldShowButton to true, shouldResetScroll
                    // to false and navigationAction to null.
                    _state.value = XtraNavigationState(
                        selectedTabIndex = event.selectedTabIndex,
                        entryPoint = event.entryPoint,
                        startDestination = startDestination,
                        isInitialized = true,
                        originalProductId = event.productId,
                        originalCouponId = event.couponId,
                        couponSectionScroll = couponSectionToScrollTo
                    )
                } catch (e: Exception) {
                    // Falls back to BenefitsRoute and leaves couponSectionScroll null, so no
                    // section scroll is requested.
                    _state.value = XtraNavigationState(
                        selectedTabIndex = event.selectedTabIndex,
                        entryPoint = event.entryPoint,
                        startDestination = BenefitsRoute,
                        isInitialized = true,
                        originalProductId = event.productId,
                        originalCouponId = event.couponId,
                    )
                }
            }
        } else {
            // When no rebuild is needed, only the tab changes and any pending section scroll is
            // replaced by a no-argument CouponSectionScroll.
            _state.value = currentState.copy(
                selectedTabIndex = event.selectedTabIndex,
                couponSectionScroll = CouponSectionScroll()

            )
        }
    }

    /**
     * True only when the entry point actually changes and the current one is not
     * INTERNAL_NAVIGATION.
     */
    private fun shouldResetNavigationState(
        currentEntryPoint: XtraEntryPoint,
        newEntryPoint: XtraEntryPoint
    ): Boolean {
        return currentEntryPoint != newEntryPoint &&
                currentEntryPoint != XtraEntryPoint.INTERNAL_NAVIGATION
    }

    private fun handleTabChange(change: XtraNavigationEvent.ChangeTab) {
        val currentState = _state.value
        // Switching tabs also replaces the section-scroll request, like the non-rebuild path of
        // Initialize.
        _state.value = currentState.copy(
            selectedTabIndex = change.selectedTabIndex,
            couponSectionScroll = CouponSectionScroll()
        )
    }

    private fun handleRouteChanged(stateChanged: XtraNavigationEvent.RouteChanged) {
        val currentState = _state.value
        val shouldShowButton = determineButtonVisibility(stateChanged.route)
        // shouldResetScroll is set on every route change, and only a rebuild in Initialize sets it
        // back to false.
        _state.value = currentState.copy(
            shouldShowButton = shouldShowButton,
            shouldResetScroll = true
        )
    }

    private fun handleBackRequest() {
        val currentState = _state.value

        // For example, a COUPON_SLIDER entry with originalCouponId "c1" exits; an
        // INTERNAL_NAVIGATION entry with a product id pops instead, unless the start route was
        // ActivatedBenefitsRoute.
        val shouldExitDirectly = when {
            // Should exit when we navigated directly to a product or coupon from outside
            currentState.entryPoint != XtraEntryPoint.INTERNAL_NAVIGATION &&
                    (currentState.originalProductId != null || currentState.originalCouponId != null) -> true

            // Should exit when started on Activated Benefits
            currentState.startDestination == ActivatedBenefitsRoute -> true

            else -> false
        }

        val navigationAction = if (shouldExitDirectly) {
            NavigationAction.ExitToHome
        } else {
            NavigationAction.PopBackStack
        }

        // Start destination is dropped only when exiting; a normal pop keeps it.
        _state.value = currentState.copy(
            navigationAction = navigationAction,
            startDestination = if (shouldExitDirectly) null else currentState.startDestination
        )
    }

    private fun handleNavigateTo(event: XtraNavigationEvent.NavigateTo) {
        val currentState = _state.value
        // Each detail route carries the current tab index, so the detail screen knows which tab it
        // was opened from.
        val navigationAction = when (event) {
            is XtraNavigationEvent.NavigateTo.Benefits -> NavigationAction.NavigateToBenefitsWithReset
            is XtraNavigationEvent.NavigateTo.ProductDetail -> NavigationAction.NavigateToRoute(
                ProductDetailsRoute(
                    event.productId,
                    currentState.selectedTabIndex
                )
            )

            is XtraNavigationEvent.NavigateTo.CouponDetail -> NavigationAction.NavigateToRoute(
                CouponDetailsRoute(
                    event.couponId,
                    currentState.selectedTabIndex
                )
            )

            is XtraNavigationEvent.NavigateTo.BrandCouponDetail -> NavigationAction.NavigateToRoute(
                BrandCouponDetailsRoute(
                    event.benefitId,
                    currentState.selectedTabIndex
                )
            )

            is XtraNavigationEvent.NavigateTo.PartnerCouponDetail -> NavigationAction.NavigateToRoute(
                PartnerCouponDetailsRoute(
                    event.benefitId,
                    currentState.selectedTabIndex
                )
            )

            is XtraNavigationEvent.NavigateTo.Marketplace -> NavigationAction.ShowMarketplaceDialog(event.directions)
        }

        // The action stays set until clearNavigationAction; a new event arriving first overwrites
        // it.
        _state.value = currentState.copy(navigationAction = navigationAction)
    }

    private fun handleCopyCode(code: XtraNavigationEvent.CopyCode) {
        val currentState = _state.value
        _state.value = currentState.copy(
            navigationAction = NavigationAction.CopyCode(code.code)
        )
    }

    /**
     * Call after acting on an action; if the same action object is set again while still pending,
     * the new state equals the old one and StateFlow does not emit it.
     */
    fun clearNavigationAction() {
        _state.value = _state.value.copy(navigationAction = null)
    }

    /**
     * Checked in order: a product id counts only with PRODUCT_SLIDER, and a coupon id only with
     * one of the three coupon sliders. Otherwise the activated flag decides, so a product id
     * arriving with COUPON_SLIDER and no coupon id ends at BenefitsRoute.
     */
    private fun determineStartDestination(
        productId: String?,
        couponId: String?,
        shouldShowActivatedBenefits: Boolean,
        entryPoint: XtraEntryPoint,
        selectedTabIndex: Int,
    ): Any {
        return when {
            productId != null && entryPoint == XtraEntryPoint.PRODUCT_SLIDER -> {
                ProductDetailsRoute(productId, selectedTabIndex)
            }
            couponId != null && entryPoint in listOf(
                XtraEntryPoint.COUPON_SLIDER,
                XtraEntryPoint.STORE_COUPON_SLIDER,
                XtraEntryPoint.MARKETPLACE_COUPON_SLIDER
            ) -> {
                CouponDetailsRoute(couponId, selectedTabIndex)
            }
            shouldShowActivatedBenefits -> ActivatedBenefitsRoute
            else -> BenefitsRoute
        }
    }

    /**
     * Compares the raw route template strings; detail and activated routes hide the button, while
     * xtra_benefits, null and any unknown route show it.
     */
    private fun determineButtonVisibility(route: String?): Boolean {
        return when (route) {
            "activated_benefits",
            "coupon_details/{couponId}/{selectedTabIndex}",
            "brand_coupon_details/{benefitId}/{selectedTabIndex}",
            "partner_coupon_details/{benefitId}/{selectedTabIndex}",
            "product_details/{productId}/{selectedTabIndex}" -> false

            "xtra_benefits" -> true
            else -> true
        }
    }


    /**
     * Single public entry for events; the when covers every event subtype handled here.
     */
    fun handleEvent(event: XtraNavigationEvent) {
        when (event) {
            is XtraNavigationEvent.Initialize -> handleInitialize(event)
            is XtraNavigationEvent.ChangeTab -> handleTabChange(event)
            is XtraNavigationEvent.RouteChanged -> handleRouteChanged(event)
            is XtraNavigationEvent.RequestBack -> handleBackRequest()
            is XtraNavigationEvent.NavigateTo -> handleNavigateTo(event)
            is XtraNavigationEvent.CopyCode -> handleCopyCode(event)
        }
    }
}
