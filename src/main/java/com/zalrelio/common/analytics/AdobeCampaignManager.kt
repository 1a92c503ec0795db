/*
 * Registers this device's push token with Campaign Classic and forwards notification click and
 * receive tracking to the Adobe and analytics layers. registerDeviceToAdobeClassic runs on a
 * serial background thread and launches a coroutine that waits for the first token from the
 * Firebase push manager. That token is set as the MobileCore push identifier, then registered with
 * the loyalty contact id and the shared appVersion. The app version is read only when the token
 * arrives, so setAppVersion must run before that, or an empty string is sent.
 */
package com.zalrelio.common.analytics

import android.content.Context
import android.util.Log
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.pushnotification.FirebaseKlPushManagerImpl
import com.zalrelio.common.pushnotification.KlPushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import org.androidannotations.annotations.Background
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class AdobeCampaignManager {
    protected val TAG = AdobeCampaignManager::class.java.simpleName

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var coreFacade: CoreFacade

    private val analyticsEventController: AnalyticsEventControllerFacade? by lazy {
        coreFacade.analyticsEventControllerFacade
    }

    internal val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade? by lazy {
        coreFacade.loyaltyCustomerManagerFacade
    }

    companion object {
        /**
         * Shared by every instance; it stays empty until setAppVersion gets a non-null value.
         */
        var appVersion: String = ""
    }

    @Background(id = "CampaignClassicPushManager", serial = "CampaignClassicPushManager")
    fun registerDeviceToAdobeClassic() {
        val klPushManager = KlPushManager.create(context)
        // Any other push manager implementation makes registration a silent no-op.
        val firebasePushManager = klPushManager as? FirebaseKlPushManagerImpl ?: return
        // launch returns at once, so the serial background task ends before the token arrives and
        // collection carries on in this unscoped coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            // Only the first emitted token is registered
            firebasePushManager.pushDeviceToken.take(1).collect { pushToken ->
                MobileCore.setPushIdentifier(pushToken)
                // Only an explicit false stops registration; a null facade or null result gives
                // null, which is not false, so registration goes ahead.
                if (loyaltyCustomerManagerFacade?.isLoyaltyCustomerActive() == false) {
                    // This leaves only the collect lambda, and setPushIdentifier has already run,
                    // so MobileCore still holds the token.
                    return@collect
                }
                pushToken?.let {
                    val contextData = HashMap<String, String>()
                    contextData["appVersion"] = appVersion

                    // The contact id is null when the loyalty facade is absent.
                    CampaignClassic.registerDevice(it, loyaltyCustomerManagerFacade?.loyaltyCustomerContactId, contextData) { he ->
                        Log.d(TAG, "Registration Status: $he")
                    }
                }
            }
        }
    }


    fun trackOpening(trackInfo: Map<String, String>) {
        CampaignClassic.trackNotificationClick(trackInfo)
    }

    fun trackReceive(trackInfo: Map<String, String>) {
        CampaignClassic.trackNotificationReceive(trackInfo)
    }

    /**
     * The same map feeds both the AEP and the plain campaign setters; nothing happens when the
     * controller is null.
     */
    fun trackReceiveAep(trackInfo: Map<String, String>){
        analyticsEventController?.run {
            setAepCampaignData(trackInfo)
            setCampaignData(trackInfo)
        }
    }
    /**
     * A null argument keeps the previously stored version.
     */
    fun setAppVersion(appVersion: String?) {
        if (appVersion != null) {
            AdobeCampaignManager.appVersion = appVersion;
        }
    }

}
