/*
 * Handles "settings" pushes by mapping the tab value to a profile destination and calling
 * goToProfile on the bottom navigation handler. Its dependencies are injected and used only to
 * gate two destinations: the Privatra profile opens only when its use case reports it as
 * available, and merge card depends on login, loyalty and store checks. A null, blank or
 * unrecognised tab performs no navigation. createRootModule hands back the injected
 * ProfileRootModule.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.uicore.navigation.ViewManager
import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

class SettingsPushCase @Inject constructor(
    private val storeDataCache: StoreDataCache,
    private val authController: AuthController,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val privaTraAvailableUseCase: PrivaTraAvailableUseCase,
    private val profileRootModule: ProfileRootModule
) : PushCase {
    override fun matches(data: NotificationUserData): Boolean {
        return "settings" == data.useCase
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun handleCase(bottomNavigationHandler: BottomNavigationHandler, viewManager: ViewManager?, context: Context?, data: NotificationUserData?, navController: NavController?) {
        // A null or blank tab ends handling without any navigation or fallback.
        if (data?.tab != null && data.tab?.isBlank() == false) {
            // Matching is exact and case-sensitive against the companion constants; any other
            // value is silently ignored.
            when (data.tab) {
                ACCOUNT_SETTINGS -> bottomNavigationHandler.goToProfile(ProfileDirections.AccountSettings)
                // Privatra profile opens only when the use case reports it as available.
                PRIVATRA_PROFILE -> if (privaTraAvailableUseCase.invoke()) bottomNavigationHandler.goToProfile(
                    ProfileDirections.PrivaTraProfile)
                // Merge card needs a logged-in user, an active loyalty customer and a home store
                // whose country code is not "MD"; if any check fails, nothing opens.
                MERGE_CARD -> if (authController.isLoggedIn() &&
                    loyaltyCustomerManager.isLoyaltyCustomerActive() && !storeDataCache.isHomeStoreCountryCodeAvailable("MD")) {
                    bottomNavigationHandler.goToProfile(ProfileDirections.MergeCard)
                }
                MPAY_SETTINGS -> bottomNavigationHandler.goToProfile(ProfileDirections.MPaySettings)
            }
        }
    }

    /**
     * Returns the same injected instance on every call, unlike the other cases here, which
     * construct a new module.
     */
    override fun createRootModule(): RootModule {
        return profileRootModule
    }

    companion object {
        const val PRIVATRA_PROFILE = "bluecodeprofile"
        const val ACCOUNT_SETTINGS = "accountsettings"
        const val MPAY_SETTINGS = "mpaysettings"
        const val MERGE_CARD = "mergecard"
    }
}
