/*
 * Builds chooser intents for sharing text, a file or an email. The text shares pass the chooser
 * the IntentSender of a broadcast PendingIntent and start only while the fragment is added. The
 * file share grants read access to a FileProvider URI. shareFile and composeEmail only forward to
 * sharingFile and composingEmail.
 */
package com.zalrelio.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.net.URLConnection

fun Fragment.shareDeepLink(deepLink: String, receiver: Intent) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, deepLink)
    }

    // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent with those of receiver.
    // FLAG_IMMUTABLE keeps others from filling it in.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        1, receiver,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val shareIntent = Intent.createChooser(
        intent,
        null,
        pendingIntent.intentSender
    )

    // The chooser starts only while the fragment is attached, and context may be null otherwise.
    if (isAdded) {
        context?.startActivity(shareIntent)
    }
}

fun Fragment.shareLeaflet(leafletUrl: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, leafletUrl)
    }

    // An empty Intent with request code 2 gives a PendingIntent separate from the deep-link one.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        2,
        Intent(),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val shareIntent = Intent.createChooser(
        intent,
        null,
        pendingIntent.intentSender
    )

    if (isAdded) {
        context?.startActivity(shareIntent)
    }
}

const val REQUEST_CODE_SHARE_FILE = 512
const val TITLE_SHARE_FILE = "Share File"
const val TITLE_SHARE_EMAIL = "Share via Email"

fun Context.shareFile(activity: Activity, file: File) {
    sharingFile(activity, file)
}

fun Context.sharingFile(activity: Activity, file: File) {
    // getUriForFile throws unless a provider with the authority package name + ".provider" covers
    // this file's path.
    val fileUri = FileProvider.getUriForFile(
        this,
        packageName + ".provider",
        File(file.absolutePath)
    )
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.run {
        // The MIME type is guessed from the file name and is null for an unknown extension.
        type = URLConnection.guessContentTypeFromName(file.name)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(Intent.EXTRA_STREAM, fileUri)
    }
    // The chooser's result returns to the activity under REQUEST_CODE_SHARE_FILE.
    ActivityCompat.startActivityForResult(
        activity,
        Intent.createChooser(shareIntent, TITLE_SHARE_FILE),
        REQUEST_CODE_SHARE_FILE,
        null
    )
}

fun Context.composeEmail(activity: Activity, address: Array<String>, subject: String, body: String) {
    composingEmail(activity, address, subject, body)
}

fun composingEmail(activity: Activity, address: Array<String>, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a bare "mailto:" offers email apps only.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, address)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    // The body is set again under the plain key "body", besides EXTRA_TEXT.
    intent.putExtra("body", body)
    ContextCompat.startActivity(activity, Intent.createChooser(intent, TITLE_SHARE_EMAIL), null)
}
