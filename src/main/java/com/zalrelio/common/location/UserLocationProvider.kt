/*
 * Keeps the latest device location and delivers it to registered callbacks while the app process
 * is in the foreground. After injection it observes the process lifecycle. On resume it watches
 * for location provider changes and starts a location request. On pause it unregisters that
 * receiver, stops the request and drops every callback. Each fix from KlLocationProvider is stored
 * in userLocation and then sent on the main thread to each callback that passes
 * isReadyForInvocation.
 */
package com.zalrelio.common.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.location.KlLocationProvider
import com.zalrelio.util.isReadyForInvocation
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
open class UserLocationProvider : DefaultLifecycleObserver {

    @RootContext
    protected lateinit var context: Context
    /**
     * Written from the location callback and read from other threads, so it is volatile; it stays
     * null until the first fix arrives.
     */
    @Volatile
    var userLocation: Location? = null
    /**
     * Restarts the request when any provider becomes enabled, for example when the user turns GPS
     * on while the app is visible; a broadcast where every provider is off does nothing.
     */
    private val locationServicesStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action &&
                isAnyLocationProviderEnabled()
            ) {
                startRequestSingleLocation()
            }
        }
    }
    /**
     * Synchronized so callbacks can be added and removed from any thread; iteration has to hold
     * the set's lock, which sendOnLocationChange does only while copying it.
     */
    private val listener: MutableSet<LocationChangeCallback> =
        Collections.synchronizedSet(HashSet<LocationChangeCallback>())
    protected var klLocation: KlLocationProvider? = null
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Copies the set under its lock and then calls each callback outside that lock, so a callback
     * can add or remove listeners without a concurrent modification error.
     */
    private fun sendOnLocationChange(): Job = CoroutineScope(Dispatchers.Main).launch {
        synchronized(listener) { listener.toList() }.forEach { item -> item.takeIf { isReadyForInvocation(it) }
            ?.onLocationChange(userLocation)
        }
    }


    /**
     * Clearing the set means callers have to register again after the next resume to keep getting
     * locations.
     */
    private fun stopRequestSingleLocation() {
        this.klLocation?.stop()
        listener.clear()
    }

    fun addListener(listener: LocationChangeCallback) {
        this.listener.add(listener)
    }

    @AfterInject
    protected fun afterInject() {
        // Posted to the main looper because lifecycle observers have to be added on the main
        // thread.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    fun isAnyLocationProviderEnabled(): Boolean {
        return locationManager != null && (
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
            )
    }

    fun isAnyOfGPSAndNetworkLocationProviderEnabled(): Boolean {
        return locationManager != null && (
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            )
    }

    override fun onPause(owner: LifecycleOwner) {
        context.unregisterReceiver(locationServicesStateReceiver)
        stopRequestSingleLocation()
    }

    override fun onResume(owner: LifecycleOwner) {
        context.registerReceiver(
            locationServicesStateReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        startRequestSingleLocation()
    }

    fun removeListener(listener: LocationChangeCallback) {
        this.listener.remove(listener)
    }

    /**
     * Does nothing unless fine location permission is granted. It restarts an existing provider or
     * creates a new one. Either way the change listener is assigned again on each call.
     */
    fun startRequestSingleLocation() {
        if (ContextCompat.checkSelfPermission(
                this.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            klLocation?.run { start() } ?: run {
                klLocation = KlLocationProvider.create(context)
            }

            klLocation?.locationChangeListener = (object : KlLocationProvider.LocationChangeListener {

                override fun onLocationChange(location: Location) {
                    userLocation = location
                    sendOnLocationChange()
                }
            })
        }
    }
}
