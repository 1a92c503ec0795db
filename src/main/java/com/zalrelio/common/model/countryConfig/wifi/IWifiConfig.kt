/*
 * Sets the contract for the wifi config map. The companion constants are the map keys behind the
 * three nullable properties, which implementers read and write through MapSupport.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MapSupport

interface IWifiConfig : MapSupport {
    companion object {
        const val WIFI_M3CONNECT = "wifiM3Connect"
        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
    }

    var wifiM3Connect: WifiM3ConnectWrapper?

    var termsConditions: URLDataWrapper?

    var privacyPolicy: URLDataWrapper?
}
