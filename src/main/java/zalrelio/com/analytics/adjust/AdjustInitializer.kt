/*
 * Starts the Adjust SDK on the IO dispatcher, but only when the privacy settings allow Adjust.
 * initialize returns as soon as the coroutine is launched. Tracking calls made right after it may
 * therefore run before Adjust.initSdk.
 */
package zalrelio.com.analytics.adjust

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.adjust.sdk.oaid.Util
import com.google.firebase.perf.FirebasePerformance
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdjustInitializer(
    private val context: Context,
    private val coreConfig: CoreConfig,
    private val oaidLogger: OaidLogger,
    private val coreFacade: CoreFacade,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun initialize() {
        val trace = FirebasePerformance.startTrace("application_init_adjust_sdk")
        CoroutineScope(ioDispatcher).launch { initializeInternal() }
        // The trace ends right after the launch, so it does not cover the SDK setup itself.
        trace.stop()
    }

    private fun initializeInternal() {
        val privacySettingsManager = coreFacade.privacySettingsManager
        // A null privacy manager or a false flag skips setup entirely, and the SDK is never
        // initialised.
        if (privacySettingsManager?.adjust == true) {
            val token = coreConfig.adjustSDKToken
            val environment =
                if (coreConfig.flavour == "pr") {
                    AdjustConfig.ENVIRONMENT_PRODUCTION
                } else {
                    AdjustConfig.ENVIRONMENT_SANDBOX
                }
            val config = AdjustConfig(context, token, environment)

            // Change the log level.
            config.setLogLevel(LogLevel.VERBOSE)
            // On devices with Huawei services, the OAID is read and its parameters are fetched
            // with oaidLogger as logger, before initSdk.
            if (CheckServiceAvailability.getAvailableService(context) == ServiceType.HUAWEI_SERVICES) {
                AdjustOaid.readOaid(context)
                Util.getOaidParameters(context, oaidLogger)
            }

            Adjust.initSdk(config)
        }
    }
}
