/*
 * Activity that shows the legal terms in a WebView and returns the user's choice as the activity
 * result. Its web client finishes with RESULT_OK on the accepted URL. The declined URL and the
 * back button both open a non-cancelable dialog. Confirming there finishes with RESULT_CANCELED,
 * and cancelling steps back in the web history.
 */
package eu.solratec.schwarz.payments.presentation.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider

import java.util.Locale

import javax.inject.Inject

internal class LegalTermsWebViewActivity : WebViewActivity() {

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun navigateBackToTerms() {
        val view = webView
        // With no history to go back to, nothing happens and the dialog just closes over the
        // current page.
        if (view != null && view.canGoBack()) {
            view.goBack()
        }
    }

    fun declineAndCancel() {
        cancelAndFinish()
    }

    fun showDeclineDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
            .setMessage(literalsProvider.get("main.tandc.decline.are_you_sure"))
            .setCancelable(false)
            .setNegativeButton(literalsProvider.get("main.tandc.decline.are_you_sure.cancel")) { tempDialog, _ ->
                navigateBackToTerms()
                tempDialog.dismiss()
            }
            .setPositiveButton(literalsProvider.get("main.tandc.decline.are_you_sure.ok")) { tempDialog, _ ->
                declineAndCancel()
                tempDialog.dismiss()
            }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    override fun onBackPressed() {
        showDeclineDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base
        // activity's setup runs.
        getPaymentsComponent().inject(this)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    override fun createWebViewClient(): WebViewClient {
        return WebViewCustom(this, accessTokenProvider)
    }

    inner class WebViewCustom(
        context: Context,
        accessTokenProvider: SchwarzPayAccessTokenProvider,
    ) : CustomWebViewClient(context, accessTokenProvider) {

        // The terms page signals the user's decision through the URL it finishes loading
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Lowercasing with Locale.ROOT makes the match case-insensitive regardless of device
            // locale.
            if (url.lowercase(Locale.ROOT).contains("legalterms/lidlplus/accepted")) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            if (url.lowercase(Locale.ROOT).contains("legalterms/lidlplus/declined")) {
                // A decline is not final here: it opens the same confirmation dialog as the back
                // button.
                onBackPressed()
            }
        }
    }

    companion object
}
