/*
 * Shares a URL as plain text after tagging it with three fixed UTM query parameters. The Activity
 * and Fragment versions open a system chooser directly, while SharingUtil returns the send Intent
 * for the caller to launch. Both paths build the same URL and Intent separately, so any change to
 * the parameters must be made in both.
 */
package com.zalrelio.marketplace.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Shares url with UTM parameters
 */
fun Fragment.shareUrl(url: String, title: String?) {
    // Does nothing while the fragment has no activity, because activity is then null.
    activity?.shareUrl(url, title)
}

fun Activity.shareUrl(url: String, title: String?) {
    val shareUrl = Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("utm_source", "zalrelio_app")
        .appendQueryParameter("utm_medium", "social_sharing")
        .appendQueryParameter("utm_content", "ANDROID")
        .build()
        .toString()
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareUrl)
        title?.let {
            putExtra(Intent.EXTRA_TITLE, title)
        }
    }.let {
        // The chooser makes the user pick the target app each time instead of going straight to
        // one handler.
        val shareIntent = Intent.createChooser(it, null)
        startActivity(shareIntent)
    }
}

/**
 * The send intent that shares [url] with the same UTM parameters as [shareUrl], for callers
 * that put it in their own chooser.
 */
object SharingUtil {
    fun getShareUrlIntent(url: String, title: String?): Intent {
        val shareUrl = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("utm_source", "zalrelio_app")
            .appendQueryParameter("utm_medium", "social_sharing")
            .appendQueryParameter("utm_content", "ANDROID")
            .build()
            .toString()
        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            title?.let { putExtra(Intent.EXTRA_TITLE, it) }
        }
    }
}
