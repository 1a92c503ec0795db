/*
 * Builds a locale from an optional country code and returns Resources from a context whose copied
 * configuration uses that locale. The caller's context is left unchanged.
 */
package com.zalrelio.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object LocaleHelper {

   private fun getLocaleByCountryCode(countryCode: String?): Locale {
       return when {
           countryCode == null -> {
               Locale("en")
           }
           // The checks use endsWith and ignore case, so "cz" and "CZ" both give Czech.
           countryCode.endsWith("CZ", true) -> {
               Locale("cs")
           }
           countryCode.endsWith("MD", true) -> {
               Locale("ro", "MD")
           }
           else -> {
               // Any other code becomes a language code, e.g. "PL" gives Locale("pl").
               Locale(countryCode.lowercase(Locale.getDefault()))
           }
       }
   }

   fun getLocalizedResources(context: Context, countryCode: String?): Resources {
       val desiredLocale: Locale  = getLocaleByCountryCode(countryCode)
       // Only the copy gets the new locale, so the passed context keeps its own settings.
       val conf: Configuration = Configuration(context.getResources().getConfiguration())
       conf.setLocale(desiredLocale)
       val localizedContext: Context = context.createConfigurationContext(conf)
       return localizedContext.getResources()
   }
}
