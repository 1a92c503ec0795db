/*
 * WebView subclass set up at construction for story pages, with JavaScript, DOM storage, a wide
 * viewport, default caching and media that plays without a user gesture. addJsInterface exposes a
 * Kotlin object to page scripts under the name "Android". release removes that object, drops child
 * views and destroys the WebView, so no call may follow release.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.calbedex.android_sdk.ui.slider.StorifymeJavaScriptInterface

class StorifymeWebView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : WebView(context, attr, 0) {
    private val javascriptInterfaceName: String = "Android"
    var isFontScaledEnabled = false
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        with(settings) {
            setJavaScriptEnabled(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setDatabaseEnabled(true)
            // Keeps important renderer priority even while the view is not visible.
            setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            setDomStorageEnabled(true)
            setLoadsImagesAutomatically(true)
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setMediaPlaybackRequiresUserGesture(false)
        }
    }

    fun addJsInterface(storifymeJavaScriptInterface: StorifymeJavaScriptInterface) {
        this.addJavascriptInterface(storifymeJavaScriptInterface, javascriptInterfaceName)
    }

    fun release() {
        removeJavascriptInterface(javascriptInterfaceName)
        removeAllViews()
        destroy()
    }

    /**
     * Forces 100% text zoom unless isFontScaledEnabled is true and the system font scale is above
     * 1; a scale of 1.3 with the flag set leaves the current zoom untouched.
     */
    fun setAccessibilityTextZoom() {
        val isTextZoomEnabled: Boolean = context.resources.configuration.fontScale > 1
        if (!isFontScaledEnabled || !isTextZoomEnabled) {
            settings.setTextZoom(100)
        }
    }

    fun setWebViewClient(customWebViewClient: CustomWebViewClient) {
        super.setWebViewClient(customWebViewClient)
    }
}
