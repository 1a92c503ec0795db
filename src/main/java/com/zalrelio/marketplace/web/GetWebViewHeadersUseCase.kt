package com.zalrelio.marketplace.web

import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

/**
 * The extra headers a marketplace web view sends: the test flavors name their environment, the
 * production flavor sends none.
 */
class GetWebViewHeadersUseCase(private val flavorUseCase: GetBuildFlavorUseCase) {
    operator fun invoke(): Map<String, String> = when (val flavor = flavorUseCase()) {
        BuildFlavor.PR -> emptyMap()
        else -> mapOf(ENVIRONMENT_HEADER to flavor.name.lowercase())
    }

    companion object {
        const val ENVIRONMENT_HEADER = "X-App-Environment"
    }
}
