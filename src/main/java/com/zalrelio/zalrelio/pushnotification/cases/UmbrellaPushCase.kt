/*
 * Handles "umbrella" push notifications by opening the Umbrella section of the profile, but only
 * for logged-in users. The injected ProfileRootModule is returned as the root module and
 * MainActivity as the target activity.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.uicore.navigation.ViewManager
import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

class UmbrellaPushCase @Inject constructor(
        private val authController: AuthController,
        private val profileRootModule: ProfileRootModule
) : PushCase {

    /**
     * A null payload gives a null safe-call result, so matches returns false.
     */
    override fun matches(data: NotificationUserData?): Boolean {
        return "umbrella" == data?.useCase
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun createRootModule(): RootModule {
        return profileRootModule
    }

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler,
        viewManager: ViewManager,
        context: Context,
        data: NotificationUserData,
        navController: NavController?
    ) {
        // Logged-out users get no navigation at all, and the bottom bar stays where it is.
        if (!authController.isLoggedIn()) {
            return
        }

        bottomNavigationHandler.goToProfile(ProfileDirections.Umbrella)
    }
}
