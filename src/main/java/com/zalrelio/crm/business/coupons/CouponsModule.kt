package com.zalrelio.crm.business.coupons

import android.content.Context

internal class CouponsModule {

    /**
     * The instance comes from CouponsRepository_.getInstance_ rather than direct construction.
     */
    fun provideCouponsRepository(context: Context): CouponsRepository = CouponsRepository_.getInstance_(context)

}
