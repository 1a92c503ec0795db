/*
 * Handles "kscan" push notifications, which match only while self-scanning is enabled in the store
 * data cache. Handling then branches on `IsKScanDZEnabledUseCaseI`. When it returns true, a
 * navigation graph is opened on the `NavController`. Otherwise, `HomeLegacyNavigationActivity` is
 * started with the KScan legacy direction. Each branch needs its own non-null input, either the
 * controller or the context, and silently does nothing without it.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.navigation.ViewManager
import javax.inject.Inject

class KScanPushCase @Inject constructor(
    private val isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI
) : PushCase {
    /**
     * If self-scanning is off or unknown, the use case is null and this returns false for every
     * notification.
     */
    override fun matches(data: NotificationUserData?) = kScanUseCase?.let { it == data?.useCase } ?: false

    override fun getTargetActivity() = MainActivity::class.java

    override fun createRootModule(): RootModule? = null

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler?,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // A missing navController in this branch does not fall back to the context route, and the
        // same holds the other way round.
        if (isKScanDZEnabledUseCase.invoke()) {
            navController?.let {
                navigateToKScanDZ(it)
            }
        } else {
            context?.let {
                navigateToKScan(it)
            }
        }
    }

    private fun navigateToKScan(context: Context) {
        val intent = Intent(context, HomeLegacyNavigationActivity::class.java).apply {
            putParcelableExtra("legacyNavDirection", LegacyNavigationDirections.KScan)
            // Assigning `flags` replaces any flags that were already set. `FLAG_ACTIVITY_NEW_TASK`
            // lets the start succeed when the context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    private fun navigateToKScanDZ(navController: NavController) {
        // This navigates straight to the graph ID, so the graph's start destination is shown.
        navController.navigate(R.id.k_scan_nav_graph)
    }

    private val kScanUseCase: String?
        get() = if (StoreDataCacheProxy.isSelfScanningEnabled == true) {
            K_SCAN_USE_CASE
        } else {
            null
        }

    companion object {
        private const val K_SCAN_USE_CASE = "kscan"
    }
}
