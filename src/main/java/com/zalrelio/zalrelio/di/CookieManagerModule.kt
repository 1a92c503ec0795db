/*
 * Makes the platform's process-wide WebView CookieManager injectable through Hilt.
 */
package com.zalrelio.zalrelio.di

import android.webkit.CookieManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class CookieManagerModule {

    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()
}
