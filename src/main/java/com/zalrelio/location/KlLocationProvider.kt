/*
 * Base for one-shot location lookups. create picks the Huawei or Google implementation and starts
 * it. start spawns a thread that builds a looper and handler, runs the subclass request on that
 * looper and passes the first location to the listener. stop quits the looper and clears every
 * shared field.
 */
package com.zalrelio.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType

abstract class KlLocationProvider {

    companion object {
        /**
         * Returns null, and starts nothing, when neither service is available.
         */
        fun create(context: Context): KlLocationProvider? {
            val availableService = CheckServiceAvailability.getAvailableService(context)
            return when(availableService) {
                ServiceType.HUAWEI_SERVICES -> HuaweiLocationProviderImpl(context)
                ServiceType.GOOGLE_SERVICES -> GoogleLocationProviderImpl(context)
                else -> null
            }?.apply { start() }
        }

        const val LOCATION_PARCELABLE_KEY = "LOCATION"
        private const val MESSAGE_QUEUE_STOP_TIME_TEN_SECONDS = 10000L
    }

    /**
     * Volatile because run compares it with the current thread after its looper exits, to see
     * whether stop already ran.
     */
    @Volatile
    private var locationUpdateThread: LocationUpdateThread? = null

    private val isRunning: Boolean
        get() = locationUpdateThread?.isAlive == true

    var locationChangeListener: LocationChangeListener? = null
    var handler: Handler? = null

    abstract fun getRequest(): (Looper) -> Unit

    fun start() {
        if (isRunning) {
            return
        }
        locationUpdateThread = LocationUpdateThread().also { it.start() }
    }

    fun stop() {
        locationUpdateThread = null
        locationChangeListener = null
        handler?.looper?.quit()
        handler = null
    }

    interface LocationChangeListener {
        fun onLocationChange(location: Location)
    }

    @SuppressLint("MissingPermission")
    private inner class LocationUpdateThread : Thread("LocationUpdates") {
        override fun run() {
            Looper.prepare()
            // The handler is assigned before the request runs, so subclass callbacks find it set.
            handler = Handler(Looper.myLooper()!!, object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    // A message without a location returns false and leaves the looper running.
                    val location: Location = msg.data.getParcelable(LOCATION_PARCELABLE_KEY) ?: return false
                    // The listener is called on the update thread, not the main thread.
                    locationChangeListener?.onLocationChange(location)
                    stop()
                    return true
                }
            }).also { getRequest().invoke(it.looper) }
            Looper.loop()
            // If the loop ended without stop, this field still points here: the thread waits ten
            // seconds, then stop nulls the field and the loop ends.
            while (currentThread() == locationUpdateThread) {
                sleep(MESSAGE_QUEUE_STOP_TIME_TEN_SECONDS)
                stop()
            }
        }
    }
}
