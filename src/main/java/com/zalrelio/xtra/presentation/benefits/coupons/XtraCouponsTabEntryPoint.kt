package com.zalrelio.xtra.presentation.benefits.coupons

import com.zalrelio.xtra.presentation.util.SnackbarManagerProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point through which the coupon slider teasers obtain the SnackbarManagerProvider.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface XtraCouponsTabEntryPoint {
    val snackbarManagerProvider: SnackbarManagerProvider
}
