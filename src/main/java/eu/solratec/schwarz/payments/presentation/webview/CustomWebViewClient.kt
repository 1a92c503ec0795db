/*
 * WebView client that keeps PDF and mailto links out of the WebView and opens them through Android
 * intents instead. Both shouldOverrideUrlLoading overloads go through handleUrl, and so do
 * main-frame PDF requests seen in shouldInterceptRequest. handleUrl picks the intent from the URL
 * text and reports whether it consumed the link.
 */
package eu.solratec.schwarz.payments.presentation.webview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import java.io.ByteArrayInputStream

internal abstract class CustomWebViewClient(
    private val context: Context,
    getAuthToken: SchwarzPayAccessTokenProvider,
) : LidlPlusWebViewClient(getAuthToken) {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(request.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url?.let { handleUrl(it) } ?: false
    }

    /**
     * With no mail app able to take the intent, this yields null and the link is dropped.
     */
    private fun createMailIntent(mailUrl: String): Intent? =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailUrl.removePrefix("mailto:"), null))
            .run { if (canResolveIntent(this)) Intent.createChooser(this, "Mail Chooser") else null }

    /**
     * With no PDF viewer resolvable, falls back to a plain view intent so the system picks a
     * handler by scheme.
     */
    private fun createPdfIntent(pdfUrl: String): Intent =
        Intent(Intent.ACTION_VIEW)
            .apply { setDataAndType(Uri.parse(pdfUrl), "application/pdf") }
            .run { if (canResolveIntent(this)) Intent.createChooser(this, "PDF Chooser") else Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)) }

    /**
     * PDF is checked first, so a URL containing both markers opens as a PDF; matched links return
     * true even when nothing is started, so the WebView never loads them.
     */
    private fun handleUrl(url: String): Boolean {
        return when {
            isPdf(url) -> {
                createPdfIntent(url)?.run { context.startActivity(this) }
                true
            }
            isMailto(url) -> {
                createMailIntent(url)?.run { context.startActivity(this) }
                true
            }
            else -> false
        }
    }

    /**
     * API 33 and above require the ResolveInfoFlags overload; older releases take the int flags.
     */
    private fun canResolveIntent(intent: Intent): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }.isNotEmpty()

    private fun isMailto(url: String?): Boolean = !url.isNullOrEmpty() && url.contains("mailto:")

    private fun isPdf(url: String?): Boolean = !url.isNullOrEmpty() && url.contains(".pdf")

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url.toString()
        if (isPdf(url) && request?.isForMainFrame == true) {
            // This callback runs off the UI thread, so the intent is started via post; the empty
            // response stops the WebView from loading the PDF itself.
            view?.post { handleUrl(url) }
            return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
        }

        return super.shouldInterceptRequest(view, request)
    }
}
