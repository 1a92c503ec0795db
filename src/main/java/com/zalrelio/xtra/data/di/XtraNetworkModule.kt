/*
 * Supplies the XTRA REST client and its header interceptor; neither provider is scoped, so both
 * are rebuilt on every request.
 */
package com.zalrelio.xtra.data.di

import android.app.Application
import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.interceptor.XtraHeaderInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Network layer DI module for XTRA.
 * Provides network-related dependencies including API and interceptors.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object XtraNetworkModule {
    
    @Provides
    fun provideXtraApi(app: Application): XtraApi {
        // Creates the client from the XtraApi interface through the REST factory instance obtained
        // for the Application.
        return RestApiFactory_.getInstance_(app).createClientApi(XtraApi::class.java)
    }
    
    @Provides
    fun provideXtraHeaderInterceptor(storeDataCacheWrapper: StoreDataCacheWrapper): XtraHeaderInterceptor {
        // The interceptor is given StoreDataCacheWrapper, the same cache type the coupon
        // modification service receives.
        return XtraHeaderInterceptor(storeDataCacheWrapper)
    }
}
