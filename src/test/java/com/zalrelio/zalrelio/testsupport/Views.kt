package com.zalrelio.zalrelio.testsupport

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** [view] and every view under it, parents first: the start tests' walk of a screen's tree. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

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

/** A finger's tap on the link [span] of [text] (one of its text's clickable spans), where the link's first letter is drawn. */
fun tapLink(text: TextView, span: ClickableSpan) {
    val offset = (text.text as Spanned).getSpanStart(span) + 1
    val line = text.layout.getLineForOffset(offset)
    val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
    val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
    val now = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
}
