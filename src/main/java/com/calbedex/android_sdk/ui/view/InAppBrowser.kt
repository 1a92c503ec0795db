/*
 * Opens a URL in WebViewActivity, passing it as the "extra_url" extra, and ignores a null URL.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.content.Intent
import android.os.Build

internal class InAppBrowser(private val context: Context) {

    fun openUrl(url: String?) {
        url ?: return
        val intent = Intent(context, WebViewActivity::class.java).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                addFlags(Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT)
            putExtra("extra_url", url)
        }

        // Exceptions propagate; CustomWebViewClient catches them and falls back to an external
        // viewer.
        context.startActivity(intent)
    }
}
