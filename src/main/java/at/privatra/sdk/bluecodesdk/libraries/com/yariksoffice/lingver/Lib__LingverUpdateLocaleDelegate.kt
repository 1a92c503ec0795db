/*
 * Applies a locale to a context's resources and, when it differs, to its application context too,
 * so both resolve resources in the chosen language.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

internal class Lib__LingverUpdateLocaleDelegate {

    private fun updateLocale(context: Context, locale: Locale) {
        // The default locale is set even when the configuration already matches and the method
        // returns early.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        if (configuration.localeCompat == locale) return
        // A copy is edited and then pushed back through updateConfiguration.
        val newConfiguration = Configuration(resources.configuration)
        if (isAtLeastSdkVersion(24)) {
            // The chosen locale first, followed by the default ones without duplicates
            val locales = linkedSetOf(locale)
            val defaultLocales = LocaleList.getDefault()
            // Example: locale de with defaults [en, de] gives [de, en], because the linked set
            // keeps first insertion order and drops repeats.
            locales.addAll((0 until defaultLocales.size()).map { defaultLocales.get(it) })
            newConfiguration.setLocales(LocaleList(*locales.toTypedArray()))
        } else if (isAtLeastSdkVersion(17)) {
            newConfiguration.setLocale(locale)
        } else {
            newConfiguration.locale = locale
        }
        resources.updateConfiguration(newConfiguration, resources.displayMetrics)
    }

    internal fun applyLocale(context: Context, locale: Locale) {
        updateLocale(context, locale)
        val appContext = context.applicationContext
        if (appContext != context) {
            updateLocale(appContext, locale)
        }
    }
}
