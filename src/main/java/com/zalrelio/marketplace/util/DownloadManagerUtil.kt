/*
 * Queues a file download into the public Downloads folder through the system DownloadManager.
 */
package com.zalrelio.marketplace.util

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

fun DownloadManager.downloadFile(fileName: String?, url: String, onComplete: (() -> Unit)? = null) {
    // With a fileName, the extension comes from the URL, so "invoice" and ".../doc.pdf" give
    // "invoice.pdf". With null, the whole name is guessed from the URL.
    val name = fileName?.let { "${it}.${MimeTypeMap.getFileExtensionFromUrl(url)}" }
        ?: URLUtil.guessFileName(url, null, null)
    enqueue(
        DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        }
    )
    // Runs right after the request is queued, not when the download finishes.
    onComplete?.invoke()
}
