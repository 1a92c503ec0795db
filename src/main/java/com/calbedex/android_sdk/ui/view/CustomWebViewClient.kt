/*
 * Takes over link handling for a WebView. Both shouldOverrideUrlLoading overloads return true, so
 * the WebView does not load the link itself. Instead they pass the URI, and an OpenLinkLambda
 * built from this client, to the SDK's event listener; when no listener is set, the link is
 * dropped. handleUrl routes a URI by scheme to the in-app browser, a viewer app, the mail app or
 * the dialer. pageVisible, set through setIsPageVisible, decides whether onPageFinished resumes
 * the page by script before onFinishLoading runs.
 */
package com.calbedex.android_sdk.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.CalbedexMeLogger

class CustomWebViewClient(
    private val context: Context,
    private val urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour,
    private val onFinishLoading: () -> Unit,
) : WebViewClient() {

    /**
     * Atomic, so a value written on one thread is seen by onPageFinished on another.
     */
    private val pageVisible = AtomicBoolean(false)

    /**
     * Always returns true. A null URI falls through to the else branch and starts nothing.
     */
    fun handleUrl(url: Uri?): Boolean {
        val finalUrl = url?.toString()

        when (url?.scheme) {
            "http", "https" -> {
                CalbedexMeLogger.logDebug("Open web page: $finalUrl")
                // Play Store links always go to an external app, even in in-app browser mode
                if (urlPresentationBehaviour == CalbedexMeURLPresentationBehaviour.IN_APP_BROWSER
                    && finalUrl != null && !finalUrl.contains("play.google.com/store/apps")
                ) {
                    // If the in-app browser fails to start, this falls back to an external viewer.
                    // On Android 11 and later, FLAG_ACTIVITY_REQUIRE_DEFAULT makes the start fail,
                    // rather than show a chooser, when no default handler exists.
                    try {
                        InAppBrowser(context).openUrl(finalUrl)
                    } catch (e: Exception) {
                        val intent = Intent(Intent.ACTION_VIEW, url).apply {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                addFlags(Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT)
                        }
                        startActivitySafely(intent)
                    }
                } else {
                    startActivitySafely(Intent(Intent.ACTION_VIEW, url))
                }
            }

            "mailto" -> {
                CalbedexMeLogger.logDebug("Send Mail: ${finalUrl?.removePrefix("mailto:")}")
                startActivitySafely(Intent(Intent.ACTION_SENDTO, url))
            }

            "tel" -> {
                // Example: tel:123 is logged as 123, while the dialer intent still gets the full
                // URI.
                CalbedexMeLogger.logDebug("Start Dialer: ${finalUrl?.removePrefix("tel:")}")
                startActivitySafely(Intent(Intent.ACTION_DIAL, url))
            }

            else -> {
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    try {
                        context.startActivity(intent)

                    } catch (e: ActivityNotFoundException) {
                        // do-nothing
                    }
                }
            }
        }
        return true
    }

    /**
     * Only ActivityNotFoundException is caught and logged; any other exception from startActivity
     * reaches the caller.
     */
    private fun startActivitySafely(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CalbedexMeLogger.logDebug("No activity that can handle this intent: $e")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        val eventListener = CalbedexMe.getInstance().eventListener
        eventListener?.onLinkOpenTriggered(
            uri?.toString() ?: "",
            OpenLinkLambda(this, uri)
        )
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        CalbedexMeLogger.logDebug("URL: $url; isPageVisible: ${pageVisible.get()}")
        // While the page is hidden, no script runs and the page is left as loaded.
        if (pageVisible.get()) {
            view?.evaluateJavascript(
                "window.storifyme.helpers.resumeStoryAndShowControls()"
            ) { onResumeResult(it) }
        }
        // Runs on every finish, visible or not, and does not wait for the asynchronous script
        // result.
        onFinishLoading()
    }

    private fun onResumeResult(result: String?) {
        CalbedexMeLogger.logDebug("TOGGLE PLAYING - resumeStory() - result: $result")
    }

    /**
     * Read only at the next onPageFinished, so changing it after a load has finished does nothing
     * to that page.
     */
    fun setIsPageVisible(isVisible: Boolean) {
        pageVisible.set(isVisible)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url
        val eventListener = CalbedexMe.getInstance().eventListener
        eventListener?.onLinkOpenTriggered(
            url?.toString() ?: "",
            OpenLinkLambda(this, url)
        )
        return true
    }
}
