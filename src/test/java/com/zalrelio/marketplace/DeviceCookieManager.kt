package com.zalrelio.marketplace

import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.util.ReflectionHelpers

/**
 * The WebView's cookie store as a device has it for the marketplace's cookies: a null cookie line (SetCookieUseCase
 * hands the signed-out user's bearer cookie on as null) sets nothing, where Robolectric's store throws. [install] puts
 * it in place of Robolectric's before the app starts.
 */
class DeviceCookieManager : RoboCookieManager() {

    override fun setCookie(url: String, value: String?) {
        if (value != null) super.setCookie(url, value)
    }

    override fun setCookie(url: String, value: String?, callback: ValueCallback<Boolean>?) {
        if (value != null) super.setCookie(url, value, callback) else callback?.onReceiveValue(false)
    }

    companion object {
        fun install() = ReflectionHelpers.setStaticField(ShadowCookieManager::class.java, "cookieManager", DeviceCookieManager())
    }
}
