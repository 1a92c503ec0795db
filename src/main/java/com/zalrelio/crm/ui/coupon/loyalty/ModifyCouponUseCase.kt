/*
 * Decides whether a coupon can be toggled, then forwards the change to
 * CouponsRepository.modifyCoupon together with an analytics action built for the calling screen.
 * The invoke method branches on the coupon's current state. Activating a marketplace coupon first
 * needs marketplace consent, and it also needs an overwrite target once one marketplace coupon is
 * already active. Deactivating has neither check. Both helpers read the session status and the
 * repository's marketplace coupons at the moment invoke runs. Every outcome is returned as a
 * Result rather than thrown.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.res.Resources

import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier
import com.zalrelio.common.model.coupon.GetActivatedCouponCountUseCase
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState

import zalrelio.com.analytics.analytics.model.AnalyticsAction

class ModifyCouponUseCase(
    private val couponsRepository: CouponsRepository,
    private val couponAnalyticsManager: CouponAnalyticsManager,
    private val resources: Resources,
    private val getActivatedCouponCount: GetActivatedCouponCountUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
) {
    companion object {
        private const val MP_START_PAGE = "startpage"
        private const val MP_HOME = "home"
    }

    /**
     * Identifies the calling screen; generateAnalyticsAction maps each value to a channel, a
     * feature type and a page type.
     */
    enum class Source {
        CRM,
        CRM_COUPON_DETAIL,
        MARKETPLACE_HOME,
        MARKETPLACE_COUPON_OVERVIEW,
        SHARED_HOME,
    }

    /**
     * Builds the analytics payload from the source. For example, MARKETPLACE_HOME gives channel
     * MARKETPLACE, feature type "home" and page type "startpage", while CRM gives STATIONARY,
     * "Loyalty" and the coupon overview page type.
     */
    private fun generateAnalyticsAction(
        action: CouponAnalyticsManager.ConversionType,
        pageName: String,
        source: Source,
    ): AnalyticsAction {
        val channel = when (source) {
            Source.CRM,
            Source.CRM_COUPON_DETAIL,
            Source.SHARED_HOME,
                -> Channel.STATIONARY

            Source.MARKETPLACE_COUPON_OVERVIEW,
            Source.MARKETPLACE_HOME,
                -> Channel.MARKETPLACE
        }

        val featureType = when (source) {
            Source.MARKETPLACE_HOME -> MP_HOME
            Source.SHARED_HOME -> CouponAnalyticsManager.FeatureType.HOME.featureType
            else -> "Loyalty"
        }

        val pageType = when (source) {
            Source.CRM, Source.MARKETPLACE_COUPON_OVERVIEW ->
                CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type

            Source.CRM_COUPON_DETAIL ->
                CouponAnalyticsManager.PageType.COUPON_DETAIL.type

            Source.MARKETPLACE_HOME -> MP_START_PAGE
            Source.SHARED_HOME -> CouponAnalyticsManager.PageType.SHARED_HOME.type
        }

        // action.type fills two of the positional arguments, and the conversion group is always
        // COUPONS.
        return AnalyticsAction(
            featureType,
            pageType,
            pageName,
            action.type,
            CouponAnalyticsManager.ConversionType.COUPONS.type,
            action.type,
            "",
            null,
            channel = channel,
        )
    }

    private fun getHasMarketplaceConsent(): Boolean {
        // Any session state other than MissingConsent counts as consent.
        return getSessionStatusUseCase().value.currentState !is SessionState.MissingConsent
    }

    private fun getHasMarketplaceCouponLimitReached(): Boolean {
        val marketplaceCoupons = couponsRepository.marketplaceCoupons.value.contentOrNull
        // When the marketplace coupon content is not available, the count falls back to 0, so the
        // limit is treated as not reached.
        val activatedCoupons = marketplaceCoupons?.let { getActivatedCouponCount(marketplaceCoupons) } ?: 0
        // The limit is one active marketplace coupon: with one already active, a second activation
        // needs an overwrite target.
        return activatedCoupons >= 1
    }

    /**
     * The activated flag is the coupon's current state: false activates it and true deactivates
     * it. Buyable coupons use the BURN and EARN event types instead of ACTIVATE and DEACTIVATE.
     */
    suspend operator fun invoke(
        coupon: Coupon,
        activated: Boolean,
        position: Int,
        tabName: String,
        source: Source = Source.CRM,
        entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER,
        triggerPoint: CouponTriggerPoint = CouponTriggerPoint.OTHER,
        couponToOverwrite: CouponOverwriteIdentifier? = null
    ): Result<Unit> {
        if (!activated) {
            if (coupon.targetType == Coupon.TargetType.MARKETPLACE && !getHasMarketplaceConsent()) {
                return Result.failure(MarketplaceConsentException("Marketplace consent missing"))
            }

            // Passing couponToOverwrite skips this limit check, which is how
            // OverwriteCouponUseCase activates a coupon past the limit.
            if (coupon.targetType == Coupon.TargetType.MARKETPLACE &&
                getHasMarketplaceCouponLimitReached() && couponToOverwrite == null
            ) {
                // The failure is tracked with the coupon overview page type, whatever the source
                // is.
                couponAnalyticsManager.trackFailedActivationOfSecondMPCoupon(
                    coupon = coupon,
                    pageType = CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type,
                    pageName = tabName,
                    errorMessage = resources.getString(
                        R.string.marketplace_coupons_activation_limit_error_message_title,
                    ),
                    entryPoint = entryPoint,
                )
                return Result.failure(MarketplaceCouponLimitException("Marketplace coupon limit reached without coupon overwrite"))
            }

            val analyticsAction = generateAnalyticsAction(
                action = CouponAnalyticsManager.ConversionType.COUPON_ACTIVATION,
                pageName = tabName,
                source = source,
            )
            val result = couponsRepository.modifyCoupon(
                coupon = coupon,
                position = position,
                analyticsAction = analyticsAction,
                eventType = if (coupon.isBuyable()) {
                    Coupon.EventType.BURN
                } else {
                    Coupon.EventType.ACTIVATE
                },
                entryPoint = entryPoint,
                triggerPoint = triggerPoint,
                couponToOverwrite = couponToOverwrite,
            )
            return if (result.isSuccess) {
                Result.success(Unit)
            } else {
                // Only this generic message reaches the caller; the repository's failure cause is
                // not carried into the returned Result.
                Result.failure(Exception("Coupon modification failed"))
            }
        } else {
            val analyticsAction = generateAnalyticsAction(
                action = CouponAnalyticsManager.ConversionType.COUPON_DEACTIVATION,
                pageName = tabName,
                source = source,
            )
            // Deactivation passes no couponToOverwrite and runs no consent or limit check.
            val result = couponsRepository.modifyCoupon(
                coupon = coupon,
                position = position,
                analyticsAction = analyticsAction,
                eventType = if (coupon.isBuyable()) {
                    Coupon.EventType.EARN
                } else {
                    Coupon.EventType.DEACTIVATE
                },
                entryPoint = entryPoint,
                triggerPoint = triggerPoint,
            )
            return if (result.isSuccess) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Coupon modification failed"))
            }
        }
    }
}
