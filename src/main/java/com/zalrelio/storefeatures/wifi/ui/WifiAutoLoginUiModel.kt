/*
 * Screen state pairing the auto-login status with an optional disclaimer URL.
 */
package com.zalrelio.storefeatures.wifi.ui

data class WifiAutoLoginUiModel(val state: WifiAutoLoginStates, val disclaimerLink: String?)
