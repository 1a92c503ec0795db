package com.zalrelio.zalrelio.bottombar

import android.content.Context
import com.zalrelio.common.facade.BottomNavigation

class BottomBarModule {

    fun provideBottomNavigationHandler(context: Context): BottomNavigationHandler = BottomNavigationHandler_.getInstance_(context)

    /**
     * Delegates to provideBottomNavigationHandler, so BottomNavigation comes from the same
     * getInstance_ lookup as the handler.
     */
    fun provideBottomNavigation(context: Context): BottomNavigation = provideBottomNavigationHandler(context)
}
