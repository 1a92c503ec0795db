/*
 * Sends coupon-unlock analytics through the injected event controller: page visits go out as state
 * visits and taps as non-logged actions, all tagged with the same feature and page type constants.
 * Before each event that carries coupons, a fresh string map is handed to the coupon use case to
 * fill. The enums supply the page-name and conversion-detail strings that callers pass in.
 */
package com.zalrelio.le.couponunlock.ui

import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.model.GetCouponsForAnalyticsUseCase
import java.util.HashMap
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

class CouponUnlockAnalyticsManager @Inject constructor(
    private val analyticsEventController: AnalyticsEventController,
    private val couponsForAnalyticsUseCase: GetCouponsForAnalyticsUseCase
) {

    /**
     * The state name is pageName, then ':' and path when path is non-empty, all lowercased; e.g.
     * ("Coupon Expired", "home") gives "coupon expired:home", while an empty path gives "coupon
     * expired". No extra data is attached.
     */
    fun trackPageVisit(pageName: String, path: String) {
        analyticsEventController.trackStateVisit(
            "$pageName${if (path.isEmpty()) "" else ":$path"}".lowercase(),
            COUPON_UNLOCK_FEATURE_TYPE,
            COUPON_UNLOCK_PAGE_TYPE,
            null
        )
    }

    fun trackUnlockedCouponClick(
        conversionDetail: String, pageName: String,
        path: String, coupons: List<GenericCoupon> = emptyList()
    ) {
        // With no coupons the map stays empty but is still sent with the action.
        val trackData = HashMap<String, String>()

        if (coupons.isNotEmpty()) {
            couponsForAnalyticsUseCase.addCouponsToTrackData(
                coupons,
                trackData
            )
        }

        // An empty pageName falls back to path alone, which may itself be empty; otherwise the
        // name follows trackPageVisit's pageName[:path] rule and is lowercased.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                COUPON_UNLOCK_FEATURE_TYPE,
                COUPON_UNLOCK_PAGE_TYPE,
                "${
                    if (pageName.isNotEmpty()) {
                        pageName +
                                if (path.isEmpty()) "" else ":$path"
                    } else {
                        if (path.isEmpty()) "" else path
                    }
                }".lowercase(),
                "",
                COUPON_UNLOCK_PAGE_TYPE,
                conversionDetail,
                null,
                null,
                additionalEvent = "",
                channel = Channel.NONE
            ),
            trackData
        )
    }

    /**
     * Unlike the click event, the use case is called even for an empty list; coupon entries, then
     * conversion type, then conversion detail go into one map before the visit is sent under the
     * lowercased path.
     */
    fun trackUnlockedCouponPageVisit(
        coupons: List<GenericCoupon>,
        path: String
    ) {
        val trackData = HashMap<String, String>()

        couponsForAnalyticsUseCase.addCouponsToTrackData(
            coupons,
            trackData
        )
        couponsForAnalyticsUseCase.addCouponConversionType(trackData)
        couponsForAnalyticsUseCase.addCouponConversionDetail(coupons, trackData)

        analyticsEventController.trackStateVisit(
            path.lowercase(),
            COUPON_UNLOCK_FEATURE_TYPE,
            COUPON_UNLOCK_PAGE_TYPE,
            trackData as Map<String, Any>
        )
    }

    companion object {
        const val COUPON_UNLOCK_FEATURE_TYPE = "Loyalty"
        const val COUPON_UNLOCK_PAGE_TYPE = "Coupon Unlock"

        enum class CouponUnlockConversionDetails(val conversionDetail: String) {
            VIEW_COUPONS("View Coupons"),
            CLOSE("Close"),
            LOGIN("Login"),
            CONTINUE("Continue")
        }

        enum class CouponUnlockPageName(val type: String) {
            UNREGISTERED("unregistered"),
            COUPON_EXPIRED("coupon expired"),
            COUPON_UNLOCKED_BEFORE("coupon unlocked before"),
            COUPON_INVALID("coupon invalid"),
            /**
             * The tracked label is "coupon unlock limit reached", not text matching the constant
             * name.
             */
            COUPON_NO_LONGER_VALID("coupon unlock limit reached"),
            COUPON_OPT_IN("opt-in required")
        }
    }
}
