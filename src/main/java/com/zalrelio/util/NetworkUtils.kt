/*
 * Publishes whether the device has a validated internet network as a StateFlow. The flow is seeded
 * from isNetworkConnected(context) at construction and then updated by a ConnectivityManager
 * callback. The callback keeps a set of matching networks, so losing one of several leaves the
 * flow true. isNetworkConnected() runs the same check directly instead of reading the flow.
 */
package com.zalrelio.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Network Manager class for app-wide state checks and flows.
 */
class NetworkUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    conManager: ConnectivityManager? = null
) {
    /**
     * This initializer runs before init, so the first value comes from the direct check and is in
     * place before the callback is registered.
     */
    private val _isConnectedToNetworkFlow = MutableStateFlow(isNetworkConnected(context))
    val isConnectedToNetworkFlow: StateFlow<Boolean>
        get() = _isConnectedToNetworkFlow

    private lateinit var connectivityManager: ConnectivityManager

    init {
        // A passed-in manager is only stored and registers no callback, so the flow keeps its
        // first value. Without one, the system service registers the callback.
        conManager?.also { connectivityManager = it }
            ?: (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.apply {
                registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .build(),
                    object : ConnectivityManager.NetworkCallback() {
                        private val networks = mutableSetOf<Network>()

                        override fun onAvailable(network: Network) {
                            // Each available network is recorded so that onLost can tell whether
                            // others remain.
                            networks.add(network)
                            _isConnectedToNetworkFlow.value = true
                        }

                        // Losing a matching network sets false only once no other matching
                        // network is still up.
                        override fun onLost(network: Network) {
                            networks.remove(network)
                            _isConnectedToNetworkFlow.value = networks.isNotEmpty()
                        }

                        // onUnavailable sets false whatever the set holds.
                        override fun onUnavailable() {
                            _isConnectedToNetworkFlow.value = false
                        }
                    }
                )
            }
    }

    fun isNetworkConnected() = isNetworkConnected(context)
}
