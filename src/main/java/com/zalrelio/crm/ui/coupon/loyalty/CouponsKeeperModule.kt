/*
 * Exposes the two coupon keeper helpers to Hilt's singleton graph by delegating to the static
 * getInstance_ factories of the underscore-suffixed classes, so Hilt never constructs them itself.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context

import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper_

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CouponsKeeperModule {

    /**
     * Both providers pass the application context, so the returned keepers are not tied to an
     * activity.
     */
    @Provides
    fun provideCouponsKeeper(@ApplicationContext context: Context): CouponsKeeper {
        return CouponsKeeper_.getInstance_(context)
    }

    @Provides
    fun provideCouponsPositionKeeper(@ApplicationContext context: Context): CouponsPositionKeeper {
        return CouponsPositionKeeper_.getInstance_(context)
    }
}
