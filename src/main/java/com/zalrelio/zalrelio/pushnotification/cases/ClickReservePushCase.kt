/*
 * Handles "clickandreserve" push notifications by opening the click-and-reserve web view through
 * the injected service. The use case string is exposed only while the service reports itself
 * enabled, so matching depends on the feature's state at the moment `matches` runs.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService
import javax.inject.Inject

class ClickReservePushCase @Inject constructor(
    private val clickAndReserveWebViewService: ClickAndReserveWebViewService
) : PushCase {

    /**
     * When the feature is disabled, the property is null and this returns false, even if the
     * notification's use case is "clickandreserve".
     */
    override fun matches(data: NotificationUserData?) = clickAndReserveUseCase?.let { it == data?.useCase } ?: false

    override fun getTargetActivity() = MainActivity::class.java

    override fun createRootModule(): RootModule? = null

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler?,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // Without a navigation controller there is no graph to navigate on, so the notification is
        // dropped silently.
        if (navController == null) return

        // The action ID starts from the home fragment, so this navigation assumes the controller's
        // current destination offers that action.
        clickAndReserveWebViewService.open(
            navController,
            R.id.action_homeFragment_to_genericWebViewFragment
        )
    }

    /**
     * The getter runs on each access, so toggling the feature changes matching without recreating
     * this case.
     */
    private val clickAndReserveUseCase: String?
        get() = if (clickAndReserveWebViewService.isEnabled()) {
            CLICK_AND_RESERVE_USE_CASE
        } else {
            null
        }

    companion object {
        private const val CLICK_AND_RESERVE_USE_CASE = "clickandreserve"
    }
}
