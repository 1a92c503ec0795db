/*
 * Supplies remote logging and loyalty coupon mapping to the singleton component. The logger comes
 * from the generated RemoteLogger_ class using the application context. The mapper is built from
 * the application context and the injected MPHeadersInterceptor.
 */
package com.zalrelio.zalrelio.di.core_util

import android.content.Context
import com.zalrelio.zalrelio.utils.LoyaltyMpCouponsMapper
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
internal class RemoteModule {

    /**
     * Only the application context is passed, so the logger never holds an activity.
     */
    @Provides
    fun provideRemoteLogger(@ApplicationContext context: Context): RemoteLogger {
        return RemoteLogger_.getInstance_(context)
    }

    /**
     * The parameter MPHeadersInterceptor is an injected instance, although it shares the type's
     * name. A new mapper is built on each injection.
     */
    @Provides
    fun provideLoyaltyMapper(@ApplicationContext context: Context, MPHeadersInterceptor: MPHeadersInterceptor): LoyaltyMpCouponsMapper {
        return LoyaltyMpCouponsMapper(context, MPHeadersInterceptor)
    }
}
