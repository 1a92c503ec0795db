package com.zalrelio.zalrelio.di.core_util

import android.content.Context
import com.zalrelio.zalrelio.utils.LoyaltyMpCouponsMapper
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_

internal class RemoteModule {

    /**
     * The generated factory wires the logger's own injected fields, which a plain constructor call
     * would skip.
     */
    fun provideRemoteLogger(context: Context): RemoteLogger {
        return RemoteLogger_.getInstance_(context)
    }

    /**
     * Builds a new mapper on each call, because nothing here shares instances.
     */
    fun provideLoyaltyMapper(context: Context, MPHeadersInterceptor: MPHeadersInterceptor): LoyaltyMpCouponsMapper {
        return LoyaltyMpCouponsMapper(context, MPHeadersInterceptor)
    }
}
