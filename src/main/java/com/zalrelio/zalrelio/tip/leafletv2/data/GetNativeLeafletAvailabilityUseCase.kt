/*
 * Maps the remote-config value for the native-leaflet experiment to one of three leaflet display
 * configurations, reading the value again on each call.
 */
package com.zalrelio.zalrelio.tip.leafletv2.data

import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.config.AbTool
import com.zalrelio.zalrelio.tip.leafletv2.model.NativeLeafletVariant
import javax.inject.Inject

class GetNativeLeafletAvailabilityUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    enum class LeafletConfig {
        WEBVIEW_DEFAULT_POS,
        NATIVE_DEFAULT_POS,
        NATIVE_NEW_POS
    }

    operator fun invoke(): LeafletConfig {
        val value = remoteConfigRepository.getString(
            AbKey.NATIVE_LEAFLET,
            NativeLeafletVariant.OFF.value,
            AbTool.OPTIMIZELY
        )

        // Values are matched exactly against the variant strings. The OFF fallback and any unknown
        // value fall to the else branch, so they get the same webview configuration as VARIANT_A.
        return when {
            value == NativeLeafletVariant.VARIANT_A.value -> LeafletConfig.WEBVIEW_DEFAULT_POS
            value == NativeLeafletVariant.VARIANT_B.value -> LeafletConfig.NATIVE_DEFAULT_POS
            value == NativeLeafletVariant.VARIANT_C.value -> LeafletConfig.NATIVE_NEW_POS
            else -> LeafletConfig.WEBVIEW_DEFAULT_POS
        }
    }
}
