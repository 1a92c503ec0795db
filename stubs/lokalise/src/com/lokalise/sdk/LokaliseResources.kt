/*
 * Stand-in for the Lokalise SDK's resources (com.lokalise.sdk, not served): no over-the-air
 * translations can be had here, so a key gives the string bundled in the app's resources under
 * that name, or null when there is none.
 */
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {

    fun getString(key: String): String? =
        context.resources.getIdentifier(key, "string", context.packageName)
            .takeIf { it != 0 }?.let { context.getString(it) }
}
