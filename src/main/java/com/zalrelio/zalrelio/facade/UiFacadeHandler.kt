/*
 * Connects the UI facade to login handling, analytics tracking and home store data. It also routes
 * new intents from the UI core facade to the login handler. All facades come from the delegated
 * BaseFacade, so this class holds no state of its own. The analytics and store data adapters are
 * anonymous objects that translate the UI's string and nullable calls into lookups on the Channel
 * enum and the store cache.
 */
package com.zalrelio.zalrelio.facade

import android.content.Intent

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.ui.facade.AnalyticsEventControllerFacade
import com.zalrelio.ui.facade.StoreDataCacheFacade
import com.zalrelio.uicore.servicelocator.IntentProvider

import java.util.HashMap

/**
 * this handler is responsible for initializing specific properties for the ui facade
 * in this handler {@link BaseFacade} dependencies are delegated using the '<class> by' operator
 */
class UiFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init{
        uiFacade.setLoginHandlerFacade(LoginHandler_.getInstance_(context))
        uiFacade.setLoginNotificationProviderFacade(LoginNotificationProvider_.getInstance_(context))

        uiFacade.setAnalyticsEventControllerFacade(object : AnalyticsEventControllerFacade {
            override fun getDefaultChannel(): String {
                return Channel.STATIONARY.channelName
            }

            override fun getTrackTypeState(): String {
                return "state"
            }

            // If analyticsFacade has no event controller, the safe call skips tracking entirely
            // and no error is raised.
            override fun trackPageVisit(channel: String, trackType: String?, pageName: String, featureType: String, pageType: String, additionalValues: HashMap<*, *>?) {
                // unknown channel names fall back to the stationary channel
                analyticsFacade.eventControllerFacade?.trackPageVisit(
                        Channel.values().find { it.channelName == channel } ?: Channel.STATIONARY,
                         trackType,
                         pageName,
                         featureType,
                         pageType,
                         additionalValues)
            }
        })

        // Forwarding reads uiFacade.loginHandlerFacade at the moment an intent arrives, so it uses
        // whichever handler is set then. While that handler is null, it does nothing.
        uiCoreFacade.intentProvider = object : IntentProvider {
            override fun onNewIntent(intent: Intent) {
                uiFacade.loginHandlerFacade?.onNewIntent(intent)
            }
        }

        uiFacade.setStoreDataCacheFacade(object : StoreDataCacheFacade {

            // Each getter looks up StoreDataCache_ again on every call, so values follow the
            // current home store rather than a snapshot taken at init.
            override fun getHomeStoreCountryCode(): String? {
                return StoreDataCache_.getInstance_(context).homeStoreCountryCode
            }

            override fun getCountry(): String? {
                return StoreDataCache_.getInstance_(context).homeStore?.country
            }

            override fun getId(): String? {
                return StoreDataCache_.getInstance_(context).homeStore?.id
            }

            // Without a home store, this flag and the two below report false instead of failing or
            // returning null.
            override fun getShowOldPriceWhenHalfPrice(): Boolean {
                return StoreDataCache_.getInstance_(context).homeStore?.showOldPriceWhenHalfPrice ?: false
            }

            override fun isCzechStore(): Boolean {
                return StoreDataCache_.getInstance_(context).homeStore?.isCzechStore ?: false
            }

            override fun isKMO(): Boolean {
                return StoreDataCache_.getInstance_(context).homeStore?.isKMO ?: false
            }

        })
    }
}
