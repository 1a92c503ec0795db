package com.zalrelio.zalrelio.testsupport

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/** The web view under [view] (itself or the first one among its children), as the start tests look for a page. */
fun webViewIn(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
    else -> null
}

/**
 * The page [webView] was last given, started and finished as a web engine reports it to the screen's web view client:
 * Robolectric's web view has no engine and reports a load only when a test switched it to do so before the load
 * (`performSuccessfulPageLoadClientCallbacks`), which a page loaded as its screen opens comes too early for.
 */
fun pageLoaded(webView: WebView) {
    val url = shadowOf(webView).lastLoadedUrl
    shadowOf(webView).webViewClient.run {
        onPageStarted(webView, url, null)
        onPageFinished(webView, url)
    }
}
