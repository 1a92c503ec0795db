package dorvatix.stampcard

import kotlin.jvm.internal.Lambda
import dorvatix.browser.BrowserLauncher

/**
 * Used as the URL callback for the footer's HTML text.
 */
class UrlClickHandler(val owner: StampcardFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(url: String) {
        // A link that cannot be opened is silently ignored
        try {
            // Throws if urlLauncher is not a BrowserLauncher; like a detached fragment in
            // requireContext, that failure is caught below.
            val eventHandler = owner.eventHandler as BrowserLauncher
            eventHandler.openUrl(owner.requireContext(), url, "")
        } catch (ignored: Exception) {
        }
    }
}
