package com.zalrelio.marketplace.web

import android.content.Context

/**
 * The installed app's version name; empty when the package manager does not know the package.
 */
class PackageInfoProvider(private val context: Context) {
    fun versionName(): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull().orEmpty()
}
