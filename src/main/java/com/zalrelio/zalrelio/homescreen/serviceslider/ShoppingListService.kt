/*
 * Describes the shopping list entry of the service slider as a Service, with a fixed icon, title
 * and type. It is always visible and has no end icon. A click navigates through LoginHelper, and a
 * request for a direction returns ShoppingList. The badge is computed again on each read from the
 * login state and the stored item count.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.login.LoginHelper
import zalrelio.com.accountkit.oauth.OAuthManager

class ShoppingListService(
    private val settingsPersister: SettingsPersister,
    private val loginHelper: LoginHelper,
    private val authController: OAuthManager
) : Service {
    override val icon: Int
        get() = R.drawable.ic_shopping_list_bottom_navigation
    override val title: Int
        get() = R.string.home_shopping_list_service_title
    override val endIcon: Int?
        get() = null
    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.SHOPPING_LIST
    override val badgeValue: String?
        get() = updateBadgeValue(authController.isLoggedIn())
    /**
     * Each read builds a new listener.
     */
    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            loginHelper.navigateToShoppingList()
        }
    override val isVisible: Boolean
        get() = true

    override suspend fun getServiceTypeNav(): LegacyNavigationDirections {
        return LegacyNavigationDirections.ShoppingList
    }

    /**
     * Shows the count only for a logged-in user who has at least one item. Logged in with 4 items
     * gives "4"; a logged-out user, or a missing or zero count, gives null, so no badge is shown.
     */
    internal fun updateBadgeValue(isLoggedIn: Boolean): String? {
        val sl2CurrentItemsCount: Int = settingsPersister.getSl2CurrentItemsCount() ?: 0
        return if (isLoggedIn && sl2CurrentItemsCount > 0) {
            sl2CurrentItemsCount.toString()
        } else {
            null
        }
    }
}
