/*
 * Shows a one-time Spotlight coachmark over the marketplace coupons filter chip.
 * initCouponsCoachmark finishes any running spotlight and picks target descriptions from
 * CrmCoachmarkInfo. createTargets then inflates an overlay for each target whose feature key is
 * not yet stored, anchors it at the chip's screen coordinates and starts the spotlight. Shown
 * feature keys are kept as a JSON string list in SharedPreferences under COACHMARK_CRM_FEATURES
 * and read back on every call.
 */
package com.zalrelio.crm.coachmarkcrm

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.mergedcoupons.CrmCoachmarkInfo
import com.zalrelio.ui.filterchips.ChipScreenLocation
import com.zalrelio.ui.filterchips.FilterChipView
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle

class CoachmarkCrm(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
) {

    companion object {
        const val COACHMARK_CRM_FEATURES = "coachmark_crm_features"

        private const val RECTANGLE_RADIUS = 100F
        private const val TARGET_MARKETPLACE_ELLIPSE_BIG = 360F
        private const val MP_COUPON_FEATURE_PL_KEY = "mp_coupon_pl_key"
        private const val MP_COUPON_FEATURE_KEY = "mp_coupon_key"
        private const val COACHMARK_CRM_PARTNER_SCREEN_MIN_COORDS = 430
    }

    /**
     * Holds the last started spotlight so the next init can finish it and overlay taps can advance
     * it.
     */
    private var spotlight: Spotlight? = null

    fun initCouponsCoachmark(activity: Activity, filterChipView: FilterChipView, coachmarkInfo: CrmCoachmarkInfo) {
        dismissSpotlight()
        createTargets(
                activity,
                getLoyaltyCouponsFragmentTargets(coachmarkInfo),
                filterChipView
        )
    }

    /**
     * With no stored value, Gson returns null for a null string, and the cast falls back to an
     * empty list.
     */
    private fun getFeaturesSharedPref(): List<String> =
            sharedPreferences.getString(
                    COACHMARK_CRM_FEATURES,
                    null
            ).let {
                val type = object : TypeToken<MutableList<String>>() {}.type
                (gson.fromJson<Any>(it, type) as? List<String>) ?: listOf()
            }

    /**
     * Yields zero or one target, since only the marketplace flag is checked.
     */
    private fun getLoyaltyCouponsFragmentTargets(coachmarkInfo: CrmCoachmarkInfo) =
            listOfNotNull(
                    when {
                        coachmarkInfo.showMarketplaceCoachmark -> TargetDataModelCrm(
                                TARGET_MARKETPLACE_ELLIPSE_BIG,
                                R.layout.coachmark_overlay_mp_coupons,
                                MP_COUPON_FEATURE_PL_KEY,
                                R.string.coachmark_mp_coupons_slider_hint,
                                CoachmarkTarget.MARKETPLACE_COUPONS_CHIP
                        )
                        else -> null
                    }
            )

    private fun createTargets(activity: Activity, targetsData: List<TargetDataModelCrm>, filterChipView: FilterChipView) {
        val targets = mutableListOf<Target>()
        val targetViews = mutableListOf<Pair<View, String>>()
        val features = getFeaturesSharedPref()

        // Targets whose key is already stored are skipped, so a coachmark seen before is not shown
        // again.
        targetsData.filter { features.contains(it.sharedPrefsFeatureKey).not() }.forEach {
            // The when is used as an expression and must stay exhaustive, so each new
            // CoachmarkTarget constant needs a branch here.
            val coords = when (it.target) {
                CoachmarkTarget.MARKETPLACE_COUPONS_CHIP -> {
                    getMarketplaceCouponsChipCoords(filterChipView)
                }
            }
            val coachMarkOverlayTarget =
                    activity.layoutInflater.inflate(it.overlay, FrameLayout(activity))
            coachMarkOverlayTarget.findViewById<TextView>(R.id.description_text).setText(context.getString(it.description))

            // The pointer image depends on the chip's horizontal position. For example, x = 200 is
            // below 430 and gets the slider pointer, while x = 500 gets the marketplace coupons
            // pointer.
            val drawable =
                    if (coords.x < COACHMARK_CRM_PARTNER_SCREEN_MIN_COORDS) {
                        context.getDrawable(R.drawable.coachmark_pointer_slider)
                    } else context.getDrawable(R.drawable.coachmark_pointer_mp_coupons)

            coachMarkOverlayTarget.findViewById<ImageView>(R.id.description_pointer).setImageDrawable(drawable)
            targetViews.add(coachMarkOverlayTarget to it.sharedPrefsFeatureKey)
            // Height is passed first and width second, both taken from the chip's measured
            // location.
            val rectangle = RoundedRectangle(
                    coords.height.toFloat(),
                    coords.width.toFloat(),
                    RECTANGLE_RADIUS
            )

            targets.add(
                    Target.Builder()
                            .setAnchor(coords.x.toFloat(), coords.y.toFloat())
                            .setShape(rectangle)
                            .setOverlay(coachMarkOverlayTarget)
                            .build()
            )
        }
        // When every target was filtered out, no spotlight is built and the field keeps its
        // previous value.
        if (targets.isNotEmpty()) {
            spotlight = getSpotlight(targets, activity)
        }

        // Keys are saved as soon as the spotlight starts, so a coachmark counts as shown even if
        // the user never taps it.
        targetViews.forEach { viewData ->
            saveFeaturesSharedPref(viewData.second)

            // Tapping an overlay saves its key again and moves the spotlight to its next target.
            viewData.first.setOnClickListener {
                saveFeaturesSharedPref(viewData.second)
                spotlight?.next()
            }
        }
    }

    /**
     * Builds the spotlight with a one-second decelerating animation and starts it before returning
     * it.
     */
    private fun getSpotlight(targets: MutableList<Target>, activity: Activity): Spotlight {
        val spotlight = Spotlight.Builder(activity)
                .setTargets(targets)
                .setBackgroundColor(activity.resources.getColor(R.color.coachmark_background))
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .build()
        spotlight.start()
        return spotlight
    }

    /**
     * Reads the current list and writes it back with the feature appended. Nothing is
     * deduplicated, so a key saved on display and again on tap appears twice, which the contains
     * check tolerates.
     */
    private fun saveFeaturesSharedPref(feature: String) {
        val features = getFeaturesSharedPref()
        sharedPreferences.edit()
                .putString(
                        COACHMARK_CRM_FEATURES,
                        gson.toJson(features + feature)
                ).apply()
    }

    private fun getMarketplaceCouponsChipCoords(filterChipView: FilterChipView): ChipScreenLocation =
            filterChipView.getMpChipCoordinates(SelectedCouponType.MarketPlaceCoupons.toString())


    private fun dismissSpotlight() {
        spotlight?.finish()
    }
}
