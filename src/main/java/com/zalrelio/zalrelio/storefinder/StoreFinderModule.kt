/*
 * Gives Hilt's singleton graph two objects, each built from the application context through a
 * generated getInstance_ factory.
 */
package com.zalrelio.zalrelio.storefinder

import android.content.Context
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.facade.StoreFeatureStatusProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class StoreFinderModule {
    @Provides
    fun provideReorgController(@ApplicationContext context: Context): ReorgController {
        return ReorgController_.getInstance_(context)
    }

    @Provides
    fun provideStoreFeatureStatusProvider(@ApplicationContext context: Context): StoreFeatureStatusProvider {
        // The store data cache is handed out under its StoreFeatureStatusProvider type.
        return StoreDataCache_.getInstance_(context)
    }
}
