/*
 * Hilt module in the singleton component that supplies the MPay authenticator and QR timer by
 * fetching their bean instances with the application context.
 */
package com.zalrelio.mpay.ui

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import android.content.Context

import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.mpay.ui.payment.MPayQRTimer_

@Module
@InstallIn(SingletonComponent::class)
class MPayUiModule {

    /**
     * The provider has no scope annotation, so Hilt calls it for each injection of
     * MPayAuthenticator.
     */
    @Provides
    fun provideMPayAuthenticator(@ApplicationContext context: Context): MPayAuthenticator {
        return MPayAuthenticatorImpl_.getInstance_(context)
    }

    @Provides
    fun provideMPayTimer(@ApplicationContext context: Context): MPayTimer {
        return MPayQRTimer_.getInstance_(context)
    }
}
