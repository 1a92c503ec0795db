/*
 * Full-screen page viewer: the URL from EXTRA_URL is loaded into a JavaScript-enabled WebView and
 * shown as the toolbar title, and the toolbar's close icon finishes the activity. The plain
 * WebViewClient keeps followed links inside this WebView. Without the extra, the page and title
 * stay empty.
 */
package com.calbedex.android_sdk.ui.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.calbedex.android_sdk.R

class WebViewActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_URL = "extra_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.calbedex_me_close_icon)
        toolbar.setNavigationContentDescription("Back to stories")
        toolbar.setNavigationOnClickListener {
            finish()
        }
    val webView = findViewById<WebView>(R.id.webView)

    val url = intent.getStringExtra(EXTRA_URL)

    with(webView.settings) {
        setJavaScriptEnabled(true)
    }
    webView.webViewClient = WebViewClient()

    if (url != null) {
        supportActionBar?.title = url
        webView.loadUrl(url)
    }
}

}
