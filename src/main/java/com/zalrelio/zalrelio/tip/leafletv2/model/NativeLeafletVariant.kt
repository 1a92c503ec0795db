/*
 * String values the remote config returns for the native-leaflet experiment.
 */
package com.zalrelio.zalrelio.tip.leafletv2.model

enum class NativeLeafletVariant(val value: String) {
    OFF("off"),
    VARIANT_A("webview_leaflet"),
    VARIANT_B("native_leaflet"),
    VARIANT_C("native_leaflet_top_position")

}
