package com.zalrelio.zalrelio.offer.fragments

import android.net.ConnectivityManager
import android.net.Network

/*
 * Once a network becomes available, stops listening, re-syncs the offers and closes the no-internet dialog.
 */
class NoInternetNetworkCallback(
    private val connectivityManager: ConnectivityManager,
    private val fragment: OfferFragment
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Unregistered first so one available network triggers only one sync.
        connectivityManager.unregisterNetworkCallback(this)
        fragment.syncOffers(true)
        // Also works after the state is saved.
        fragment.dialog?.dismissAllowingStateLoss()
    }
}
