/*
 * Lets code that Hilt does not inject reach the singleton SnackbarManagerProvider through an entry
 * point.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.xtra.presentation.util.SnackbarManagerProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point through which XtraActivatedBenefitsScreen obtains the SnackbarManagerProvider.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface XtraActivatedBenefitsScreenEntryPoint {
    /**
     * Read from the singleton component's graph.
     */
    val snackbarManagerProvider: SnackbarManagerProvider
}
