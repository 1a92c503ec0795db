package com.zalrelio.zalrelio.pushnotification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.navigation.findNavController
import com.zalrelio.common.pushnotification.PushEventManager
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
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * When the user clicks on a link in a push notification this class is instantiated
 * to evaluate the type of link and the navigation in-app.
 *
 * When a new use case needs to be implemented, a new PushCase must be written and added to [pushCases]
 *
 * @see PushCase
 * @see NotificationUserData
 * @see LoyaltyCustomerManager
 * @see AdjustEventTrackingManager
 * @see OfferPushCase
 * @see RecipePushCase
 * @see StorePushCase
 * @see LoyaltyPushCase
 * @see ShoppingHistoryPushCase
 * @see SettingsPushCase
 * @see MPayPushCase
 * @see CampaignPushCase
 * @see MarketplaceHomePushCase
 * @see UmbrellaPushCase
 * @see KScanPushCase
 * @see WifiPushCase
 * @see ClickReservePushCase
 */
@Suppress("LongParameterList")
@Singleton
class NotificationConsumerController @Inject constructor(
    // Only for deeplink opening measurement to Adjust
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val adjustEventTrackingManager: AdjustEventTrackingManager,
    private val mBottomNavigationHandler: BottomNavigationHandler,
    private val mViewManager: ViewManager,
    private val mPushEventManager: PushEventManager,
    private val loyaltyPushCase: LoyaltyPushCase,
    private val settingsPushCase: SettingsPushCase,
    private val umbrellaPushCase: UmbrellaPushCase,
    private val kScanPushCase: KScanPushCase,
    private val wifiPushCase: WifiPushCase,
    private val clickReservePushCase: ClickReservePushCase,
    private val menuConfigurator: MenuConfigurator,
    private val homePushCase: HomePushCase,
    private val mPayPushCase: MPayPushCase
) {

    /**
     * Order matters: handleRedirect stops at the first case whose matches() accepts the data, so a
     * case listed earlier takes precedence over later ones.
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

    @VisibleForTesting
    internal var mNotificationData: NotificationUserData? = null

    /**
     * Extracts the notification data from the Intent as a Bundle
     *
     * @param intent Intent from the push notification click
     * @return the Bundle with the notification data or `null` if there is none
     */
    private fun parseIntent(intent: Intent): Bundle? {
        val extras = intent.extras
        // The extras are used as they are only if they carry one of these three keys. Otherwise a
        // non-blank data URI is wrapped under "deep_link".
        if (extras != null && (extras["deep_link"] != null || extras["Action_ZalrelioPay"] != null || extras["trackingId"] != null)) {
            return intent.extras
        } else if (StringUtils.isNotBlank(intent.dataString as CharSequence?)) {
            val bundle = Bundle()
            bundle.putString("deep_link", intent.dataString)
            return bundle
        }
        return null
    }

    private fun trackDeeplinkOpeningToAdjust() {
        val isLoyaltyCustomer = loyaltyCustomerManager.isLoyaltyCustomerActive()
        adjustEventTrackingManager.trackEvent(AdjustEventToken.DEEPLINK, isLoyaltyCustomer)
    }

    /**
     * Handle the redirection to the intended activity/view
     * based on the data received from the push notification
     *
     * @param activity
     * @return `true` if an implemented case was found
     */
    fun handleRedirect(activity: Activity): Boolean {
        val notificationData = mNotificationData
        // A missing or blank useCase matches no case. The data is discarded.
        if (notificationData == null || !StringUtils.isNotBlank(notificationData.useCase)) {
            mNotificationData = null
            return false
        }
        var handled = false
        for (pushCase in pushCases) {
            if (pushCase.matches(notificationData)) {
                // When another activity is the target, this returns before the data is cleared
                // below. mNotificationData stays set so the target activity's own handleRedirect
                // call can consume it.
                if (activity.javaClass != pushCase.getTargetActivity()) {
                    // The data is kept so the target activity can handle it
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // The start runs 400 ms later, so the activity may be finishing by
                            // then. If it is not ready, nothing is started.
                            if (activity.isReadyForInvocation()) {
                                activity.startActivity(Intent(activity, pushCase.getTargetActivity()))
                            }
                        },
                        400
                    )
                    return true
                } else {
                    pushCase.let { pc ->
                        val rootModule = pc.createRootModule()
                        // If the case's root module menu item is hidden for this activity, the
                        // notification falls back to the offer case. useCase is rewritten to
                        // "offer". RecipePushCase never takes this fallback.
                        if (pc !is RecipePushCase && pc.createRootModule() != null && rootModule != null && !rootModule.isMenuItemVisible(activity)) {
                            notificationData.useCase = "offer"
                            OfferPushCase().handleCase(mBottomNavigationHandler, mViewManager, activity, notificationData, null)
                        } else {
                            // Only these cases receive the main nav host controller. All other
                            // cases get null.
                            val navController = when (pc) {
                                is LoyaltyPushCase,
                                is KScanPushCase,
                                is OfferPushCase,
                                is WifiPushCase,
                                is ClickReservePushCase,
                                is HomePushCase -> activity.findNavController(R.id.main_nav_host_fragment)
                                else -> null
                            }
                            pushCase.handleCase(mBottomNavigationHandler, mViewManager, activity, notificationData, navController)
                        }
                    }
                }
                handled = true
                break
            }
        }
        // The data is cleared after every handled or unmatched attempt on the target activity, so
        // one notification is handled at most once.
        mNotificationData = null
        return handled
    }

    /**
     * Tries to parse data received from a notification click
     * @param intent Intent from the push notification click
     */
    fun parseNotificationIfAvailable(intent: Intent): Boolean {
        // Both tracking calls run before the link is inspected, so links rejected below, such as
        // product deeplinks, are still tracked.
        val bundle = parseIntent(intent) ?: return false
        trackMSDynamicsEvents(bundle)
        trackDeeplinkOpeningToAdjust()
        val deeplink = bundle.getString("deep_link")
        val zalreLioPayUri = bundle.getString("Action_ZalrelioPay")
        val uri = bundle.getString("uri")
        // Precedence is "uri", then "deep_link", then "Action_ZalrelioPay". Only the first
        // non-blank key is used.
        when {
            StringUtils.isNotBlank(uri as CharSequence?) -> {
                mNotificationData = NotificationUserData.parseFromLink(uri)
                return true
            }
            StringUtils.isNotBlank(deeplink as CharSequence?) -> {
                // Product deeplinks are not handled here
                if (deeplink != null && deeplink.contains("www.zalrelio.de/product/")) {
                    return false
                }
                mNotificationData = NotificationUserData.parseFromLink(deeplink)
                return true
            }
            StringUtils.isNotBlank(zalreLioPayUri as CharSequence?) -> {
                // The Zalrelio Pay branch stores data with useCase "Action_ZalrelioPay" and the
                // "url" extra, then falls through to return false.
                mNotificationData = NotificationUserData("Action_ZalrelioPay", null, null, null, bundle.getString("url"), null, listOf())
            }
        }
        return false
    }

    internal fun trackMSDynamicsEvents(bundle: Bundle) {
        // This is fire-and-forget on a new IO scope that is not tied to any lifecycle. Parsing
        // continues without waiting for the event to be sent.
        CoroutineScope(Dispatchers.IO).launch {
            val trackingLink = bundle.getString("trackingLink")
            val trackingId = bundle.getString("trackingId")
            val pushTitle = bundle.getString("title")
            mPushEventManager.sendMSDynamicsPushEvent(trackingId, trackingLink, pushTitle)
        }
    }
}
