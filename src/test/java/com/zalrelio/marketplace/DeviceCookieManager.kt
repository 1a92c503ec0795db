package com.zalrelio.marketplace

import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.util.ReflectionHelpers

/**
 * The WebView's cookie store as a device has it for the marketplace's cookies: a null cookie line (SetCookieUseCase
 * hands the signed-out user's bearer cookie on as null) sets nothing, where Robolectric's store throws; and one call at
 * a time, as a device's store takes the app's calls from several threads (Robolectric's list threw
 * ConcurrentModificationException on the marketplace's parallel calls). [install] puts it in place of Robolectric's
 * before the app starts.
 */
class DeviceCookieManager : RoboCookieManager() {

    @Synchronized
    override fun setCookie(url: String, value: String?) {
        if (value != null) super.setCookie(url, value)
    }

    @Synchronized
    override fun setCookie(url: String, value: String?, callback: ValueCallback<Boolean>?) {
        if (value != null) super.setCookie(url, value, callback) else callback?.onReceiveValue(false)
    }

    @Synchronized
    override fun getCookie(url: String?): String? = super.getCookie(url)

    @Synchronized
    override fun getCookie(url: String?, privateBrowsing: Boolean): String? = super.getCookie(url, privateBrowsing)

    @Synchronized
    override fun removeAllCookies(callback: ValueCallback<Boolean>?) = super.removeAllCookies(callback)

    @Synchronized
    override fun removeSessionCookies(callback: ValueCallback<Boolean>?) = super.removeSessionCookies(callback)

    companion object {
        fun install() = ReflectionHelpers.setStaticField(ShadowCookieManager::class.java, "cookieManager", DeviceCookieManager())
    }
}
