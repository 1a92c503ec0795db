package com.zalrelio.marketplace.remote_config.di

import android.content.Context
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl

class RemoteConfigModule {

    fun provideRemoteConfigRepository(context: Context): RemoteConfigRepository {
        // Delegates to RemoteConfigRepositoryImpl.getInstance instead of constructing the
        // repository directly.
        return RemoteConfigRepositoryImpl.getInstance(context)
    }
}
