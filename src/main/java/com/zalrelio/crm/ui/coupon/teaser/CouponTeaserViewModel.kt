/*
 * Builds a CouponTeaserState from the repository's two coupon flows and publishes it as a
 * StateFlow. At construction it starts a coroutine on the IO dispatcher that rebuilds the state
 * whenever either flow emits. Until both flows have produced a value, the state stays at zero
 * counts with no badge.
 */
package com.zalrelio.crm.ui.coupon.teaser

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.flow.IoDispatcher
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class CouponTeaserViewModel @Inject constructor(
    couponsRepository: CouponsRepository,
    private val authController: OAuthManager,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _couponTeaserData = MutableStateFlow(initialState())
    /**
     * Typed as StateFlow so callers can read but not emit.
     */
    val couponTeaserData: StateFlow<CouponTeaserState> = _couponTeaserData

    init {
        viewModelScope.launch(ioDispatcher) {
            // Missing content (contentOrNull is null) counts as zero. The badge flag is read from
            // the auth and loyalty managers on each combine, so a login change alone does not
            // re-emit.
            couponsRepository.coupons
                .combine(couponsRepository.marketplaceCoupons) { coupons, marketplaceCoupons ->
                    CouponTeaserState(
                        stationaryCouponCount = coupons.contentOrNull?.size ?: 0,
                        marketplaceCouponCount = marketplaceCoupons.contentOrNull?.size ?: 0,
                        showBadgeInfo = authController.isLoggedIn() && loyaltyCustomerManager.isLoyaltyCustomerActive(),
                    )
                }
                .collect { _couponTeaserData.emit(it) }
        }
    }

    private fun initialState() = CouponTeaserState(
        stationaryCouponCount = 0,
        marketplaceCouponCount = 0,
        showBadgeInfo = false,
    )
}
