/*
 * Diverts PDF and mailto links from the web view to other apps through chooser intents, and leaves
 * all other URLs to the web view. Both URL-loading overloads and the main-frame PDF interception
 * route into openExternalLink. A true result tells the web view that the navigation is handled.
 * Intents are checked against the package manager before a chooser is built.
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
import eu.solratec.schwarz.payments.requirements.SuspendAction
import java.io.ByteArrayInputStream

internal abstract class ExternalLinkWebViewClient(private val context: Context, getAuthToken: SuspendAction) : AccessTokenWebViewClient(getAuthToken) {

    /**
     * The string overload below returns false for a null URL, so the web view loads it normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = openExternalLink(request.url.toString())

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = url?.run { openExternalLink(this) } ?: false

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val requestString = request?.url.toString()
        if (requestString.isPdf() && request?.isForMainFrame == true) {
            // The PDF is opened externally on the main thread, and the empty response keeps the
            // web view from loading it as well.
            view?.post { openExternalLink(requestString) }
            return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * True is returned for every PDF or mailto URL, whether or not an activity started, so the web
     * view never loads them itself. PDF is tested first, so a URL matching both goes the PDF
     * route.
     */
    private fun openExternalLink(url: String): Boolean {
        if (url.isPdf()) {
            createPdfIntent(url)?.let { context.startActivity(it) }
        } else if (url.isMailto()) {
            createMailIntent(url)?.run { context.startActivity(this) }
        } else {
            return false
        }
        return true
    }

    private fun createMailIntent(url: String): Intent? {
        val uri = Uri.fromParts("mailto", url.removePrefix("mailto:"), null)
        var mailIntent = Intent(Intent.ACTION_SENDTO, uri)

        // When no activity handles ACTION_SENDTO, null is returned and nothing is started.
        return if (mailIntent.canHandleIntent()) {
            Intent.createChooser(mailIntent, "Mail Chooser")
        } else null
    }

    private fun createPdfIntent(url: String): Intent? {
        var pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse(url), "application/pdf")

        // Without a PDF handler, it falls back to a plain ACTION_VIEW of the URL with no MIME
        // type, so any app that handles the URL itself can resolve it.
        return if (pdfIntent.canHandleIntent()) {
            Intent.createChooser(pdfIntent, "PDF Chooser")
        } else Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * API 33 and later need the ResolveInfoFlags overload, and older levels take int flags.
     * MATCH_DEFAULT_ONLY keeps only activities that startActivity could launch implicitly.
     */
    private fun Intent.canHandleIntent(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.queryIntentActivities(this, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
    } else {
        context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
    }.size > 0

    private fun String?.isPdf(): Boolean = !isNullOrEmpty() && contains(".pdf")

    private fun String?.isMailto(): Boolean = !isNullOrEmpty() && contains("mailto:")
}
