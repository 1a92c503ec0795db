/*
 * Registers Hilt bindings in the singleton component so that CblLoyaltyCustomerFetcher and
 * CblLoyaltyImageFetcher can be injected. Each one comes from the matching underscore-suffixed
 * class's getInstance_ with the application context.
 */
package com.zalrelio.crm.infrastructure.di

import android.content.Context
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher_
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CblModule {

    /**
     * Both providers are unscoped, so Hilt calls them at every injection site; whether the same
     * object comes back is up to getInstance_.
     */
    @Provides
    fun provideCblLoyaltyCustomerFetcher(@ApplicationContext context: Context) : CblLoyaltyCustomerFetcher {
        return CblLoyaltyCustomerFetcher_.getInstance_(context)
    }

    @Provides
    fun provideCblLoyaltyImageFetcher(@ApplicationContext context: Context) : CblLoyaltyImageFetcher {
        return CblLoyaltyImageFetcher_.getInstance_(context)
    }

}
