/*
 * Tracks whether a default network is available by registering a ConnectivityManager callback at
 * construction, which sets a shared MutableStateFlow to true in onAvailable and to false in
 * onLost. The state starts false until the first callback arrives. Two readers share it: a string
 * read from the raw current value, and a Flow that emits only after the value has held steady for
 * 500 ms.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class AppNetworkObserver(context: Context) {
    private val connectivityState = MutableStateFlow(false)
    private val debouncedConnected: Flow<Boolean> = connectivityState.debounce(500)

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivityState.value = true
            }

            override fun onLost(network: Network) {
                connectivityState.value = false
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /**
     * Reads the raw, undebounced state, so it may differ from what isNetworkConnected last
     * emitted.
     */
    val networkConnectedDto: String
        get() = if (connectivityState.value) {
            "wifi"
        } else {
            "offline"
        }

    val isNetworkConnected: Flow<Boolean>
        get() = debouncedConnected
}
