/*
 * Hilt module that gives payment facades to the singleton component, taking each one from a
 * generated getInstance_ factory with the application context. These providers are unscoped, so
 * every injection calls the factory again.
 */
package com.zalrelio.mpay.ui.model

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import android.content.Context

import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStatusProvider

@Module
@InstallIn(SingletonComponent::class)
class ModelModule {

    @Provides
    fun provideMPayPaymentController(
        @ApplicationContext context: Context,
    ): MPayPaymentController {
        return MPayPaymentStatusViewModel_.getInstance_(context)
    }

    @Provides
    fun provideMPayStatusProvider(
        @ApplicationContext context: Context,
    ): MPayStatusProvider {
        // MPayStatusProvider and MPayUserProfileViewModel are both served by
        // MPayUserProfileViewModel_.getInstance_, so both requests go through the same factory.
        return MPayUserProfileViewModel_.getInstance_(context)
    }

    @Provides
    fun provideMPayUserProfileViewModel(
        @ApplicationContext context: Context,
    ): MPayUserProfileViewModel {
        return MPayUserProfileViewModel_.getInstance_(context)
    }
}
