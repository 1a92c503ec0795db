/*
 * Hilt entry point on the singleton component, letting code that is not injected by Hilt fetch the
 * SnackbarManagerProvider binding from the application-level graph.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails

import com.zalrelio.xtra.presentation.util.SnackbarManagerProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point for accessing SnackbarManagerProvider in XtraProductDetailsScreen
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface XtraProductDetailsScreenEntryPoint {
    fun getSnackbarManagerProvider(): SnackbarManagerProvider
}
