package com.zalrelio.kscan.provider

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.elviren.selfscan.shared.configuration.NetworkConfiguration
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class NetworkConfigProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featuresManager: FeaturesManager,
    private val getBuildFlavorUseCase: GetBuildFlavorUseCase
) {

    operator fun invoke(): NetworkConfiguration {

        // Staging is chosen only when the flavor is AT and the test-env flag is on. Other flavors
        // ignore the flag.
        // The app's mock-server setting points this back end at that server, as ApiCreator does for the app's APIs.
        val config = CoreConfig_.getInstance_(context)
        val bffEndpoint =
                if (config.mockoonServerActive == true && config.mockoonServerIp != null) {
                    config.mockoonServerIp!!
                } else if (getBuildFlavorUseCase() == BuildFlavor.AT && featuresManager.isFeatureEnabled(LocalConfigKeys.K_SCAN_DZ_TEST_ENV)) {
                    "https://backend-staging.example/api/"
                } else {
                    "https://backend.example/api/"
                }

        // Headers come from a lambda, so they are computed each time it is called, not once when
        // the configuration is built.
        return NetworkConfiguration(bffEndpoint) {
            BearerAuthHeader(context).getHeaders()
        }
    }
}
