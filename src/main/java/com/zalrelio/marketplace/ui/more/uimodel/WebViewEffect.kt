/*
 * Closed set of one-shot actions for a web view screen, each case carrying the data its handler
 * needs.
 */
package com.zalrelio.marketplace.ui.more.uimodel

import android.app.DownloadManager
import android.content.Intent
import androidx.navigation.NavDirections

sealed class WebViewEffect {
    /**
     * The url may be null alongside an already prepared download request.
     */
    data class Download(val request: DownloadManager.Request, val url: String?) : WebViewEffect()
    data class OpenFilePicker(val intent: Intent) : WebViewEffect()
    data class OnSessionError(val message: String?) : WebViewEffect()
    data class NavigateToSkype(val skypeUri: String) : WebViewEffect()
    data class NavigateTo(val directions: NavDirections) : WebViewEffect()
}
