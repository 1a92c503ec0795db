/*
 * Registers both AndroidAnnotations id caches with Hilt's singleton component. Each provider asks
 * the bean's getInstance_ with the application context.
 */
package com.zalrelio.crm.business.dao

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class DaoModule {

    @Provides
    fun provideClubProductIdCache(@ApplicationContext context: Context): ClubProductIdCache {
        // The cache is declared with Singleton scope, so getInstance_ returns the shared bean and
        // Hilt and AndroidAnnotations users see one cache.
        return ClubProductIdCache_.getInstance_(context)
    }

    @Provides
    fun providePersonalisedOfferIdCache(@ApplicationContext context: Context): PersonalisedOfferIdCache {
        return PersonalisedOfferIdCache_.getInstance_(context)
    }
}
