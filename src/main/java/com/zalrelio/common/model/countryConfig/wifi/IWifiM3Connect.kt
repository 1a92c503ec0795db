/*
 * Sets the wifi connection contract as three nullable string properties, each stored under the
 * companion key of matching name.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.schwarz.crystalapi.MapSupport

interface IWifiM3Connect : MapSupport {
    companion object {
        const val WIFI_NAME = "wifiName"
        const val TARIFF = "tariff"
        const val API_KEY = "apiKey"
    }

    var wifiName: String?
    var tariff: String?
    var apiKey: String?
}
