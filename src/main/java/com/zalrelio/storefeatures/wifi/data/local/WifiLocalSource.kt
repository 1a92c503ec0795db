/*
 * Adapts the shared-preferences provider to the repository's LocalSource interface. Badge reads
 * and writes are forwarded without change.
 */
package com.zalrelio.storefeatures.wifi.data.local

import com.zalrelio.storefeatures.wifi.data.WifiRepository

class WifiLocalSource(private val sharedPrefsProvider: WifiSharedPrefsProvider) :
    WifiRepository.LocalSource {

    override fun isWifiNewBadgeVisible() = sharedPrefsProvider.isWifiNewBadgeVisible()

    override fun saveWifiNewBadgeVisibility(isVisible: Boolean) =
        sharedPrefsProvider.saveWifiNewBadgeVisibility(isBadgeVisible = isVisible)

}
