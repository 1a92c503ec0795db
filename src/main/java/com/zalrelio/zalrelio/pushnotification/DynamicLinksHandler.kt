/*
 * Turns incoming app links into in-app navigation. handleLink asks both Firebase Dynamic Links and
 * Adjust for a link, and each resolved link goes to redirect. redirect parses the link into
 * NotificationUserData, reports an Adjust event and passes the data to every PushCase in pushCases
 * that matches. Two flags record whether the last redirected link was a loyalty or recipe link;
 * callers read them with the isFrom methods and clear them with the disable methods. Both lookups
 * finish in callbacks, so the flags may change after handleLink has returned.
 */
package com.zalrelio.zalrelio.pushnotification

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.NavController
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.cases.CampaignPushCase
import com.zalrelio.zalrelio.pushnotification.cases.ClickReservePushCase
import com.zalrelio.zalrelio.pushnotification.cases.HomePushCase
import com.zalrelio.zalrelio.pushnotification.cases.KScanPushCase
import com.zalrelio.zalrelio.pushnotification.cases.LoyaltyPushCase
import com.zalrelio.zalrelio.pushnotification.cases.MPayPushCase
import com.zalrelio.zalrelio.pushnotification.cases.MarketplaceHomePushCase
import com.zalrelio.zalrelio.pushnotification.cases.OfferPushCase
import com.zalrelio.zalrelio.pushnotification.cases.PushCase
import com.zalrelio.zalrelio.pushnotification.cases.RecipePushCase
import com.zalrelio.zalrelio.pushnotification.cases.SettingsPushCase
import com.zalrelio.zalrelio.pushnotification.cases.ShoppingHistoryPushCase
import com.zalrelio.zalrelio.pushnotification.cases.StorePushCase
import com.zalrelio.zalrelio.pushnotification.cases.UmbrellaPushCase
import com.zalrelio.zalrelio.pushnotification.cases.WifiPushCase
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.NetworkUtils
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import javax.inject.Inject

class DynamicLinksHandler @Inject constructor(
    private val bottomNavigationHandler: BottomNavigationHandler,
    private val viewManager: ViewManager,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val adjustEventTrackingManager: AdjustEventTrackingManager,
    private val loyaltyPushCase: LoyaltyPushCase,
    private val settingsPushCase: SettingsPushCase,
    private val umbrellaPushCase: UmbrellaPushCase,
    private val kScanPushCase: KScanPushCase,
    private val wifiPushCase: WifiPushCase,
    private val clickReservePushCase: ClickReservePushCase,
    private val menuConfigurator: MenuConfigurator,
    private val networkUtils: NetworkUtils,
    private val homePushCase: HomePushCase,
    private val mPayPushCase: MPayPushCase,
) {
    /**
     * Set at the end of redirect from the final useCase. Cleared only by a failed Firebase lookup
     * or by the disable methods, so a link with a blank useCase leaves the previous value in
     * place.
     */
    private var isLoyaltyDynamicLink = false
    private var isRecipeDynamicLink = false

    /**
     * Lazy, so the injected cases are in place before the array is built. The order is the order
     * of handling, and one link may match several cases, each of which runs handleCase.
     */
    val pushCases: Array<PushCase> by lazy {
        arrayOf(
            OfferPushCase(),
            RecipePushCase(),
            StorePushCase(),
            loyaltyPushCase,
            ShoppingHistoryPushCase(menuConfigurator),
            settingsPushCase,
            mPayPushCase,
            CampaignPushCase(),
            homePushCase,
            MarketplaceHomePushCase(),
            umbrellaPushCase,
            kScanPushCase,
            wifiPushCase,
            clickReservePushCase
        )
    }

    fun disableLoyaltyDynamicLink() {
        isLoyaltyDynamicLink = false
    }

    fun disableRecipeDynamicLink() {
        isRecipeDynamicLink = false
    }

    fun handleLink(activity: AppCompatActivity, intent: Intent) {
        // A failed lookup clears both flags. A successful lookup with no pending link does
        // nothing.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnCompleteListener { task: Task<PendingDynamicLinkData?> ->
                if (!task.isSuccessful) {
                    Log.w(DynamicLinksHandler::class.java.simpleName, "Failed to get dynamic link", task.exception)
                    isLoyaltyDynamicLink = false
                    isRecipeDynamicLink = false
                    return@addOnCompleteListener
                }

                // Null when there is no pending data or it carries no link.
                val result = task.result?.link?.toString()
                if (result != null) {
                    redirect(activity, result)
                }
            }
        // The Adjust SDK resolves the link when intent.data has no URL or the device is online.
        // Only a resolved link that contains ADJUST_LINK_PART is redirected.
        val adjustDeeplink = AdjustDeeplink(intent.data)
        if (adjustDeeplink.url == null || networkUtils.isConnectedToNetworkFlow.value) {
            Adjust.processAndResolveDeeplink(adjustDeeplink, activity) { deeplink ->
                if (deeplink.contains(ADJUST_LINK_PART)) {
                    redirect(activity, deeplink)
                }
            }
        } else if (adjustDeeplink.url.toString().contains(ADJUST_LINK_PART)) {
            // Offline: the Adjust link is redirected without being resolved
            redirect(activity, adjustDeeplink.url.toString())
        }
    }

    /**
     * Every case is checked without stopping at the first match, and the result is true if any
     * case matches. Null data gives false.
     */
    fun isDataMatches(data: NotificationUserData?): Boolean {
        if (data == null) return false
        var matches = false
        for (pushCase in pushCases) {
            if (pushCase.matches(data)) {
                matches = true
            }
        }
        return matches
    }

    fun isFromLoyaltyDynamicLink(): Boolean = isLoyaltyDynamicLink

    fun isFromRecipeDynamicLink(): Boolean = isRecipeDynamicLink

    /**
     * A null or blank useCase returns before tracking and leaves both flags unchanged.
     */
    fun redirect(activity: AppCompatActivity, link: String) {
        val userData = NotificationUserData.parseFromLink(link)
        if (userData.useCase.isNullOrBlank()) {
            return
        }

        // Sent once per link before any case is handled, even if no case matches.
        trackDeeplinkOpeningToAdjust()

        for (pushCase in pushCases) {
            if (!pushCase.matches(userData)) {
                continue
            }

            // Falls back to the offers screen when the target menu item is hidden
            val shouldShowOfferSubCase = (userData.useCase != "recipe") &&
                pushCase.createRootModule() != null &&
                (pushCase.createRootModule()?.isMenuItemVisible(activity) == false)
            // For example, a "loyalty" link whose menu item is hidden is rewritten to "offer" and
            // handled by a new OfferPushCase. The rewrite stays on userData, so later cases in the
            // loop are matched against "offer". Recipe links are never rerouted this way.
            if (shouldShowOfferSubCase) {
                userData.useCase = "offer"
                OfferPushCase().handleCase(bottomNavigationHandler, viewManager, activity, userData, null)
                continue
            }

            // Only these six case types get a NavController. If the lookup throws, for instance
            // when no nav host is present, they get null instead. Every other case always gets
            // null.
            val navController: NavController? =
                if ((pushCase is LoyaltyPushCase) ||
                    (pushCase is KScanPushCase) ||
                    (pushCase is OfferPushCase) ||
                    (pushCase is WifiPushCase) ||
                    (pushCase is ClickReservePushCase) ||
                    (pushCase is HomePushCase)
                ) {
                    try {
                        activity.findNavController(R.id.main_nav_host_fragment)
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
            pushCase.handleCase(bottomNavigationHandler, viewManager, activity, userData, navController)
        }

        // Uses the useCase as it stands after any rewrite, so a rerouted loyalty link leaves
        // isLoyaltyDynamicLink false.
        isLoyaltyDynamicLink = userData.useCase == "loyalty"
        isRecipeDynamicLink = userData.useCase == "recipe"
    }

    private fun trackDeeplinkOpeningToAdjust() {
        // The event records whether the loyalty customer is active at the moment the link is
        // opened.
        val isLoyaltyCustomerActive = loyaltyCustomerManager.isLoyaltyCustomerActive()
        adjustEventTrackingManager.trackEvent(AdjustEventToken.DEEPLINK, isLoyaltyCustomerActive)
    }

    companion object {
        /**
         * Matched as a substring anywhere in the link.
         */
        private const val ADJUST_LINK_PART = "go.link"
    }
}
