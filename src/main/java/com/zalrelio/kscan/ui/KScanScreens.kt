/*
 * Closed set of screens the scan flow can show; each is a singleton except Permissions, which
 * carries its variant.
 */
package com.zalrelio.kscan.ui

import com.zalrelio.kscan.ui.permissions.PermissionsScreenVariant

sealed class KScanScreens {
    data object Cart : KScanScreens()
    data object Loading : KScanScreens()
    data object EndOfTrip : KScanScreens()
    data object Farewell: KScanScreens()
    data object TnCReminder: KScanScreens()
    data class Permissions(val variant: PermissionsScreenVariant): KScanScreens()
}
