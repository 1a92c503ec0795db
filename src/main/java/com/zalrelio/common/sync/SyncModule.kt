package com.zalrelio.common.sync

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class SyncModule() {

    /**
     * Obtains the manager through SyncManager_.getInstance_ instead of constructing it here.
     */
    @Provides
    fun provideSyncManager(@ApplicationContext context: Context): SyncManager = SyncManager_.getInstance_(context)
}
