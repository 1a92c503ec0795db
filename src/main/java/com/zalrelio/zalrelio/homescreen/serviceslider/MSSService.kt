/*
 * Supplies the self-scanning tile for the home service slider as a Service implementation.
 * Visibility, badge and click target are recomputed from StoreDataCache and the injected helpers
 * on every property read. Clicks open either the next self-scanning entry screen or login through
 * ViewManager.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.kscan.usecases.cart.reset.ShouldResetCartUseCase
import com.zalrelio.mss.ui.helper.MSSBadgeHelper
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.uicore.navigation.ViewManager

class MSSService(
    private val storeDataCache: StoreDataCache,
    private val viewManager: ViewManager,
    private val mssEntryNavigationHelper: MSSEntryNavigationHelper,
    private val loginHelper: LoginHelper,
    private val isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI,
    private val mssBadgeHelper: MSSBadgeHelper,
    private val shouldResetCartUseCase: ShouldResetCartUseCase,
) : Service {
    private fun isLegacySelfScanningEnabled(): Boolean {
        return storeDataCache.isSelfScanningStoreSelected
    }

    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.MSS

    override suspend fun getServiceTypeNav(): LegacyNavigationDirections {
        return LegacyNavigationDirections.KScan
    }

    override val icon: Int
        get() = R.drawable.ic_mss_scan

    override val title: Int
        get() = R.string.home_mss_service_title

    /**
     * Shown when either the KScanDZ use case or the cached self-scanning store selection is true.
     */
    override val isVisible: Boolean
        get() = isKScanDZEnabledUseCase() || isLegacySelfScanningEnabled()

    override val endIcon: Int?
        get() = null

    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            val fragment = if (storeDataCache.hasLoyaltyCustomer()) {
                mssEntryNavigationHelper.getNextEntryFragment(EntryScreens.OUT)
            } else {
                loginHelper.getLoginFragment(calledFrom = "called_from_mss")
            }

            viewManager.showOnTop(fragment)
        }

    override val badgeValue: String?
        get() {
            // When the cart reset use case returns true the count is forced to zero. For example 3
            // items gives "3", while 0 items or a reset gives null.
            val itemCount =
                if (shouldResetCartUseCase()) 0 else mssBadgeHelper.getMSSBadgeCount()
            return if (itemCount > 0) itemCount.toString() else null
        }
}
