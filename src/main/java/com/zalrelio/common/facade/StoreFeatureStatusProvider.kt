/*
 * Read-only flags for features of the selected store, such as Wi-Fi and self-scanning.
 */
package com.zalrelio.common.facade

interface StoreFeatureStatusProvider {
    val isWifiEnabled: Boolean
    val isSelfScanningStoreSelected: Boolean
    val isLoyaltyStore: Boolean
    val isMobilePaymentAvailable: Boolean
}
