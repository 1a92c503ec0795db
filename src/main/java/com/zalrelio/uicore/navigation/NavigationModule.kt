/*
 * Supplies ViewManager to the Hilt singleton component.
 */
package com.zalrelio.uicore.navigation

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class NavigationModule {

    @Provides
    fun provideViewManager(@ApplicationContext context: Context): ViewManager {
        // Hands out whatever ViewManager_.getInstance_ returns for the application context.
        return ViewManager_.getInstance_(context)
    }
}
