package com.zalrelio.shoppinghistory.di

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.implementation.LoyaltyMapper
import com.zalrelio.shoppinghistory.business.ShoppingHistoryAPI
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class ShoppingHistoryModule {

    @Provides
    @Named(SHOPPING_HISTORY_V2_API)
    fun provideLoyaltyShoppingHistoryAuthMapper(
        @ApplicationContext context: Context,
        coreConfig: CoreConfig
    ): LoyaltyMapper {
        // The mapper is created for the ShoppingHistoryAPI interface, with the shared core
        // configuration.
        return LoyaltyMapper(
            context, ShoppingHistoryAPI::class.java, coreConfig,
        )
    }

    companion object {
        const val SHOPPING_HISTORY_V2_API = "ShoppingHistoryV2API"
    }
}
