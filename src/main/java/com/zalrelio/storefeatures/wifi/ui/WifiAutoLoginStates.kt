/*
 * Two data-less states saying whether Wi-Fi auto-login is on.
 */
package com.zalrelio.storefeatures.wifi.ui

sealed class WifiAutoLoginStates {
    data object Disabled : WifiAutoLoginStates()

    data object Enabled : WifiAutoLoginStates()
}
