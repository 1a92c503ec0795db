package com.zalrelio.zalrelio.testsupport

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** The web view under [view] (itself or the first one among its children), as the start tests look for a page. */
fun webViewIn(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
    else -> null
}
