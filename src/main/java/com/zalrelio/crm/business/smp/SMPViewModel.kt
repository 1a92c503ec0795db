/*
 * Holds the ad banner state for a screen and passes the work of fetching and claiming to the SMP
 * repository. It also sends impression, view and click tracking through the tracking repository.
 * Banners come from the repository's flow. A claim shows up in that flow through an updated banner
 * list and in the claim result LiveData. Two lists of ad ids keep each ad from being reported more
 * than once until restartTracking clears them, which happens after each fetch. The autoscroll flag
 * starts from a feature flag, is re-read on fetch and is switched off when a claim starts.
 */
package com.zalrelio.crm.business.smp

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.smp.tracking.SMPTrackingRepository
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.network.scope
import com.zalrelio.ui.teaser.Ad
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date

@HiltViewModel
class SMPViewModel @Inject constructor(
    private val smpRepository: SMPRepository,
    private val smpTrackingRepository: SMPTrackingRepository,
    private val couponsRepository: CouponsRepository,
    private val couponsKeeper: CouponsKeeper,
    private val authController: AuthController,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val featuresManager: FeaturesManager,
) : ViewModel() {

    val adBanners: StateFlow<List<Ad>?> = smpRepository.adBanners
    /**
     * Null means no claim result is pending; true or false is the outcome of the last claim, and
     * it stays until clearAdClaimResult posts null.
     */
    private val _adBannersClaimResult: MutableLiveData<Boolean?> by lazy { MutableLiveData() }
    private val _autoscrollEnabled = MutableStateFlow(featuresManager.isFeatureEnabled(LocalConfigKeys.BANNERS_AUTO_SCROLL))
    val autoscrollEnabled = _autoscrollEnabled.asStateFlow()

    /**
     * Ad ids already reported, filled before the tracking call is launched, so concurrent repeats
     * are filtered.
     */
    private val sentImpressionList = arrayListOf<String>()
    private val sentViewList = arrayListOf<String>()

    private val _isLoyaltyCustomer = MutableStateFlow(false)
    val isLoyaltyCustomer: StateFlow<Boolean> = _isLoyaltyCustomer.asStateFlow()

    init {
        emitLoggedInState()
    }

    val adBannersClaimResult: LiveData<Boolean?>
        get() = _adBannersClaimResult

    private fun impressionAlreadySent(adId: String) = sentImpressionList.contains(adId)

    private fun viewAlreadySent(adId: String) = sentViewList.contains(adId)

    fun claimAdCoupon(gcn: String?) {
        viewModelScope.launch {
            stopAutoScroll()
            // A null gcn skips the claim, so claimResult stays null and null is posted below.
            val claimResult = gcn?.let { smpRepository.claimCoupon(gcn) }
            if (claimResult?.isSuccess == true) {
                // The coupon refresh runs in its own coroutine, so saving the coupon and updating
                // the banners do not wait for it.
                viewModelScope.launch {
                    couponsRepository.fetchCoupons()
                }
                couponsKeeper.saveCoupon(gcn, "smp_ad_coupons_v2")
                // Only banners whose gcn matches are copied with the activated flag, and the
                // others pass through unchanged; if there are no banners, null is pushed.
                val updatedBanners = adBanners.value?.map {
                    if (it.gcn == gcn) { it.copy(isSmpCouponActivated = true) }
                    else it
                }
                smpRepository.updateBanners(updatedBanners)
            }
            _adBannersClaimResult.postValue(claimResult?.isSuccess)
        }
    }

    fun clearAdClaimResult() {
        _adBannersClaimResult.postValue(null)
    }

    fun fetchAdBanners() {
        scope.launch {
            // Banners are cleared only when SMP is enabled and the customer is not an active
            // loyalty customer; a null or false SMP flag falls through to fetching.
            if (!loyaltyCustomerManager.isLoyaltyCustomerActive() && StoreDataCacheProxy.isSMPEnabled == true) {
                smpRepository.updateBanners(null)
            } else {
                updateAutoScroll()
                smpRepository.getAdBanners()
                // Clearing after the fetch lets the new banners be tracked again.
                restartTracking()
            }
        }

    }

    fun onAdTeaserPositionChanged(
        adTop: Int,
        adHeight: Int,
        scrollTop: Int,
        scrollBottom: Int,
        adId: String?
    ) {
        if (StoreDataCacheProxy.isSMPEnabled == true && adId != null && (!impressionAlreadySent(adId) || !viewAlreadySent(adId))) {
            val middleOfBanner = adTop + adHeight /2
            // With adTop 100 and adHeight 200, the middle is 200. A viewport from 50 to 250 counts
            // as viewed by the first case: it shows the top and reaches past the middle. The
            // second case needs the viewport top above 200 and its bottom past 300.
            val viewed = (scrollTop < adTop && scrollBottom > middleOfBanner) || (scrollTop < middleOfBanner && scrollBottom > adTop + adHeight)
            trackView(adId, viewed)
        }
    }

    fun restartTracking() {
        sentImpressionList.clear()
        sentViewList.clear()
    }

    fun stopAutoScroll() {
        viewModelScope.launch {
            _autoscrollEnabled.emit(false)
        }
    }

    /**
     * Marking every current ad as viewed stops later position changes from sending views, while
     * impressions are not affected.
     */
    fun stopTracking() {
        adBanners.value?.forEach { ad ->
            ad.adId?.let { sentViewList.add(it) }
        }
    }

    fun trackImpression(adId: String) {
        if (impressionAlreadySent(adId)) {
            return
        }
        sentImpressionList.add(adId)
        scope.launch {
            smpTrackingRepository.trackImpression(adId, Date())
            cancel()
        }
    }

    fun trackLinkClick(adId: String?) {
        adId?.let {
            scope.launch {
                smpTrackingRepository.trackClick(adId, Date())
                cancel()
            }
        }
    }

    fun trackView(adId: String, isView: Boolean) {
        if (!isView || viewAlreadySent(adId)) {
            return
        }
        // The id is added to sentViewList before the one-second delay and the tracking call,
        // so a repeat call within that second is filtered by viewAlreadySent.
        sentViewList.add(adId)
        scope.launch {
            delay(1000)
            smpTrackingRepository.trackView(adId, Date())
            cancel()
        }
    }

    private fun emitLoggedInState() {
        viewModelScope.launch {
            // Computed once, from init; true only when the user is logged in and is an active
            // loyalty customer.
            _isLoyaltyCustomer.emit(authController.isLoggedIn() && loyaltyCustomerManager.isLoyaltyCustomerActive())
        }
    }

    fun updateAutoScroll() {
        viewModelScope.launch {
            _autoscrollEnabled.emit(featuresManager.isFeatureEnabled(LocalConfigKeys.BANNERS_AUTO_SCROLL))
        }
    }
}
