/*
 * Keeps a process-wide record of the user's last location and the cached store closest to it, and
 * pushes both to registered callbacks on the main thread. Process lifecycle events drive it:
 * resuming registers a provider-change receiver and asks the fused client for one current fix, and
 * pausing unregisters it and cancels that request. A successful fix is broadcast and, while no
 * nearest store is known, starts a background scan of the store cache by distance. Each scan waits
 * for the previous one, then reports STARTED and FINISHED around its result.
 */
package com.zalrelio.common.cbl.persistence.store

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalrelio.common.cache.StoreDataCache
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.util.LifecycleUtil
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton bean whose lifecycle hooks only fire after init has registered it with the process
 * lifecycle.
 */
@EBean(scope = EBean.Scope.Singleton)
open class StoreLocationFacade :
    LifecycleObserver,
    com.zalrelio.ui.facade.StoreLocationFacade {
    /**
     * Only callbacks that also implement the nested LocationChangeCallback are ever invoked. The
     * set is synchronized because callers add and remove entries while the main-thread dispatch
     * copies it.
     */
    private val listener: MutableSet<com.zalrelio.ui.facade.StoreLocationFacade.LocationChangeCallback> =
        Collections.synchronizedSet(HashSet())

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var storeDataCache: StoreDataCache

    lateinit var locationManager: LocationManager

    /**
     * Replaced by a fresh source when it is missing or already cancelled, so a request after a
     * pause doesn't start out cancelled.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null
    /**
     * Created lazily on start and set to null on stop, so each start after a stop builds a new
     * client.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Written by the scan job on the Default dispatcher and read from other threads, hence
     * volatile. While it is null, every new fix triggers a scan.
     */
    @Volatile
    var nearestStore: StoreEntity? = null

    /**
     * Both getters return null until a scan has found a store.
     */
    override fun getNearestStoreId(): String? = nearestStore?.storeId

    override fun getNearestStoreZipCode(): String? = nearestStore?.zipcode

    @Volatile
    var userLocation: Location? = null

    @AfterInject
    fun init() {
        // addObserver brings a new observer up to the current state at once, so a resume can run
        // here. locationManager must be set before the provider receiver fires.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onAppPaused() {
        // Through stopRequestSingleLocation this also drops every registered listener.
        context.unregisterReceiver(locationServicesStateReceiver)
        stopRequestSingleLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onAppResumed() {
        context.registerReceiver(
            locationServicesStateReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        startRequestSingleLocation()
    }

    private val locationServicesStateReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // Any provider change that leaves GPS, network or passive enabled requests a new
                // fix. A change that leaves all three off is ignored.
                if (isAnyLocationProviderEnabled())
                    startRequestSingleLocation()
            }
        }
    }

    private fun isAnyLocationProviderEnabled()=
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)


    /*
     * calling from any thread
     */
    private fun sendOnLocationChange(location: Location) {
        // Posting to the main looper lets the fix callback and the background scan call this from
        // any thread, while listeners always run on the main thread. The set as a whole is checked
        // with isReadyForInvocation, then each listener is checked again.
        Handler(Looper.getMainLooper()).post {
            if (LifecycleUtil.isReadyForInvocation(listener)) {
                // A copy taken under the set's lock is iterated, so an add or remove from another
                // thread during this loop is safe.
                synchronized(listener) { listener.toList() }.forEach { listener ->
                    if (listener is LocationChangeCallback) {
                        if (LifecycleUtil.isReadyForInvocation(listener)) {
                            listener.onLocationChange(location)
                        }
                    }
                }
            }
        }
    }

    /*
     * calling from any thread
     */
    private fun sendOnNearestStoreCalcChanged(calcStatus: CalcStatus) {
        // Main-looper posts run in order, so listeners see a scan's STARTED before its FINISHED.
        Handler(Looper.getMainLooper()).post {
            if (LifecycleUtil.isReadyForInvocation(listener)) {
                synchronized(listener) { listener.toList() }.forEach { listener ->
                    if (listener is LocationChangeCallback) {
                        if (LifecycleUtil.isReadyForInvocation(listener)) {
                            listener.onNearestStoreCalcChange(calcStatus)
                        }
                    }
                }
            }
        }
    }

    /*
    * calling from any thread
    */
    private fun sendOnNearestStoreChanged(storeEntity: StoreEntity?) {
        // Unlike the other two senders, this one checks only each listener, not the set as a
        // whole.
        Handler(Looper.getMainLooper()).post {
            synchronized(listener) { listener.toList() }.forEach { listener ->
                if (listener is LocationChangeCallback) {
                    if (LifecycleUtil.isReadyForInvocation(listener)){
                        listener.onNearestStoreChange(storeEntity)
                    }
                }
            }
        }
    }


    /**
     * The latest scan job. It is read and replaced under the lock on this, so concurrent fixes
     * chain one behind another.
     */
    private var updateJob: Job? = null

    private fun updateNearestStore(location: Location): Job {
        // Each job first cancels and awaits the previous one, so a calculation for an older
        // location fix can't overwrite the result of a newer one.
        synchronized(this) {
            // Because it is captured inside the lock, two fixes arriving together each wait on a
            // different predecessor.
            val previousJob = updateJob
            return CoroutineScope(Dispatchers.Default).launch {
                previousJob?.cancelAndJoin()
                sendOnNearestStoreCalcChanged(CalcStatus.STARTED)
                try {
                    nearestStore = getNearestStore(location)
                    // FINISHED always follows STARTED; listeners get onNearestStoreChange only when
                    // a store came back.
                    sendOnNearestStoreCalcChanged(CalcStatus.FINISHED)
                    if (nearestStore != null) {
                        sendOnNearestStoreChanged(nearestStore)
                    }
                } catch (e: Exception) {
                    // nearestStore keeps its earlier value, and FINISHED is still sent so a
                    // STARTED isn't left unanswered.
                    Log.e(TAG, "failed to get the nearest store", e)
                    sendOnNearestStoreCalcChanged(CalcStatus.FINISHED)
                }
            }.also { updateJob = it }
        }
    }

    override fun addListener(listener: com.zalrelio.ui.facade.StoreLocationFacade.LocationChangeCallback) {
        // The set ignores duplicates, so adding the same callback twice keeps one entry.
        this.listener.add(listener)
    }

    override fun removeListener(listener: com.zalrelio.ui.facade.StoreLocationFacade.LocationChangeCallback) {
        this.listener.remove(listener)
    }

    @SuppressLint("MissingPermission")
    override fun startRequestSingleLocation() {
        // Without fine-location permission, nothing happens: no request, no error and no callback.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (cancellationTokenSource == null || cancellationTokenSource?.token?.isCancellationRequested == true) {
                cancellationTokenSource = CancellationTokenSource()
            }
            if (fusedLocationProviderClient == null) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            }

            // This is a one-shot fix at balanced power accuracy. The token lets
            // stopRequestSingleLocation cancel it.
            fusedLocationProviderClient?.getCurrentLocation(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                cancellationTokenSource?.token
            )?.addOnSuccessListener {
                // A null result, meaning no fix was available, is ignored.
                if (it != null) {
                    userLocation = it
                    sendOnLocationChange(userLocation as Location)
                    // Once a store is known, later fixes update userLocation and notify listeners
                    // but start no new scan.
                    if (nearestStore == null)
                        updateNearestStore(it)
                }
            }?.addOnFailureListener { e ->
                Log.e(TAG, "Failed to get the location", e)
            }
        }
    }

    fun stopRequestSingleLocation() {
        // Guarded on the token source, so a stop before any start leaves the listeners intact. The
        // cancelled source is kept and replaced on the next start.
        if (cancellationTokenSource != null) {
            listener.clear()
            cancellationTokenSource?.cancel()
            fusedLocationProviderClient = null
        }
    }

    /**
     * Scans a snapshot of cached store ids and loads each through Store.get, skipping null ids and
     * missing stores. It updates each store's distance to the location and keeps the smallest.
     * With distances 1200 then 800, the second wins; on a tie the first one met stays. An empty
     * cache or any thrown error yields null.
     */
    private suspend fun getNearestStore(location: Location): StoreEntity? {
        var nearestStore: StoreEntity? = null
        return try {
            (ArrayList(storeDataCache.cache)).forEach {
                val storeEntity = it?.let { id -> Store.get(id) }
                if (storeEntity != null) {
                    storeEntity.updateDistanceToUserPosition(storeEntity, location)
                    if (nearestStore == null) {
                        nearestStore = storeEntity
                    } else {
                        if (compareValues(storeEntity.distanceToPosition, nearestStore!!.distanceToPosition) < 0) {
                            nearestStore = storeEntity
                        }
                    }
                }
            }
            nearestStore
        } catch (e: Exception) {
            Log.e(TAG, "Could not calculate the nearest store", e)
            null
        }
    }

    /**
     * Only this nested interface receives events. Implementations of just the outer one are stored
     * but skipped.
     */
    interface LocationChangeCallback : com.zalrelio.ui.facade.StoreLocationFacade.LocationChangeCallback {
        fun onLocationChange(location: Location?)
        fun onNearestStoreCalcChange(calcStatus: CalcStatus?)

        fun onNearestStoreChange(storeEntity: StoreEntity?)
    }

    /**
     * Brackets one nearest-store scan: STARTED once the previous job has finished, then FINISHED
     * whether or not a store was found.
     */
    enum class CalcStatus {
        STARTED,
        FINISHED
    }

    companion object {
        private val TAG = StoreLocationFacade::class.java.name
    }
}
