/*
 * Opens system chooser dialogs for composing an email or sending a file. Email uses ACTION_SENDTO
 * with a mailto: URI, so only mail apps match. File sharing exposes the file through a
 * FileProvider whose authority is the app's package name plus ".provider", and starts the chooser
 * for a result.
 */
package com.zalrelio.uicore.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLConnection

const val TITLE_SHARE_EMAIL = "Share via Email"
const val TITLE_SHARE_FILE = "Share File"

/**
 * Comes back as the requestCode in the calling activity's onActivityResult once the chooser
 * closes.
 */
const val REQUEST_CODE_SHARE_FILE = 512

/* ACTION - MAILTO */

fun Context.composeEmail(activity: Activity, address: Array<String>, subject: String, body: String) {
    composingEmail(activity, address, subject, body)
}

fun composingEmail(activity: Activity, address: Array<String>, subject: String, body: String) {

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, address)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        putExtra("body", body)
    }

    ContextCompat.startActivity(activity, Intent.createChooser(intent, TITLE_SHARE_EMAIL), null)

}

/* ACTION - SEND */

fun Context.shareFile(activity: Activity, file: File) {
    sharingFile(activity, file)
}

fun Context.sharingFile(activity: Activity, file: File) {

    // The authority must match a provider declared in the manifest, and the file must lie under
    // one of that provider's configured paths, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
            this,
            packageName + ".provider",
            File(file.absolutePath)
    )

    val intent = Intent(Intent.ACTION_SEND).apply {
        // guessContentTypeFromName returns null for unknown extensions, which leaves the intent
        // type unset.
        type = URLConnection.guessContentTypeFromName(file.name)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra(Intent.EXTRA_STREAM, uri)
    }

    ActivityCompat.startActivityForResult(activity, Intent.createChooser(intent, TITLE_SHARE_FILE), REQUEST_CODE_SHARE_FILE, null)
}
