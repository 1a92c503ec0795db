package com.zalrelio.marketplace.cart

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The web views' cookie store for the marketplace's start tests: Robolectric's store, but a cookie without a value
 * is nothing to set (the app hands the store a null bearer cookie for a guest, see SetCookieUseCase; Robolectric's
 * store throws on it).
 */
@Implements(CookieManager::class)
class ShadowWebViewCookies {
    companion object {
        private val store = object : RoboCookieManager() {
            override fun setCookie(url: String, value: String?) {
                if (value != null) super.setCookie(url, value)
            }
        }

        @JvmStatic
        @Implementation
        fun getInstance(): CookieManager = store
    }
}
