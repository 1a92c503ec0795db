/*
 * Decides when to show the app review dialog and shows it as a ReviewDialog, keeping its counters
 * in SettingsPersister. The shopping-list and product-page entry points bump a trigger count, then
 * shouldShowInAppReviewer checks the thresholds and resets the count. The coupon and umbrella
 * flows keep their own launch counters. startReview, startCouponsReview and startUmbrellaReview
 * share one per-instance gate, so only the first of them called on an instance gets past it.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

import android.app.Activity
import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ReviewDialog
import com.zalrelio.uicore.navigation.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class InAppReviewer {

    @Bean
    lateinit var featuresManager: FeaturesManager

    @Bean
    lateinit var settingsPersister: SettingsPersister

    /**
     * The umbrella dialog shows on its 1st and 4th launch and coupons up to launch 2; shopping
     * needs 10 items or triggers, coupons need more than 30 points, and the standard review shows
     * at most twice.
     */
    companion object {
        private const val SHOW_UMBRELLA_1 = 1
        private const val SHOW_UMBRELLA_4 = 4
        private const val SHOW_COUPONS_REVIEW = 2
        private const val SHOPPING_LIST_ITEMS_TRIGGER_COUNT = 10

        private const val LOYALTY_POINTS = 30
        private const val MAX_LAUNCH_COUNT = 2
    }

    /**
     * Example: launch count 1 and trigger count 10 give true, and the counters become trigger 0,
     * items 0, launch 2, so later calls return false. The writes run on Dispatchers.Default after
     * the method returns, so an immediate second call may still see the old values.
     */
    fun shouldShowInAppReviewer(): Boolean {
        val launchCount = settingsPersister.inAppReviewLaunchCount
        val triggerCount = settingsPersister.inAppReviewTriggerCount
        val shoppingListGroupItemsLastCount = settingsPersister.getInAppReviewShoppingItemsState() ?: 0
        // A missing trigger or launch count disables the prompt, while a missing item state counts
        // as 0.
        if (triggerCount == null || launchCount == null) {
            return false
        }
        val launch = launchCount.toInt()
        val trigger = triggerCount.toInt()
        return if ((shoppingListGroupItemsLastCount >= SHOPPING_LIST_ITEMS_TRIGGER_COUNT ||
                    trigger == SHOPPING_LIST_ITEMS_TRIGGER_COUNT) && launch < MAX_LAUNCH_COUNT) {
            CoroutineScope(Dispatchers.Default).launch {
                settingsPersister.setInAppReviewTriggerCount(0)
                settingsPersister.setInAppReviewShoppingItemsState(0)
                settingsPersister.setInAppReviewLaunchCount(launch + 1)
            }
            true
        } else {
            false
        }
    }

    private fun dialogWithFeedback(context: Context, surveyState: SurveyState): ReviewDialog {
        val dialogFragment = ReviewDialog(surveyState)
        dialogFragment.title = context.getString(R.string.review_main_dialog_title)
        dialogFragment.message = context.getString(R.string.review_main_dialog_description)
        dialogFragment.buttonText = context.getString(R.string.review_main_dialog_primary_btn_text)
        dialogFragment.hasSecondaryBtn = true
        dialogFragment.secondaryBtnText = context.getString(R.string.review_main_dialog_cancel_btn_text)
        dialogFragment.hasCancelBtn = true
        dialogFragment.cancelBtnText = context.getString(R.string.cancel)
        dialogFragment.iconId = R.drawable.ic_app_review_rating
        dialogFragment.isCancelableByUser = false
        return dialogFragment
    }

    /**
     * Counts calls to shouldStart on this instance and is never reset here, so after the first
     * call every gated method returns early.
     */
    internal var shouldStartCount = 0

    internal fun shouldStart(): Boolean {
        return (++shouldStartCount) <= 1
    }

    /**
     * Every call past the gate bumps the stored count, even when there are too few points.
     * Example: stored 1 becomes 2, and 40 points show the dialog; stored 2 becomes 3 and nothing
     * shows. A null count reads as 10 and never shows.
     */
    fun startCouponsReview(loyaltyPoints: Int?, viewManager: ViewManager, context: Context){
        if (!shouldStart()) return

        val launchCount = settingsPersister.couponsReviewLaunchCount

        if (launchCount != null) {
            settingsPersister.setCouponsReviewLaunchCount(launchCount + 1)
        }

        val currentLaunchCount = settingsPersister.couponsReviewLaunchCount

        if (loyaltyPoints == null ||
                loyaltyPoints <= LOYALTY_POINTS ||
                (currentLaunchCount ?: 10) > SHOW_COUPONS_REVIEW) return

        val dialogFragment = dialogWithFeedback(context, SurveyState.COUPONS)
        viewManager.contextDependentFragmentManager?.let{
            dialogFragment.safeShow(it, dialogFragment.tag)
        }
    }

    /**
     * The trigger count rises only when the list is non-empty and did not shrink: last 3 and now 5
     * gives +1, while last 5 and now 2 only stores 2. The stored item count alone fires the check
     * at 10 or more items.
     */
    fun startInAppReview(activity: Activity, viewManager: ViewManager, itemsCount: Int?) {
        val lastCount = settingsPersister.getInAppReviewShoppingItemsState()
        val shoppingListItemsLaunchCount = settingsPersister.inAppReviewTriggerCount

        if (itemsCount != null && lastCount != null && shoppingListItemsLaunchCount != null) {
            if (lastCount <= itemsCount && itemsCount > 0) {
                settingsPersister.setInAppReviewTriggerCount(shoppingListItemsLaunchCount + 1)
            }
            settingsPersister.setInAppReviewShoppingItemsState(itemsCount)
        }

        if (shouldShowInAppReviewer()) {
            startReview(viewManager, activity)
        }
    }

    fun startInAppReviewFromPdp(activity: Activity, viewManager: ViewManager) {
        val shoppingListItemsLaunchCount = settingsPersister.inAppReviewTriggerCount

        if (shoppingListItemsLaunchCount != null) {
            settingsPersister.setInAppReviewTriggerCount(shoppingListItemsLaunchCount + 1)
        }

        if (shouldShowInAppReviewer()) {
            startReview(viewManager, activity)
        }
    }

    /**
     * shouldShowInAppReviewer has already counted a launch before this gate, so a blocked call or
     * a missing fragment manager still uses one; the cancel flag is set only when the dialog goes
     * to safeShow.
     */
    fun startReview(viewManager: ViewManager, context: Context) {
        if (!shouldStart()) {
            return
        }

        val dialogFragment = dialogWithFeedback(context, SurveyState.OTHER)
        viewManager.contextDependentFragmentManager?.let {
            dialogFragment.safeShow(it, dialogFragment.tag)
            settingsPersister.setInAppReviewCancel(true)
        }
    }


    fun startUmbrellaReview(viewManager: ViewManager, context: Context): Boolean {
        if (!shouldStart()) {
            return false
        }

        val launchCount = settingsPersister.umbrellaReviewLaunchCount

        if (launchCount != null) {
            settingsPersister.setUmbrellaReviewLaunchCount(launchCount + 1)
        }
        val currentLaunchCount = settingsPersister.umbrellaReviewLaunchCount

        // Stored 0 becomes 1 and stored 3 becomes 4, and both show the rating-star dialog; true is
        // returned even when no fragment manager is there to show it.
        if (currentLaunchCount == SHOW_UMBRELLA_1 || currentLaunchCount == SHOW_UMBRELLA_4) {
            val dialogFragment = ReviewDialog(SurveyState.UMBRELLA)
            dialogFragment.title = context.getString(R.string.umbrella_survey_title)
            dialogFragment.buttonText = context.getString(R.string.umbrella_survey_button_rate)
            dialogFragment.hasSecondaryBtn = false
            dialogFragment.hasCancelBtn = true
            dialogFragment.cancelBtnText = context.getString(R.string.umbrella_survey_button_cancel)
            dialogFragment.hasRatingStar = true
            dialogFragment.iconId = R.drawable.ic_app_review_rating
            dialogFragment.isCancelableByUser = false
            viewManager.contextDependentFragmentManager?.let{
                dialogFragment.safeShow(it, dialogFragment.tag)
            }
            return true
        } else {
            return false
        }
    }
}
