package com.zalrelio.marketplace.web

import android.content.Context

/**
 * The app's name as its manifest labels it.
 */
class ApplicationInfoProvider(private val context: Context) {
    fun applicationName(): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
