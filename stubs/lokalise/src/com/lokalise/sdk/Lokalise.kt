/*
 * Stand-in for the Lokalise SDK (com.lokalise.sdk, not served): the over-the-air translation service can't be had
 * here, so no translations are fetched; the strings bundled in the app's resources stay in use. The settings the app
 * makes (project, pre-release, locale) are kept.
 */
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {
    @Volatile
    var projectId: String? = null
        private set

    @Volatile
    var isPreRelease: Boolean = false
        private set

    @Volatile
    var locale: Locale? = null
        private set

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        this.projectId = projectId
    }

    /** Nothing to fetch: the bundled strings are the translations. */
    @JvmStatic
    fun updateTranslations() {
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        isPreRelease = preRelease
    }

    @JvmStatic
    fun setLocale(language: String, country: String) {
        locale = Locale(language, country)
    }
}
