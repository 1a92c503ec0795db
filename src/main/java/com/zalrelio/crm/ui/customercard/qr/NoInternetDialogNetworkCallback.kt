/*
 * Network callback that closes the fragment's no-internet dialog once a network becomes available.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.net.ConnectivityManager
import android.net.Network

private class NoInternetDialogNetworkCallback(
    private val connectivityManager: ConnectivityManager,
    private val fragment: CustomerCardBottomFragment
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        //dismiss No Internet dialog
        connectivityManager.unregisterNetworkCallback(this)
        fragment.noInternetDialog?.dismissAllowingStateLoss()
    }
}
