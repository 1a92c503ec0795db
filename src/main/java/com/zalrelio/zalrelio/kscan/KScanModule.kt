/*
 * Registers a Hilt module in the singleton component that supplies the KScan web-view navigation
 * implementation.
 */
package com.zalrelio.zalrelio.kscan

import com.zalrelio.kscan.KScanTermsAndConditionsWebViewNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class KScanModule {

    /**
     * This provider has no scope, so each injection creates a new KScanNavigationHelper.
     */
    @Provides
    fun provideKScanNavigationHelper(): KScanTermsAndConditionsWebViewNavigation =
        KScanNavigationHelper()
}
