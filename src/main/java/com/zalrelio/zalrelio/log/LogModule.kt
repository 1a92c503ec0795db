/*
 * Hilt module in the singleton component that builds a CrashlyticsConfigHandler from the store
 * data cache, the Cidaas config and the IO dispatcher. The @Singleton scope means one handler is
 * shared across the whole app.
 */
package com.zalrelio.zalrelio.log

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.util.flow.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class LogModule {

    @Provides
    @Singleton
    fun provideCrashlyticsConfigHandler(storeDataCache: StoreDataCache, cidaasConfig: CidaasConfig, @IoDispatcher ioDispatcher: CoroutineDispatcher): CrashlyticsConfigHandler {
        // The constructor takes cidaasConfig first and storeDataCache second, which is the reverse
        // of this method's parameter order.
        return CrashlyticsConfigHandler(cidaasConfig, storeDataCache, ioDispatcher)
    }
}
