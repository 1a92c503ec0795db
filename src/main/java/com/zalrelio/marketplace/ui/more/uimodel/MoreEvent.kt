/*
 * Models, as a sealed class, the events of a web-view-backed screen, from page loads and resource
 * errors to downloads and file picking. A when over it must handle all eight subtypes.
 */
package com.zalrelio.marketplace.ui.more.uimodel

import android.net.Uri
import android.webkit.ValueCallback

sealed class MoreEvent {
    data class ResourceLoadError(val url: String, val errorDescription: String) : MoreEvent()
    data class OnProductClicked(val payload: String) : MoreEvent()
    object OnSkypeClicked : MoreEvent()
    object RefreshSession : MoreEvent()
    data class PageLoadStarted(val url: String?) : MoreEvent()
    data class Init(val shouldCheckSession: Boolean, val url: String?) : MoreEvent()
    data class OnDownload(val url: String?, val contentDisposition: String?) : MoreEvent()
    /**
     * The callback is the Android WebView file-chooser callback and may be null.
     */
    data class OnShowFileChooser(val filePathCallback: ValueCallback<Array<Uri>>?) : MoreEvent()
}
