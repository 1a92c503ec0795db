/*
 * Home-screen service entry for click and reserve. It reads its visibility, title, icon and badge
 * from the web view service on every access, so changes there show up without rebuilding the
 * entry.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService

class ClickReserveService(
    private val clickAndReserveWebViewService: ClickAndReserveWebViewService
) : Service {
    override val isVisible: Boolean
        get() = clickAndReserveWebViewService.isEnabled()
    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.CLICK_AND_RESERVE
    override val title: Int
        get() = clickAndReserveWebViewService.titleResId
    override val icon: Int
        get() = clickAndReserveWebViewService.icon
    override val badgeValue: String?
        get() = clickAndReserveWebViewService.badgeValue
    override val endIcon: Int? = null
    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
        }

    /**
     * The navigation target is fixed and never null here, although the interface allows null.
     */
    override suspend fun getServiceTypeNav(): LegacyNavigationDirections? {
        return LegacyNavigationDirections.ClickAndReserve
    }
}
