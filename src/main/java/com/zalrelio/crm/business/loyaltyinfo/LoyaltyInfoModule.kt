/*
 * Makes LoyaltyInformationManager injectable through Hilt's singleton component. The instance
 * comes from its AndroidAnnotations getInstance_ factory, called with the application context.
 */
package com.zalrelio.crm.business.loyaltyinfo

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LoyaltyInfoModule {

    @Provides
    fun provideLoyaltyInformationManager(@ApplicationContext context: Context): LoyaltyInformationManager {
        return LoyaltyInformationManager_.getInstance_(context)
    }

}
