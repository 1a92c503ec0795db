/*
 * Lets Hilt inject the navigation helper by handing out the AndroidAnnotations singleton built
 * from the application context, so both injection systems use one instance.
 */
package com.zalrelio.mpay.ui.navigation

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NavigationModule {
    @Provides
    fun provideMPayNavigationHelper(@ApplicationContext context: Context) : MPayNavigationHelper {
        return MPayNavigationHelper_.getInstance_(context)
    }
}
