package com.zalrelio.uicore.navigation

import android.content.Context

class NavigationModule {

    /**
     * Delegates creation to ViewManager_.getInstance_, so every caller gets whatever instance that
     * returns.
     */
    fun provideViewManager(context: Context): ViewManager {
        return ViewManager_.getInstance_(context)
    }
}
