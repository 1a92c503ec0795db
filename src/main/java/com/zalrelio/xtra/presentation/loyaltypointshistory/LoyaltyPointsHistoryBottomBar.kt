package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.BottomNavigationTab
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.xtra.R

/*
 * The screen's bottom bar. The app hides its own bottom bar on this screen (BNoBottomBar), so the screen shows the
 * app's tabs itself through the BottomNavigation it is given: the tab the app reports active is selected, a tap
 * opens that tab as the app's bottom bar does.
 */
@Composable
internal fun LoyaltyPointsHistoryBottomBar(screen: LoyaltyPointsHistoryScreen) {
    val bottomNavigation = screen.bottomNavigation
    val activeTab by bottomNavigation.activeTab.collectAsState()
    NavigationBar(modifier = Modifier.testTag("bottomBar")) {
        BottomNavigationTab.entries.forEach { tab ->
            NavigationBarItem(
                selected = tab == activeTab,
                onClick = { bottomNavigation.goToTab(tab) },
                icon = {},
                label = { Text(text = stringResource(tab.labelRes())) },
                modifier = Modifier.testTag("bottomBar_${tab.name}"),
            )
        }
    }
}

private fun BottomNavigationTab.labelRes(): Int = when (this) {
    BottomNavigationTab.HOME -> R.string.home
    BottomNavigationTab.OFFERS -> R.string.offers
    BottomNavigationTab.COUPONS -> R.string.coupons
    BottomNavigationTab.MARKETPLACE -> R.string.oax_online_marketplace
    BottomNavigationTab.PROFILE -> R.string.toolbar_title_profile
}

private fun BottomNavigation.goToTab(tab: BottomNavigationTab) = when (tab) {
    BottomNavigationTab.HOME -> goToHome()
    BottomNavigationTab.OFFERS -> goToOfferRootStart()
    BottomNavigationTab.COUPONS -> goToCoupons()
    BottomNavigationTab.MARKETPLACE -> goToMarketplace(null, MarketplaceEntryPoint.BottomBar)
    BottomNavigationTab.PROFILE -> goToProfile()
}
