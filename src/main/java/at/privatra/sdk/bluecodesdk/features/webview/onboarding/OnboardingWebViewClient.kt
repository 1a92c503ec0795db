/*
 * Routes the URLs the onboarding WebView tries to open. The init block installs handleUrl as the
 * base client's customUrlLoading hook, and every constructor argument is passed straight to
 * CommonWebViewClient. handleUrl returns true when it has dealt with the URL itself through the
 * callback, and false only for HTTPS pages that should stay in the WebView.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.content.Context
import android.net.Uri

import at.privatra.sdk.bluecodesdk.business.models.BCUiHttpError
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

class OnboardingWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    onInitialPageLoaded: (() -> Unit)? = null,
    goBack: () -> Unit,
    setVisibility: (Int) -> Unit,
    onPageLoaded: (() -> Unit)? = null,
) : CommonWebViewClient(
    context,
    clearHistory = clearHistory,
    goBack = goBack,
    loadUrl = loadUrl,
    onInitialPageLoaded = onInitialPageLoaded,
    setVisibility = setVisibility,
    onPageLoaded = onPageLoaded,
) {
    init {
        customUrlLoading = { url: String -> handleUrl(url) }
    }

    private fun handleUrl(url: String): Boolean =
        when {
            url.startsWith("privatra://") -> {
                callback?.onClose()
                true
            }

            url.startsWith("externalbrowser-allow-resume://") -> {
                (callback as? OnboardingWebViewCallback)?.onAllowResumeOnboarding(true)
                callback?.loadExternalBrowser(
                    "https://${url.substring(
                        startIndex = "externalbrowser-allow-resume://".length,
                        endIndex = url.length,
                    )}",
                )
                true
            }

            url.startsWith("externalbrowser://") -> {
                (callback as? OnboardingWebViewCallback)?.onAllowResumeOnboarding(false)
                callback?.loadExternalBrowser(
                    "https://${url.substring(
                        startIndex = "externalbrowser://".length,
                        endIndex = url.length,
                    )}",
                )
                true
            }

            // A missing host becomes an empty string, so such HTTPS URLs still load in place; Play
            // Store hosts fall through to the external browser.
            url.startsWith("https://") && !Uri.parse(url).host.orEmpty().endsWith("play.google.com") -> false
            // Plain HTTP is reported as an error instead of being loaded.
            url.startsWith("http://") && !Uri.parse(url).host.orEmpty().endsWith("play.google.com") -> {
                callback?.onError(BCUiHttpError)
                true
            }

            else -> {
                // Play Store links and every other scheme open unchanged in the external browser.
                callback?.loadExternalBrowser(url)
                true
            }
        }

    companion object
}
