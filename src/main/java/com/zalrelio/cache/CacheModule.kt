/*
 * Exposes the StoreDataCache singleton to Hilt's application-wide graph by delegating to
 * StoreDataCache_.getInstance_.
 */
package com.zalrelio.cache

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {

    @Provides
    fun provideStoreDataCache(@ApplicationContext context: Context): StoreDataCache {
        // The application context is passed so the singleton never holds an activity.
        return StoreDataCache_.getInstance_(context)
    }
}
