package com.zalrelio.zalrelio.di

import android.webkit.CookieManager

internal class CookieManagerModule {

    /**
     * This is the process-wide instance, so its cookies are shared with every WebView in the app.
     */
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()
}
