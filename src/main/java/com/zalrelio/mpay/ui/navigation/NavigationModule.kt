package com.zalrelio.mpay.ui.navigation

import android.content.Context

class NavigationModule {
    fun provideMPayNavigationHelper(context: Context) : MPayNavigationHelper {
        // Returns the generated singleton, so repeated calls give the same helper.
        return MPayNavigationHelper_.getInstance_(context)
    }
}
