/*
 * Chooses where the M Pay home service leads, returning a navigation direction or null.
 * getDestination reads country flags from MPayStatusProvider. In a Privatra country it delegates
 * to handlePrivaTra, which sends users without a loyalty customer to login. For everyone else it
 * makes sure the Privatra SDK is initialised on the main dispatcher, reads account state from
 * PrivaTraManager, records an A/B analytics event for users who are not fully registered, and
 * picks one of several Privatra screens. Both functions suspend, so callers need a coroutine.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import javax.inject.Inject
import android.app.Application

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyTransparentNavigationDirections
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MPayServiceViewModel @Inject constructor(
    private val storeDataCache: StoreDataCache,
    private val privaTraManager: PrivaTraManager,
    private val getPrivaTraMarketingOverlayVisibilityUseCase: GetPrivaTraMarketingOverlayVisibilityUseCase,
    private val mPayStatusProvider: MPayStatusProvider,
    private val privaTraAnalyticsManager: PrivaTraAnalyticsManager,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Users without a loyalty customer are sent to login. Otherwise the Privatra SDK is
     * initialised before any account state is read.
     */
    private suspend fun handlePrivaTra(application: Application) =
        when {
            !storeDataCache.hasLoyaltyCustomer() -> LegacyNavigationDirections.Login()
            else -> {
                if(!privaTraManager.isSDKInitialised()) {
                    // Initialisation is switched to mainDispatcher and awaited, so the account
                    // queries below run only after it returns; the application and two null
                    // arguments are passed as shown.
                    withContext(mainDispatcher) { privaTraManager.initPrivaTraSDK(application, null, null) }
                }

                // hasFullAccount is asked only when hasCreatedAccount is true, and a user without
                // a created account yields false; for example created=true and full=false also
                // gives false.
                val isUserFullyRegistered = privaTraManager.hasCreatedAccount().takeIf { it } ?.let {
                    privaTraManager.hasFullAccount()
                } ?: false

                // Fully registered users always get the tutorial dialog, with no analytics event.
                // Others get the profile when the marketing overlay use case returns true, and
                // otherwise a screen chosen by whether an account was created.
                when {
                    isUserFullyRegistered -> LegacyTransparentNavigationDirections.PrivaTraTutorialDialog
                    getPrivaTraMarketingOverlayVisibilityUseCase() && !isUserFullyRegistered -> {
                        if(privaTraManager.hasCreatedAccount())
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
                        else
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST)
                        LegacyNavigationDirections.PrivaTraProfile

                    }
                    else -> {
                        // hasCreatedAccount is asked again here. True counts as half registered
                        // and leads to the customer card, false leads to the attention dialog,
                        // each after its matching A/B event.
                        if(privaTraManager.hasCreatedAccount()) {
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
                            LegacyNavigationDirections.CustomerCard
                        } else {
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST)
                            LegacyNavigationDirections.PrivaTraIncreaseAttentionDialog
                        }
                    }
                }
            }
        }

    /**
     * The Privatra country is checked first, so it wins if both flags are set. The result is null
     * when neither applies.
     */
    suspend fun getDestination(application: Application): LegacyNavigationDirections? {
        var fragment: LegacyNavigationDirections? = null
        when {
            mPayStatusProvider.isPrivatraCountry() -> {
                fragment = handlePrivaTra(application)
            }
            mPayStatusProvider.isMPayCountry() -> {
                fragment = LegacyNavigationDirections.MPay
            }
        }
        return fragment
    }
}
