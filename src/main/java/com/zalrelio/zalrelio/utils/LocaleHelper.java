/*
 * Builds a Resources object for a locale chosen from a country code, leaving the caller's own
 * configuration untouched.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.androidannotations.annotations.EBean;

@EBean
public class LocaleHelper {
    /**
     * Case-insensitive: null gives English, CZ gives Czech, MD gives Romanian for Moldova, and any
     * other code becomes a language of the same lowercase letters, e.g. "DE" becomes "de".
     */
    private Locale getLocaleNameByCountryCode(String countryCode) {
        if (countryCode == null) {
            return new Locale("en");
        }
        if (countryCode.equalsIgnoreCase("CZ")) {
            return new Locale("cs");
        }
        if (countryCode.equalsIgnoreCase("MD")) {
            return new Locale("ro", "MD");
        }
        return new Locale(countryCode.toLowerCase());
    }

    @NonNull
    public Resources getLocalizedResources(Context context, String countryCode) {
        Configuration conf = context.getResources().getConfiguration();

        // Copies the configuration so setting the locale does not alter the context's own
        // resources.
        Configuration localizedConf = new Configuration(conf);
        localizedConf.setLocale(getLocaleNameByCountryCode(countryCode));

        Context localizedContext = context.createConfigurationContext(localizedConf);

        return localizedContext.getResources();
    }
}
