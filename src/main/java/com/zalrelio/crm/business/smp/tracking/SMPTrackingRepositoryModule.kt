/*
 * Exposes the AndroidAnnotations-generated SMPTrackingRepository_ bean to Hilt, so Hilt-injected
 * classes receive it from getInstance_ with the application context; unscoped, so the provider
 * runs on each injection.
 */
package com.zalrelio.crm.business.smp.tracking

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class SMPTrackingRepositoryModule {
    @Provides
    fun provideSmpTrackingRepository(@ApplicationContext context: Context): SMPTrackingRepository {
        return SMPTrackingRepository_.getInstance_(context)
    }
}
