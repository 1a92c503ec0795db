/*
 * Backs a coupon detail screen: it holds the coupon handed over in saved state, turns UI events
 * from dispatchEvent into activation, overwrite and marketplace navigation actions, and exposes
 * the results as state flows plus one-off effects. A click runs the modify use case. If that fails
 * with a marketplace coupon limit error, the coupon and its position are stored and the overwrite
 * dialog flag is raised. A later overwrite event reads that stored pair, and both are cleared
 * afterwards. After a successful change the coupon is reloaded from the repository by its gcn, and
 * the shared loading animation is dismissed once the result is handled.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.ui.coupon.helper.CouponDisplayHelper
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceConsentException
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceCouponLimitException
import com.zalrelio.crm.ui.coupon.loyalty.ModifyCouponUseCase
import com.zalrelio.crm.ui.coupon.loyalty.OverwriteCouponUseCase
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEffect
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEvent
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.util.flow.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponDetailsViewModel @Inject constructor(
    private val modifyCouponUseCase: ModifyCouponUseCase,
    private val bottomNavigation: BottomNavigation,
    private val couponsRepository: CouponsRepository,
    private val kLLoadingAnimation: KLLoadingAnimation,
    private val couponPriceFormatter: CouponPriceFormatter,
    private var getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private var couponAnalyticsManager: CouponAnalyticsManager,
    val couponDisplayHelper: CouponDisplayHelper,
    private val savedStateHandle: SavedStateHandle,
    private val overWriteCouponUseCase: OverwriteCouponUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * With no replay, an effect emitted while nothing is collecting is dropped rather than kept
     * for a later collector.
     */
    private val _effects = MutableSharedFlow<CouponEffect>()
    val effects: SharedFlow<CouponEffect> = _effects.asSharedFlow()
    /**
     * Starts as null and stays null if the saved state holds no coupon under the expected key.
     */
    private val _selectedCoupon: MutableStateFlow<Coupon?> = MutableStateFlow(null)
    val selectedCoupon: StateFlow<Coupon?>
        get() = _selectedCoupon.asStateFlow()

    /**
     * Raised only by a marketplace coupon limit failure in onCouponClick, and lowered by
     * onDismissCouponOverwriteDialog.
     */
    private val _couponOverwriteDialogVisibilityState = MutableStateFlow(false)
    val couponOverwriteDialogVisibilityState: StateFlow<Boolean> = _couponOverwriteDialogVisibilityState

    /**
     * Holds the coupon and list position captured when the limit failure happened, or null when no
     * overwrite is pending.
     */
    private val _couponSelectedToOverwriteState:
            MutableStateFlow<Pair<Coupon?, Int>?> = MutableStateFlow(null)
    val couponSelectedToOverwriteState: StateFlow<Pair<Coupon?, Int>?> = _couponSelectedToOverwriteState

    init {
        // The coupon to show is handed over through the saved state
        viewModelScope.launch(ioDispatcher) {
            // Reads the key "couponEntity"; a missing entry yields null, which is emitted as is.
            val couponEntity = savedStateHandle.get<Coupon>("couponEntity")
            _selectedCoupon.emit(couponEntity)
        }
    }

    /**
     * Calls setHomeToBeRenewed after every outcome, success or failure, once the use case has
     * returned.
     */
    private fun onCouponClick(event: CouponEvent.OnCouponClick) {
        viewModelScope.launch {
            kLLoadingAnimation.show()
            val modifyCouponResult = modifyCouponUseCase(
                coupon = event.coupon,
                activated = event.activated,
                position = event.position,
                tabName = event.tabName,
                source = ModifyCouponUseCase.Source.CRM_COUPON_DETAIL,
                triggerPoint = CouponTriggerPoint.COUPON_CENTER,
            )
            modifyCouponResult.onFailure { exception ->
                when (exception) {
                    is MarketplaceConsentException -> {
                        // The dialog content comes from the event itself, so the screen must
                        // supply the consent error texts and icon with each click.
                        viewModelScope.launch {
                            _effects.emit(
                                CouponEffect.ShowInfoDialog(
                                    title = event.couponMpConsentErrorEventInfo.titleText,
                                    message = event.couponMpConsentErrorEventInfo.messageText,
                                    buttonText = event.couponMpConsentErrorEventInfo.primaryButtonText,
                                    iconResId = event.couponMpConsentErrorEventInfo.iconRes,
                                )
                            )
                        }
                    }

                    is MarketplaceCouponLimitException -> {
                        // The dialog reads the pair stored here later, so both values are set
                        // together.
                        _couponOverwriteDialogVisibilityState.value = true
                        _couponSelectedToOverwriteState.value = Pair(event.coupon, event.position)
                    }
                }

                // Runs for every failure type, including exceptions that match neither branch
                // above, which get no dialog.
                kLLoadingAnimation.dismiss()
            }
            if (modifyCouponResult.isSuccess) {
                // Reloads by the gcn of the coupon currently shown, not the clicked one; a null
                // selection passes null to the repository.
                val refreshedCoupon =
                    getCoupon(_selectedCoupon.value?.gcn)
                _selectedCoupon.emit(refreshedCoupon)
                kLLoadingAnimation.dismiss()
            }
            bottomNavigation.setHomeToBeRenewed()
        }
    }

    /**
     * Depends on the pair stored by a prior limit failure in onCouponClick.
     */
    private fun onCouponOverwrite(event: CouponEvent.OnCouponOverwrite) {
        viewModelScope.launch {
            kLLoadingAnimation.show()
            val couponToActiveInfo = CouponOverwriteIdentifier(
                coupon = event.coupon,
                position = event.position,
            )
            // With no pending pair, this identifier carries a null coupon and position -1.
            val couponToOverwriteInfo = CouponOverwriteIdentifier(
                coupon = couponSelectedToOverwriteState.value?.first,
                position = couponSelectedToOverwriteState.value?.second ?: -1,
            )
            // The stored pair is passed as the coupon to activate, and the event's coupon as the
            // one to deactivate.
            val overwriteCouponResult = overWriteCouponUseCase(
                couponToActivate = couponToOverwriteInfo,
                couponToDeactivate = couponToActiveInfo,
                tabName = event.tabName,
                triggerPoint = CouponTriggerPoint.COUPON_CENTER,
            )
            // Only success renews the home screen; both outcomes close the dialog and clear the
            // stored pair.
            if (overwriteCouponResult.isSuccess) {
                val refreshedCoupon =
                    getCoupon(_selectedCoupon.value?.gcn)
                _selectedCoupon.emit(refreshedCoupon)
                kLLoadingAnimation.dismiss()
                onDismissCouponOverwriteDialog()
                bottomNavigation.setHomeToBeRenewed()
            }

            overwriteCouponResult.onFailure { exception ->
                kLLoadingAnimation.dismiss()
                onDismissCouponOverwriteDialog()
            }
        }
    }

    /**
     * Any exception while parsing the forward link becomes null, and then nothing is tracked or
     * navigated.
     */
    private fun onCouponViewProductClick(event: CouponEvent.OnCouponViewProductClick) {
        val uri = runCatching { Uri.parse(event.coupon?.forwardLink) }.getOrNull()

        uri?.let {
            // Tracking is skipped when the event has no coupon, but navigation can still proceed
            // from the parsed link.
            event.coupon?.let { coupon ->
                couponAnalyticsManager.trackMPCouponViewProduct(
                    coupon,
                    event.position,
                    uri.toString(),
                    CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
                )
            }
            val entryPoint = MarketplaceEntryPoint.CouponCenter
            val direction =
                getMPNavDirectionByIntent.invoke(it, entryPoint, true)

            // When no direction resolves from the link, neither navigation nor the backToCoupons
            // flag happens.
            direction?.let { intentDirection ->
                bottomNavigation.goToMarketplace(intentDirection, entryPoint)
                bottomNavigation.backToCoupons = true
            }
        }
    }

    /**
     * Clears the pending pair as well, so a later overwrite without a new limit failure uses a
     * null coupon and -1.
     */
    private fun onDismissCouponOverwriteDialog() {
        _couponOverwriteDialogVisibilityState.value = false
        _couponSelectedToOverwriteState.value = null
    }

    fun getCoupon(couponGCN: String?): Coupon? {
        return couponsRepository.getCoupon(couponGCN)
    }

    /**
     * Returns the first activated coupon among the loaded marketplace coupons, or null when none
     * is activated or no content is loaded.
     */
    fun getActiveMarketplaceCoupon(): Coupon? {
        return couponsRepository.marketplaceCoupons.value.contentOrNull?.firstOrNull {
            it.isActivated()
        }
    }


    /**
     * Uses the same list as getActiveMarketplaceCoupon; for example, an activated coupon at index
     * 2 gives 2, and none or no content gives -1.
     */
    fun getActiveMarketplaceCouponsPosition(): Int {
        return couponsRepository.marketplaceCoupons.value.contentOrNull
            .orEmpty().indexOfFirst {
                it.isActivated()
            }
    }

    fun isUsingCouponsV10(): Boolean {
        return couponsRepository.isUsingCouponsV10()
    }

    fun isMarketplaceEnabled(): Boolean {
        return getMarketplaceEnabledUseCase()
    }

    /**
     * Each handler launches its own coroutine, so this returns before the work finishes, and
     * unlisted event types are ignored.
     */
    fun dispatchEvent(couponEvent: CouponEvent) {
        viewModelScope.launch {
            when (couponEvent) {
                is CouponEvent.OnCouponClick -> onCouponClick(couponEvent)
                is CouponEvent.OnCouponViewProductClick ->
                    onCouponViewProductClick(couponEvent)
                is CouponEvent.OnCouponOverwrite -> onCouponOverwrite(couponEvent)
                is CouponEvent.OnDismissCouponOverwriteDialog ->
                    onDismissCouponOverwriteDialog()
                else -> Unit
            }
        }
    }

    /**
     * Lets the screen hide the shared loading animation outside the click and overwrite flows.
     */
    fun dismissLoadingAnimation() {
        kLLoadingAnimation.dismiss()
    }
}
