/*
 * Sets up the Lokalise translation SDK. initSDK first initialises it on the calling thread. It
 * then moves to the IO dispatcher to fetch translations and apply the saved app language as the
 * locale. Initialisation runs before the background work is launched. Both setup steps are timed
 * with Firebase Performance traces. Any Throwable from the background work goes to RemoteLogger
 * instead of propagating.
 */
package com.zalrelio.common.sdks.lokalise

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.google.firebase.perf.metrics.Trace
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger
import com.lokalise.sdk.Lokalise
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LokaliseConfigHandler(private val context: Context,
                            private val coreConfig: CoreConfig,
                            private val settingsPersister: SettingsPersister,
                            @IoDispatcher
                            private val ioDispatcher: CoroutineDispatcher,
                            private val remoteLogger: RemoteLogger) {

    companion object {
        private val TAG = LokaliseConfigHandler::class.java.simpleName
    }

    /**
     * App's SDK config
     *  - Lokalise
     */
    fun initSDK() {
        initLokaliseSDK()

        // Run on the IO dispatcher
        CoroutineScope(ioDispatcher).launch {
            // Nothing keeps the scope or its job, so the caller cannot wait for this work.
            try {
                // The locale is set only after translations update. If updateTranslations throws,
                // setupAppLanguage is skipped.
                Lokalise.updateTranslations()
                setupAppLanguage()
            } catch (t : Throwable) {
                remoteLogger.logException(t)
            }
        }
    }

    @AddTrace(name = "application_init_lokalise_sdk")
    private fun initLokaliseSDK() {
        val myFirstTrace: Trace = FirebasePerformance.startTrace("application_init_lokalise_sdk")

        // Lokalise SDK
        Lokalise.init(context, coreConfig.lokaliseSDKToken, coreConfig.lokaliseSDKId)

        // set pre-release unless the flavour is "pr"
        if (coreConfig.flavour != "pr") {
            Lokalise.setPreRelease(true)
        }

        myFirstTrace.stop()
    }

    @AddTrace(name = "application_init_app_language")
    private fun setupAppLanguage() {
        // set application language if not empty.
        val myFirstTrace: Trace = FirebasePerformance.startTrace("application_init_app_language")
        // A null or blank saved language leaves the locale unchanged, and the trace is still
        // stopped.
        settingsPersister.selectedAppLanguage?.let { languageCultureName ->
            if (languageCultureName.isNotBlank()) {
                // Splits at the first "-": "de-DE" gives language "de" and country "DE". "de"
                // alone gives language "de" and an empty country.
                val hasCultureName = languageCultureName.contains("-")
                val language = if (hasCultureName)
                    languageCultureName.substring(0, languageCultureName.indexOf("-"))
                else languageCultureName
                val country = if (hasCultureName)
                    // Only the first dash splits the string, so "zh-Hant-TW" gives language "zh"
                    // and country "Hant-TW".
                    languageCultureName.substring(languageCultureName.indexOf("-") + 1)
                else ""
                Lokalise.setLocale(language, country)
            }
        }
        myFirstTrace.stop()
    }

}
