/*
 * Handles "home" push notifications. It either selects the home tab or deep-links into a specific
 * leaflet teaser on the home screen. `handleCase` looks for a "teaser" query parameter. If it is
 * absent, only the bottom bar changes. Otherwise, it picks a teaser tag based on two feature
 * checks, moves to home through `BottomNavigation`, and navigates to `homeFragment` with that tag
 * as an argument.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase.LeafletConfig
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.safeNavigate
import javax.inject.Inject

class HomePushCase @Inject constructor(
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase,
    private val bottomNavigation: BottomNavigation
) : PushCase {

    override fun matches(data: NotificationUserData?) = "home" == data?.useCase

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler?,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // The first query parameter whose key is "teaser" wins, and any later duplicates are
        // ignored.
        val requestedLeafletId = data?.queryQueryParams?.firstOrNull {
            it.key == QUERY_PARAM_LEAFLET
        }?.value
        // A missing or blank parameter value falls back to plain home-tab selection, and the
        // navigation controller is not used.
        if (requestedLeafletId.isNullOrBlank()) {
            bottomNavigationHandler?.selectBottomBarItem(HomeScreenRootModule::class.java)
        } else {
            // Checks run in order. If the xtra feature is on, the small V2 carousel is used,
            // regardless of leaflet config. Otherwise, any leaflet config other than
            // `WEBVIEW_DEFAULT_POS` gives the new V2 carousel, and only `WEBVIEW_DEFAULT_POS`
            // leads to the legacy carousel. The requested parameter value itself is not put into
            // the bundle.
            val args = bundleOf("deep_link_target_teaser" to when {
                xtraFeaturesManager.isXtraFeatureEnabled() -> ReTeaserEnum.LeafletV2CarouselSmall
                getNativeLeafletAvailabilityUseCase() != LeafletConfig.WEBVIEW_DEFAULT_POS -> {
                    ReTeaserEnum.LeafletV2CarouselNew
                }
                else -> ReTeaserEnum.LeafletCarouselNew
            }.teaserTag)
            // This uses the injected `BottomNavigation`, not the passed handler, so it still runs
            // when `bottomNavigationHandler` is null.
            bottomNavigation.goToHome()

            // When `navController` is null, the home switch has already happened, but the teaser
            // target is never delivered.
            navController?.safeNavigate(R.id.homeFragment, args)
        }
    }

    override fun getTargetActivity() = MainActivity::class.java

    override fun createRootModule(): RootModule? = null

    companion object {
        /**
         * This constant is public, so other code can build or read the same query key.
         */
        const val QUERY_PARAM_LEAFLET = "teaser"
    }
}
