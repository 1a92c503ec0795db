package com.zalrelio.zalrelio.view.root

import android.content.Context
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_

/**
 * Handed to each RootModule by MenuConfigurator.update: brings the module back to its start
 * through the app's bottom navigation. A module in the bottom bar is selected as a tab (a tab
 * already selected replays its directions); any other module is navigated to directly.
 */
class NavigationHandler(private val isBottomBarItem: Boolean) {

    fun goToStart(rootModule: Class<out RootModule>, context: Context?) {
        val bottomNavigationHandler = BottomNavigationHandler_.getInstance_(context)
        if (isBottomBarItem && rootModule != bottomNavigationHandler.lastSelectedRootModule) {
            bottomNavigationHandler.selectBottomBarItem(rootModule)
        } else {
            bottomNavigationHandler.goToStart(rootModule)
        }
    }

    fun isRootModuleSelected(rootModule: RootModule, context: Context?): Boolean =
        BottomNavigationHandler_.getInstance_(context).isRootModuleSelected(rootModule)
}
