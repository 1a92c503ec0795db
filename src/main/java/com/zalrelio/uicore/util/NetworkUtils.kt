/*
 * Reports whether the active network offers internet access that the system has validated. It
 * returns false when there is no active network or when its capabilities cannot be read.
 */
package com.zalrelio.uicore.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork: Network = connectivityManager.activeNetwork ?: return false

    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        ?: return false


    // Both flags are required: INTERNET only says the network claims internet access, while
    // VALIDATED says the system's connectivity check passed.
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )

}
