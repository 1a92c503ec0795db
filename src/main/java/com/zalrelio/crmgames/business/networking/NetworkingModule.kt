/*
 * Hilt module, installed in the singleton component, that supplies a LoyaltyMapper built for
 * KlLoyaltyGameAPI under a name qualifier.
 */
package com.zalrelio.crmgames.business.networking

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.crmgames.business.KlLoyaltyGameAPI
import com.zalrelio.network.api.implementation.LoyaltyMapper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class NetworkingModule {
    /**
     * Consumers must request this mapper with the same Named qualifier, because the binding is
     * keyed by that string.
     */
    @Provides
    @Named(LOYALTY_GAME_API)
    fun provideLoyaltyGameAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig) = LoyaltyMapper(context, KlLoyaltyGameAPI::class.java, coreConfig)

    companion object {
        const val LOYALTY_GAME_API = "KlLoyaltyGameAPI"
    }
}
