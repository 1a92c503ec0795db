/*
 * Sends a push notification whose use case is "store" to a store screen. handleCase takes the
 * store id from the notification detail, or falls back to the cached home store id. It then
 * switches the bottom bar to the home-screen module. If a store record exists for that id, it
 * shows the store detail fragment; otherwise it shows the store fragment. No root module is
 * supplied, and the target activity is the store finder.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.storefinder.detail.fragments.StoreDetailFragment
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.storefinder.main.fragment.StoreFragment_
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.uicore.navigation.ViewManager

class StorePushCase : PushCase {

    override fun matches(data: NotificationUserData): Boolean {
        return "store" == data.useCase
    }

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler,
        viewManager: ViewManager,
        context: Context,
        data: NotificationUserData,
        navController: NavController?
    ) {
        // A notification with neither detail nor screen is ignored, even if a cached home store id
        // exists.
        if (data.detail == null && data.screen == null) {
            return
        }

        // For example, detail "42" gives "42", while a null detail with a screen set falls back to
        // homeStoreId. That id may also be null, and then nothing is shown.
        val deepLinkStoreId = data.detail ?: StoreDataCacheProxy.homeStoreId
        if (deepLinkStoreId != null) {
            val store: StoreEntity? = Store.get(deepLinkStoreId)
            bottomNavigationHandler.selectBottomBarItem(HomeScreenRootModule::class.java)

            // When Store.get finds no record for the id, StoreFragment_ is shown instead of the
            // detail page.
            val fragment = if (store != null) {
                StoreDetailFragment.newInstance(storeId = deepLinkStoreId)
            } else {
                StoreFragment_()
            }
            viewManager.showOnTop(fragment)
        }
    }

    override fun getTargetActivity(): Class<*> {
        return StoreFinderActivity::class.java
    }

    override fun createRootModule(): RootModule? {
        return null
    }
}
