/*
 * Supplies CouponsRepository to the singleton Hilt graph by calling
 * CouponsRepository_.getInstance_ with the application context, so the repository never receives
 * an activity context.
 */
package com.zalrelio.crm.business.coupons

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
internal class CouponsModule {

    @Provides
    fun provideCouponsRepository(@ApplicationContext context: Context): CouponsRepository = CouponsRepository_.getInstance_(context)

}
