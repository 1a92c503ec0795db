/*
 * Hilt module in the singleton component that supplies LoyaltyButtonRenderer by taking it from
 * LoyaltyButtonRenderer_.getInstance_ with the application context.
 */
package com.zalrelio.uicore.commonview

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CommonViewModule {

    @Provides
    fun provideLoyaltyButtonRenderer(@ApplicationContext context: Context): LoyaltyButtonRenderer =
        LoyaltyButtonRenderer_.getInstance_(context)
}
