/*
 * Keeps the user's current location and the store nearest to it, and pushes changes of either to
 * registered callbacks on the main thread. Once injected, the singleton observes the process
 * lifecycle. On resume it registers a receiver for location-provider changes and starts collecting
 * the location flow. On pause it unregisters the receiver, cancels collection and drops all
 * listeners. Each collected location is stored and broadcast, and it is passed to the
 * nearest-store worker unless that worker is already running; the worker's start, finish and
 * result are relayed as calc-status and nearest-store events.
 */
package zalrelio.com.business.data.store

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import zalrelio.com.business.BaseWorker

import java.util.Collections
import java.util.HashSet

import zalrelio.com.business.data.cache.StoreDataCache
import zalrelio.com.business.data.entity.store.StoreEntity
import zalrelio.com.business.data.location.KlLocationProvider
import zalrelio.com.business.utils.LifecycleUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton scope means one instance, and so one listener set and one location job, for the whole
 * app.
 */
@EBean(scope = EBean.Scope.Singleton)
open class StoreLocationProvider : LifecycleObserver {
    protected var locationManager: LocationManager? = null
    /**
     * Handle of the running collector of the location flow; it is replaced on each permitted start
     * and cancelled on stop.
     */
    private var locationJob: Job? = null

    /**
     * The send methods below invoke these callbacks on the main thread.
     */
    interface LocationChangeCallback {
        fun onLocationChange(location: Location?)
        fun onNearestStoreChange(storeEntity: StoreEntity?)
        fun onNearestStoreCalcChange(calcStatus: NearestStoreWorker.CalcStatus?)
    }

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var nearestStoreWorker: NearestStoreWorker

    /**
     * The collector writes this on the Default dispatcher and other threads read it, which the
     * volatile marking covers. It stays null until the first location arrives.
     */
    @Volatile
    var userLocation: Location? = null

    /**
     * Holds the last non-null worker result; an error or a null result leaves the previous store
     * in place.
     */
    @Volatile
    var nearestStore: StoreEntity? = null

    protected var klLocationProvider: KlLocationProvider? = null

    /**
     * Single add and remove calls on this synchronized set are locked, but iteration is not, so
     * the senders copy it inside synchronized(listener). Adding the same callback twice keeps one
     * entry.
     */
    private val listener: MutableSet<LocationChangeCallback> = Collections.synchronizedSet(HashSet())

    @AfterInject
    fun afterInject() {
        // Posted to the main looper because lifecycle observers must be added on the main thread;
        // until the post runs, no resume event can start location updates.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    fun addListener(listener: LocationChangeCallback) {
        // The parameter shadows the field, so the set is reached through this.listener.
        listener.let { this.listener.add(it) }
    }

    fun removeListener(locationChangeCallback: LocationChangeCallback) {
        locationChangeCallback.let { listener.remove(it) }
    }

    internal fun getNearestStoreToUser() {
        // STARTED is sent when the worker begins fetching, and FINISHED on both result and error,
        // so listeners can pair the two to show progress.
        nearestStoreWorker.doWork(userLocation, object : BaseWorker.ResultCallback<StoreEntity?> {
            override fun onResult(result: StoreEntity?) {
                sendOnNearestStoreCalcChanged(NearestStoreWorker.CalcStatus.FINISHED)
                // FINISHED is posted before the store event, so listeners see the calculation end
                // first.
                if (result != null) {
                    nearestStore = result
                    sendOnNearestStoreChanged(result)
                }
            }

            override fun onError(e: Exception) {
                sendOnNearestStoreCalcChanged(NearestStoreWorker.CalcStatus.FINISHED)
            }

            override fun onStartFetch() {
                sendOnNearestStoreCalcChanged(NearestStoreWorker.CalcStatus.STARTED)
            }
        }, context)
    }

    private val locationServicesStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only provider-change broadcasts matter; when any provider is enabled, collection
            // restarts and replaces the current job.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                if (isAnyLocationProviderEnabled()) {
                    startRequestSingleLocation()
                }
            }
        }
    }

    private fun isAnyLocationProviderEnabled(): Boolean {
        val locationManager = this.locationManager
        // Before the first start the manager is unset, so this reports false.
        if (locationManager == null) return false
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onAppPaused() {
        // Pairs with the registration on resume, so each pause removes the receiver added by the
        // preceding resume.
        context.unregisterReceiver(locationServicesStateReceiver)
        stopRequestSingleLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onAppResumed() {
        context.registerReceiver(locationServicesStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        startRequestSingleLocation()
    }

    fun startRequestSingleLocation() {
        // The manager and the provider are created once and reused by later starts.
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        if (klLocationProvider == null) {
            klLocationProvider = KlLocationProvider.create(context)
        }

        // Without fine-location permission nothing starts, and a job that is already running is
        // left as is.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Each call cancels the previous collector of userLocationFlow before starting a new
            // one, so a resume or provider change does not add another collector.
            locationJob?.cancel()
            // Collection runs on the Default dispatcher in a fresh scope, so locationJob is the
            // only handle for cancelling it.
            locationJob = CoroutineScope(Dispatchers.Default).launch {
                klLocationProvider?.userLocationFlow?.collect {
                    userLocation = it
                    sendOnLocationChange(it)
                    // Look up the nearest store unless a lookup is already running
                    val worker = nearestStoreWorker
                    // Example: if three locations arrive while one lookup is RUNNING, none of them
                    // starts a new lookup; the first location after that lookup ends does.
                    if (worker.status != AsyncTask.Status.RUNNING) {
                        getNearestStoreToUser()
                    }
                }
            }
        }
    }

    fun stopRequestSingleLocation() {
        // Stopping empties the listener set and cancels collection until the next start (on
        // resume); any listener that wants events again must register anew.
        locationJob?.cancel()
        listener.clear()
    }

    internal fun sendOnLocationChange(location: Location) {
        // Posting to the main looper makes callbacks run on the main thread, in posting order,
        // whatever thread produced the location.
        Handler(Looper.getMainLooper()).post {
            // Listeners are called only when LifecycleUtil.isReadyForInvocation accepts the set;
            // otherwise the event is dropped.
            if (LifecycleUtil.isReadyForInvocation(listener)) {
                // A copy taken under the set's lock is iterated, so a listener added or removed
                // during this loop, also from a callback, is safe.
                val iterator = synchronized(listener) { listener.toList() }.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.onLocationChange(location)
                }
            }
        }
    }

    private fun sendOnNearestStoreCalcChanged(calcStatus: NearestStoreWorker.CalcStatus) {
        // Uses the same snapshot-and-post pattern as location events, so STARTED and FINISHED from
        // one lookup arrive in that order.
        Handler(Looper.getMainLooper()).post {
            if (LifecycleUtil.isReadyForInvocation(listener)) {
                val iterator = synchronized(listener) { listener.toList() }.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.onNearestStoreCalcChange(calcStatus)
                }
            }
        }
    }

    private fun sendOnNearestStoreChanged(storeEntity: StoreEntity) {
        // Only non-null stores reach this method, because the worker callback filters out nulls.
        Handler(Looper.getMainLooper()).post {
            if (LifecycleUtil.isReadyForInvocation(listener)) {
                val iterator = synchronized(listener) { listener.toList() }.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.onNearestStoreChange(storeEntity)
                }
            }
        }
    }
}
