/*
 * Gets the device's current location once from the Google Play services fused provider and
 * delivers it as a callback flow. Each collection reuses the shared cancellationTokenSource or
 * replaces it once it has been cancelled, then requests one balanced-power fix. The completion
 * listener passes a non-null result into the flow and logs a failed task. When the collector
 * stops, awaitClose cancels the token, which both aborts a pending request and marks the source
 * for replacement on the next collection.
 */
package zalrelio.com.business.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest as GoogleLocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import zalrelio.com.business.utils.offerSafe
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class GoogleLocationProviderImpl(private val context: Context) : KlLocationProvider {

    companion object {
        private val TAG = GoogleLocationProviderImpl::class.java.name
    }

    /**
     * Built on first collection; LazyThreadSafetyMode.NONE means initialisation is not
     * synchronised across threads.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        FusedLocationProviderClient(context)
    }

    internal var cancellationTokenSource: CancellationTokenSource? = null

    @SuppressLint("MissingPermission")
    override val userLocationFlow = callbackFlow<Location> {
        // A cancelled token source can't be reused, so a fresh one is created
        if (cancellationTokenSource == null) {
            cancellationTokenSource = CancellationTokenSource()
        } else if (cancellationTokenSource!!.token.isCancellationRequested) {
            cancellationTokenSource = CancellationTokenSource()
        }
        // Passing the token lets the awaitClose cancel abort a request that is still running.
        cancellationTokenSource?.let {
            fusedLocationProviderClient.getCurrentLocation(
                GoogleLocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                it.token
            )
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.e(TAG, "Failed to get the location", task.exception)
                        return@addOnCompleteListener
                    } else {
                        // A successful task can still have a null result when no fix is available,
                        // and then nothing is emitted.
                        task.result?.let { it1 -> offerSafe(it1) }
                    }
                }
        }
        // Keeps the flow open after the single result until the collector cancels.
        awaitClose {
            cancellationTokenSource?.cancel()
        }
    }

}
