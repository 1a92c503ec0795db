/*
 * An empty WebChromeClient subclass, so every callback keeps the platform default.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import android.webkit.WebChromeClient

internal class PreAuthChromeClient : WebChromeClient() {
}
