/*
 * Hilt module in the singleton component that supplies RemoteConfigRepository from
 * RemoteConfigRepositoryImpl.getInstance using the application context.
 */
package com.zalrelio.marketplace.remote_config.di

import android.content.Context
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigModule {

    @Provides
    fun provideRemoteConfigRepository(@ApplicationContext context: Context): RemoteConfigRepository {
        // The provider is unscoped, so each injection calls getInstance again.
        return RemoteConfigRepositoryImpl.getInstance(context)
    }
}
