/*
 * Supplies a one-shot location lookup backed by Google Play services. The returned lambda asks the
 * fused provider for a single current fix at balanced power accuracy. It forwards the result as a
 * bundled message to the handler created by KlLocationProvider's update thread.
 */
package com.zalrelio.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

class GoogleLocationProviderImpl(private val context: Context) : KlLocationProvider() {
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) { LocationServices.getFusedLocationProviderClient(context) }

    @SuppressLint("MissingPermission")
    override fun getRequest(): (Looper) -> Unit {
        return { looper: Looper ->
            val cancellationToken = CancellationTokenSource().token
            // Quits the update thread's looper if this token is ever cancelled, so that thread's
            // run method continues past Looper.loop.
            cancellationToken.onCanceledRequested { looper.quitSafely() }
            fusedLocationProviderClient
                .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancellationToken)
                .addOnCompleteListener {
                    // When the task fails, nothing is posted and the listener is not called.
                    if (!it.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val message = Message().apply {
                        data = Bundle().apply {
                            // The task result can be null when no fix is available; the handler
                            // callback then finds no location and ignores the message.
                            putParcelable(LOCATION_PARCELABLE_KEY, it.result)
                        }
                    }
                    // The completion listener runs on the main thread; the handler carries the
                    // message over to the update thread.
                    handler?.sendMessage(message)
                }
        }
    }
}
