/*
 * Keeps the Wi-Fi new-badge flag as an observable StateFlow. The flow is read from the local
 * source once, at construction. Each save writes to the source and then pushes the same value to
 * collectors.
 */
package com.zalrelio.storefeatures.wifi.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WifiRepository(private val localSource: LocalSource) {

    private val _isWifiNewBadgeVisible = MutableStateFlow(localSource.isWifiNewBadgeVisible())
    val isWifiNewBadgeVisible: StateFlow<Boolean> = _isWifiNewBadgeVisible.asStateFlow()

    fun saveWifiNewBadgeVisibility(isVisible: Boolean) =
        localSource.saveWifiNewBadgeVisibility(isVisible).also {
            // This runs after the source call returns, so a throwing save leaves the flow
            // unchanged. StateFlow ignores an equal value, so saving the current state emits
            // nothing.
            _isWifiNewBadgeVisible.value = isVisible
        }

    interface LocalSource {
        fun isWifiNewBadgeVisible(): Boolean
        fun saveWifiNewBadgeVisibility(isVisible: Boolean)
    }
}
