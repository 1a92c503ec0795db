/*
 * Base web view client that holds a suspending access token provider for subclasses.
 */
package eu.solratec.schwarz.payments.presentation.webview

import android.webkit.WebViewClient
import eu.solratec.schwarz.payments.requirements.SuspendAction

internal abstract class AccessTokenWebViewClient(private val accessTokenProvider: SuspendAction) : WebViewClient()
