/*
 * Opens a string as a link through an ACTION_VIEW intent; a null context makes it a no-op, and any
 * launch failure is logged instead of thrown.
 */
@file:JvmName("BrowserExtensions")

package com.zalrelio.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

fun String?.openUrlInBrowser(context: Context?) {
    try {
        context?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                toUri()
            )
        )
    } catch (ex: Exception) {
        Log.e("BrowserExtensions", "Failed to open link in browser", ex)
    }

}

fun String?.toUri(): Uri = Uri.parse(this)
