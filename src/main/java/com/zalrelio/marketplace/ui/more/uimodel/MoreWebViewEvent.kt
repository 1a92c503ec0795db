/*
 * Events raised by a web view: page start, downloads with content disposition, file-chooser
 * requests carrying the callback for chosen URIs, a session refresh, and resource load errors.
 */
package com.zalrelio.marketplace.ui.more.uimodel

import android.net.Uri
import android.webkit.ValueCallback

sealed class MoreWebViewEvent {
    data class PageLoadStarted(
        val url: String?,
    ) : MoreWebViewEvent()

    data class OnDownload(
        val url: String?,
        val contentDisposition: String?,
    ) : MoreWebViewEvent()

    data class OnShowFileChooser(
        val filePathCallback: ValueCallback<Array<Uri>>?,
    ) : MoreWebViewEvent()

    object RefreshSession : MoreWebViewEvent()

    data class ResourceLoadError(val url: String, val errorDescription: String) : MoreWebViewEvent()
}
