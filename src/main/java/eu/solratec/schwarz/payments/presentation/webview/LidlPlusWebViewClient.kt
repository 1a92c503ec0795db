/*
 * Abstract WebViewClient base that only stores the given access token provider privately; it
 * overrides no callbacks.
 */
package eu.solratec.schwarz.payments.presentation.webview

import android.webkit.WebViewClient

import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider

internal abstract class LidlPlusWebViewClient(
    private val accessTokenProvider: SchwarzPayAccessTokenProvider,
) : WebViewClient()
