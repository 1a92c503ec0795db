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

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        this.projectId = projectId
        appContext = context.applicationContext ?: context
    }

    /** The locales the app's bundled strings come in (the app's resource locales); none before init. */
    @JvmStatic
    fun getAvailableLocales(): List<Locale> =
        appContext?.assets?.locales.orEmpty().filter { it.isNotEmpty() }.map { Locale.forLanguageTag(it) }.distinct()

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

    /** As setLocale(language, country), and the given context's resources switch to that locale. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setLocale(language: String, country: String, context: Context) {
        setLocale(language, country)
        val resources = context.resources
        val configuration = android.content.res.Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
