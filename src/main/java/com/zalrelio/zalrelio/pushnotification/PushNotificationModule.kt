package com.zalrelio.zalrelio.pushnotification

import android.content.Context
import com.zalrelio.common.pushnotification.PushEventManager
import com.zalrelio.common.pushnotification.PushEventManager_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationModule {

    /**
     * Each injection calls getInstance_. Any reuse of the instance depends on that accessor.
     */
    @Provides
    fun providePushEventManager(@ApplicationContext context: Context): PushEventManager = PushEventManager_.getInstance_(context)
}
