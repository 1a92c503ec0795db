/*
 * Defines the root module for shopping history, which appears in the menu only while a user is
 * logged in and the store cache reports a loyalty customer. It sits at ordinal 3 and is never a
 * bottom bar item. When clicked, it opens a new ShoppingHistoryListFragment on top. init stores
 * the navigation handler that goToStart depends on, and resume and stop do nothing.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_
import zalrelio.com.accountkit.oauth.AuthController_

class ShoppingHistoryRootModule : RootModule {

    private var navigationHandler: NavigationHandler? = null

    private fun getModuleVisibility(context: Context): Boolean {
        // Both checks are read afresh on every call, so visibility follows login and cache
        // changes; the cache is not queried while logged out.
        return AuthController_.getInstance_(context).isUserLoggedIn() && StoreDataCache_.getInstance_(context).hasLoyaltyCustomer()
    }

    override fun getMainItemSection(): MainItemSection = MainItemSection.MY_STORE

    override fun getMenuViewId(): Int = R.id.shopping_history_root

    override fun getOrdinal(): Int = 3

    override fun getStringId(): Int = R.string.groceries_text

    override fun getFrameId(): Int = R.id.frame_my_groceries

    override fun isMenuItemVisible(context: Context): Boolean = getModuleVisibility(context)

    override fun isBottomBarItem(context: Context): Boolean = false

    override fun getIconId(): Int = R.drawable.ic_store_shopping_cart

    override fun getClickListener(context: Context): View.OnClickListener = View.OnClickListener {
        ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context))
    }

    override fun createStartupFragment(context: Context): KlFragment = ShoppingHistoryListFragment()

    override fun getLabelId(context: Context): Int = 0

    override fun goToStart(context: Context) {
        // Passes the class literal, so subclasses would still report this class; does nothing
        // before init.
        navigationHandler?.goToStart(ShoppingHistoryRootModule::class.java, context)
    }

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
    }

    override fun onResume(context: Context) {
    }

    override fun onStop(context: Context) {
    }
}
