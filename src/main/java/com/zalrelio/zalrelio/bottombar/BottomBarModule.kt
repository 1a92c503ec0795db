/*
 * Exposes a BottomNavigationHandler obtained from getInstance_ with the application context, and
 * also serves that handler as the BottomNavigation facade.
 */
package com.zalrelio.zalrelio.bottombar

import android.content.Context
import com.zalrelio.common.facade.BottomNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class BottomBarModule {

    @Provides
    fun provideBottomNavigationHandler(@ApplicationContext context: Context): BottomNavigationHandler = BottomNavigationHandler_.getInstance_(context)

    @Provides
    fun provideBottomNavigation(@ApplicationContext context: Context): BottomNavigation = provideBottomNavigationHandler(context)
}
