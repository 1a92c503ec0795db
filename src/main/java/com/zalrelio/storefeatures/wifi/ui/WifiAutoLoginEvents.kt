/*
 * Events the Wi-Fi auto-login UI emits: navigate back, or navigate to Wi-Fi settings.
 */
package com.zalrelio.storefeatures.wifi.ui

sealed class WifiAutoLoginEvents {
    data object NavigateBack : WifiAutoLoginEvents()
    data object NavigateToWifiSettings : WifiAutoLoginEvents()
}
