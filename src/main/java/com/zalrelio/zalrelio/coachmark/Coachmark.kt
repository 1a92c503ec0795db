/*
 * Shows one-time spotlight coachmarks over parts of the screen with the Spotlight library, and
 * remembers in SharedPreferences which ones the user has tapped away. Each public init method
 * first finishes any running spotlight. It then builds a list of target descriptions (a circle or
 * rounded rectangle, an overlay layout, a feature key, a description text and anchor coordinates)
 * and passes it to createTargets. createTargets drops targets whose key is already stored,
 * inflates one overlay per remaining target, starts a single spotlight and wires each overlay so
 * that a tap saves its key and advances. The spotlight field holds the current run so the next
 * init call can finish it.
 */
package com.zalrelio.zalrelio.coachmark

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.zalrelio.R
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.coachmark.HomeCoachmark
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle
import java.lang.reflect.Type

/**
 * Implementation of Spotlight coachmark library
 */
class Coachmark(
    private val context: Context,
    private val sharedPreferences: Lazy<SharedPreferences>
) : CoachMarkController {

    /**
     * The current run, set only by createTargets through getSpotlight. dismissSpotlight finishes
     * it and the overlay click listeners advance it; the listeners read this field at the moment
     * of the tap.
     */
    private var spotlight: Spotlight? = null

    override var openXtraCoachmarkSessionBased: Boolean = false

    /**
     * The marketplace tab target is built only when homeCoachmark.showMarketplaceCoachmark is set,
     * and its anchor is read from the bottom navigation view. So this call may end up showing
     * nothing.
     */
    override fun initHomeFragmentCoachmark(
        activity: Activity,
        homeCoachmark: HomeCoachmark
    ) {
        // 1. dismiss previous coachmark if it exists
        dismissSpotlight()

        // 2. make list of targets
        val targetsData: List<TargetDataModel> = getHomeFragmentTargets(activity, homeCoachmark)

        // 3. render targets
        createTargets(activity, targetsData)
    }

    /**
     * Shows one rounded rectangle, 400 wide and TARGET_CIRCLE_BIG (140) high with corner radius
     * 10, at the given coordinates.
     */
    override fun initClickAndReserveCoachMark(
        activity: Activity,
        coordinates: FloatArray
    ) {
        // 1. dismiss previous coachmark if it exists
        dismissSpotlight()

        // 2. make list of targets
        val targetsData: List<TargetDataModel> = getClickAndReserveTargets(coordinates)

        // 3. render targets
        createTargets(activity, targetsData)
    }

    /**
     * targetListener gets onStarted once the spotlight has started and onEnded on every overlay
     * tap. If the crate key is already saved, neither callback fires.
     */
    override fun initMSSAddCrateCoachmark(
        activity: Activity,
        coordinates: FloatArray,
        targetListener: OnTargetListener?
    ) {
        // 1. dismiss previous coachmark if it exists
        dismissSpotlight()

        // 2. make list of targets
        val targetsData: List<TargetDataModel> = getMSSToolbarTargets(coordinates)

        // 3. render targets
        createTargets(activity, targetsData, targetListener)
    }

    /**
     * List order decides display order: Xtra tab first, then services tab, both using the Xtra
     * overlay. Tapping the first overlay saves xtra_tab_key and moves on to the services circle.
     * If only one key is already saved, only the other circle appears.
     */
    override fun initBottombarCoachmark(activity: Activity, servicesCoordinates: FloatArray, xtraCoordinates: FloatArray) {
        dismissSpotlight()
        createTargets(
            activity,
            listOf(
                TargetDataModelCircle(
                    TARGET_CIRCLE_DEFAULT, R.layout.coachmark_overlay_xtra, XTRA_TAB_FEATURE_KEY,
                    context.getString(R.string.xtra_tab_coachmark), xtraCoordinates
                ),
                TargetDataModelCircle(
                    TARGET_CIRCLE_DEFAULT, R.layout.coachmark_overlay_xtra, SERVICES_TAB_FEATURE_KEY,
                    context.getString(R.string.services_tab_coachmark), servicesCoordinates
                )
            )
        )
    }

    /**
     * Shares its description string with initXtraProductListCoachmark, but the two use different
     * feature keys, so each is shown once on its own.
     */
    override fun initXtraProductsCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float) =
        initXtraRectangleCoachmark(activity, coordinates, width, height, XTRA_PRODUCTS_FEATURE_KEY, R.string.xtra_products_coachmark)

    /**
     * A single default-size circle over the points element. Once xtra_points_key is saved it is
     * never shown again.
     */
    override fun initLoyaltyPointsCoachMark(activity: Activity, coordinates: FloatArray) {
        dismissSpotlight()
        createTargets(
            activity,
            listOf(
                TargetDataModelCircle(
                    TARGET_CIRCLE_DEFAULT, R.layout.coachmark_overlay_xtra, XTRA_POINTS_FEATURE_KEY,
                    context.getString(R.string.xtra_points_coachmark), coordinates
                )
            )
        )
    }

    override fun initPointsHistoryMoneySavedCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float) =
        initXtraRectangleCoachmark(
            activity, coordinates, width, height, POINTS_HISTORY_MONEY_SAVED_FEATURE_KEY,
            R.string.xtra_points_history_money_saved_coachmark
        )

    override fun initXtraProductListCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float) =
        initXtraRectangleCoachmark(activity, coordinates, width, height, XTRA_PRODUCT_LIST_FEATURE_KEY, R.string.xtra_products_coachmark)

    /**
     * One rectangle target of the given size over the Xtra element at [coordinates], shown once per feature key.
     */
    private fun initXtraRectangleCoachmark(
        activity: Activity,
        coordinates: FloatArray,
        width: Float,
        height: Float,
        featureKey: String,
        @StringRes description: Int
    ) {
        // Finishing first keeps a second spotlight from stacking on one that is still running.
        dismissSpotlight()
        createTargets(
            activity,
            listOf(
                TargetDataModelRectangle(
                    width, height, 10f, R.layout.coachmark_overlay_xtra, featureKey,
                    context.getString(description), coordinates
                )
            )
        )
    }

    private fun createTargets(
        activity: Activity,
        targetsData: List<TargetDataModel>,
        targetListener: OnTargetListener? = null
    ) {
        val spotlightTargets = arrayListOf<Target>()
        val clickViews = arrayListOf<Pair<View, String>>()
        // get already presented features
        val features = getFeatures()

        // find the ones that have not been seen
        val sortedTargets = arrayListOf<TargetDataModel>()
        // Filters by exact key match against the saved list. Duplicate entries in targetsData
        // would both pass if their key is unsaved.
        targetsData.forEach {
            if (!features.contains(it.sharedPrefsFeatureKey)) {
                sortedTargets.add(it)
            }
        }

        // 2. create spotlight coachmark
        sortedTargets.forEach {
            // if coordinates are not set return
            val coordinates = it.targetCoords ?: return@forEach

            /** 1. Inflate overlay which is used in generic Spotlight target,
             * but custom overlays can be used for more control over events and attributes of every Target.
             */
            val view = activity.layoutInflater.inflate(it.overlay, FrameLayout(context))
            // Every overlay layout used here must contain a TextView with id description_text. The
            // pointer check below looks at the unfiltered targetsData, so 'index 1' means second
            // in the caller's list, even if a target was filtered out.
            view.findViewById<TextView>(R.id.description_text).text = it.description

            // First target without coordinates: the following marketplace target gets another pointer
            if (targetsData[0].targetCoords == null && targetsData.indexOf(it) == 1) {
                // hack to change background for pointer element
                view.findViewById<ImageView>(R.id.description_pointer).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.coachmark_pointer_marketplace
                    )
                )
            }

            /** 2. Collect all available views so you can add [View.OnClickListener]
             * and recognize click knowing which view has been clicked
             */
            clickViews.add(Pair(view, it.sharedPrefsFeatureKey))

            // 4. build spotlight and add it to targets list based on the TargetData model
            when (it) {
                is TargetDataModelCircle -> {
                    // coordinates must hold at least two values, read as screen x and y of the
                    // anchor. The circle radius is targetSize, for example 100f for
                    // TARGET_CIRCLE_DEFAULT.
                    Target.Builder()
                        .setAnchor(coordinates[0], coordinates[1])
                        .setShape(
                            Circle(
                                radius = it.targetSize
                            )
                        )
                        .setOverlay(view)
                        .build().apply(spotlightTargets::add)
                }

                is TargetDataModelRectangle -> {
                    // Uses the same anchor rule as the circle. Width, height and corner radius
                    // come from the model, for example 400 by 140 with radius 10 for click and
                    // reserve.
                    Target.Builder()
                        .setAnchor(coordinates[0], coordinates[1])
                        .setShape(
                            RoundedRectangle(
                                height = it.height,
                                width = it.width,
                                radius = it.cornerRadius
                            )
                        )
                        .setOverlay(view)
                        .build().apply(spotlightTargets::add)
                }
            }
        }

        // When every target was already seen or lacks coordinates, no spotlight starts, no
        // listener is called and the field keeps its previous reference.
        if (spotlightTargets.isNotEmpty()) {
            /** 5. Create spotlight from targets and start it. Spotlight is one time show only (saved in SharedPrefs)
             * After coachmark is shown is dismissed and saved in SharedPreferences.
             * If there are more coachmarks than it passes to new coachmark and old one is saved.
             * Last coachmark is always dismissed.
             */

            // 5.1 start coachmark
            spotlight = getSpotlight(spotlightTargets, activity)
            // Runs after getSpotlight, which has already called start().
            targetListener?.onStarted()

            /** 5.2 - show next coachmark or finish,
             * each coachmark has its own onclick listener
             */
            clickViews.forEach { (clickedView, sharedPrefsKey) ->
                clickedView.setOnClickListener {
                    // save view/s that has been clicked
                    saveFeatures(sharedPrefsKey)
                    // Fires on every tap, not only the last one. For single-target calls such as
                    // the MSS crate it fires once.
                    targetListener?.onEnded()
                    // On the last target, next() ends the spotlight. On earlier ones it moves to
                    // the next target in list order.
                    spotlight?.next()
                }
            }
        }
    }

    /**
     * Does nothing when no spotlight has been created yet.
     */
    private fun dismissSpotlight() {
        spotlight?.finish()
    }

    /**
     * Returns the centre of the bottom bar item on screen: its top-left location plus half its
     * size. For example, an item at (300, 1800) sized 200 by 120 gives (400, 1860). Half the size
     * uses integer division before the addition.
     */
    private fun getBottomBarItemCoords(bottomNavigationView: BottomNavigationView, @IdRes layoutId: Int): FloatArray? {
        // Any failure, such as a missing item view, yields null. createTargets then skips that
        // target instead of crashing.
        return try {
            val vTouchLocation = IntArray(2)
            with(bottomNavigationView.findViewById<View>(layoutId)) {
                getLocationOnScreen(vTouchLocation)
                floatArrayOf(
                    vTouchLocation[0].toFloat() + width / 2,
                    vTouchLocation[1].toFloat() + height / 2
                )
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun getClickAndReserveTargets(coordinates: FloatArray): List<TargetDataModel> {
        return listOf(
            TargetDataModelRectangle(
                400f,
                TARGET_CIRCLE_BIG,
                10f,
                R.layout.coachmark_overlay_click_and_reserve,
                CLICK_AND_RESERVE_BUTTON_KEY,
                context.getString(R.string.home_click_reserve_coachmark),
                coordinates
            )
        )
    }

    /**
     * The cast throws if the activity has no view with this id or if that view is another type. It
     * is not caught here.
     */
    private fun getHomeFragmentTargets(
        activity: Activity,
        homeCoachmark: HomeCoachmark
    ): List<TargetDataModel> {
        // get coordinates
        val bottomNavigationView = activity.findViewById<View>(R.id.bottom_navigation_view) as BottomNavigationView

        // 1. create base of targets based on which slots have items
        return arrayOf(
            // MARKETPLACE PIN POINT
            if (homeCoachmark.showMarketplaceCoachmark) TargetDataModelCircle(
                TARGET_CIRCLE_DEFAULT,
                R.layout.coachmark_overlay_marketplace,
                MARKETPLACE_PL_FEATURE_KEY,
                context.getString(R.string.coachmark_marketplace_hint),
                getBottomBarItemCoords(bottomNavigationView, R.id.marketplace_root)
            ) else null

        ).filterNotNull()
    }

    /**
     * A small circle with radius TARGET_SIZE_SMALL (60) over the crate button.
     */
    private fun getMSSToolbarTargets(coordinates: FloatArray): List<TargetDataModel> {
        return listOf(
            TargetDataModelCircle(
                TARGET_SIZE_SMALL,
                R.layout.coachmark_overlay_mss_add_crate,
                MSS_CRATE_BUTTON_KEY,
                context.getString(R.string.mss_add_crate_coachmark),
                coordinates
            )
        )
    }

    /**
     *
     * @return coordinates of an anchor for the slider overlay
     */
    private fun getSliderYCoordsSharedPrefs(): Int = sharedPreferences.value.getInt(COACHMARK_FEATURES_SLIDER_Y_COORDS, 0)

    /**
     * Builds and immediately starts the spotlight with a 1000 ms transition, a decelerate factor
     * of 2 and the coachmark background colour.
     */
    private fun getSpotlight(targets: List<Target>, activity: Activity): Spotlight =
        Spotlight.Builder(activity)
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(activity, R.color.coachmark_background))
            .setDuration(1000L)
            .setAnimation(DecelerateInterpolator(2f))
            .build()
            .also { it.start() }

    /**
     * Reads the stored list, appends the key and writes the whole list back as a JSON string. No
     * deduplication is done, so a second tap on the same overlay stores the key twice; the
     * contains check is unaffected.
     */
    private fun saveFeatures(feature: String) {
        val featuresToSave = (getFeatures() + feature)

        with(sharedPreferences.value.edit()) {
            putString(COACHMARK_FEATURES, Gson().toJson(featuresToSave))
            apply()
        }
    }

    /**
     * Save coordinates for target slider overlay
     */
    private fun saveSliderYCoordsSharedPrefs(yCoords: Int) {
        // apply() writes asynchronously, so the value is visible in memory at once but is not
        // flushed to disk before this method returns.
        with(sharedPreferences.value.edit()) {
            putInt(COACHMARK_FEATURES_SLIDER_Y_COORDS, yCoords)
            apply()
        }
    }

    private fun getFeatures(): List<String> {
        // When nothing is stored, the string is null. Gson then returns null for it and the method
        // falls back to an empty list, so every target counts as unseen.
        val featuresSavedString = sharedPreferences.value.getString(COACHMARK_FEATURES, null)
        val type: Type = object : TypeToken<List<String>>() {}.type

        // The result is not wrapped in a try block, so stored text that is not valid JSON makes
        // Gson throw out of both createTargets and saveFeatures.
        return Gson().fromJson<Any>(featuresSavedString, type) as? MutableList<String> ?: ArrayList()
    }

    /**
     * These keys are persisted strings. Changing a feature key value makes its coachmark appear
     * again for users who had already dismissed it.
     */
    companion object {
        /**
         * Public key of the JSON list of seen feature keys, which getFeatures reads and
         * saveFeatures rewrites.
         */
        const val COACHMARK_FEATURES = "coachmark_features"
        private const val COUPON_FEATURE_KEY = "coupon_key"
        private const val SLIDER_FEATURE_KEY = "slider_key"
        private const val CLICK_AND_RESERVE_BUTTON_KEY = "click_and_reserve_button_key"
        private const val MARKETPLACE_FEATURE_KEY = "marketplace_key"
        private const val MSS_CRATE_BUTTON_KEY = "mss_crate_button_feature_key"
        private const val COACHMARK_FEATURES_SLIDER_Y_COORDS = "slider_vertical_coords"
        private const val MARKETPLACE_PL_FEATURE_KEY = "marketplace_pl_key"
        private const val XTRA_TAB_FEATURE_KEY = "xtra_tab_key"
        private const val SERVICES_TAB_FEATURE_KEY = "services_tab_key"
        private const val XTRA_PRODUCTS_FEATURE_KEY = "xtra_products_key"
        private const val XTRA_POINTS_FEATURE_KEY = "xtra_points_key"
        private const val POINTS_HISTORY_MONEY_SAVED_FEATURE_KEY = "points_history_money_saved_key"
        private const val XTRA_PRODUCT_LIST_FEATURE_KEY = "xtra_product_list_key"

        /**
         * These sizes are passed as Circle radii. TARGET_CIRCLE_BIG is also used as the height of
         * the click-and-reserve rectangle.
         */
        private const val TARGET_SIZE_SMALL = 60f
        private const val TARGET_CIRCLE_DEFAULT = 100f
        private const val TARGET_CIRCLE_BIG = 140f
    }
}
