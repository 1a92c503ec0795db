/*
 * Dismisses the fragment's no-internet dialog when a network becomes available.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.net.ConnectivityManager
import android.net.Network

class NoInternetNetworkCallback(
    private val connectivityManager: ConnectivityManager,
    private val fragment: CustomerCardBottomFragment
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Unregisters itself first so later network events are not delivered; a null dialog skips
        // the dismiss.
        connectivityManager.unregisterNetworkCallback(this)

        fragment.noInternetDialog?.dismissAllowingStateLoss()
    }
}
