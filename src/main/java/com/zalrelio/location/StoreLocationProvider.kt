package com.zalrelio.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.location.LocationChangeCallback
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.store.CalcStatus
import com.zalrelio.common.store.NearestStoreChangeListenerManager
import com.zalrelio.common.store.StoreLocationChangeCallback
import com.zalrelio.util.isReadyForInvocation
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Provides the nearest store to the user's current location.
 *
 * The nearest store is only provided to [StoreLocationChangeCallback] implementations who are
 * registered via [addListener]. It is important that these implementations also remove themselves
 * whenever they don't need to know the nearest store anymore.
 * Furthermore this provider only works if the app is in the foreground.
 */
@EBean(scope = EBean.Scope.Singleton)
class StoreLocationProvider : DefaultLifecycleObserver, LocationChangeCallback,
    NearestStoreChangeListenerManager {
    @AfterInject
    protected fun afterInject() {
        // register the lifecycle observer on the main thread
        Handler(Looper.getMainLooper()).post {
            // Lifecycle.addObserver must be called on the main thread, and afterInject may run on
            // another thread.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    @Bean
    protected lateinit var userLocationProvider: UserLocationProvider

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @RootContext
    protected lateinit var context: Context

    @Volatile
    var nearestStore: StoreEntity? = null

    /**
     * The set is synchronized because listeners may be added or removed from any thread while
     * dispatch runs on Main.
     */
    private val listener: MutableSet<StoreLocationChangeCallback> =
        Collections.synchronizedSet<StoreLocationChangeCallback>(HashSet())

    /**
     * A null location leaves the last nearest store in place.
     */
    override fun onLocationChange(location: Location?) {
        if (location != null) {
            updateNearestStore(location)
        }
    }

    /**
     * Location updates are received only while the app is in the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        userLocationProvider.addListener(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        userLocationProvider.removeListener(this)
    }

    override fun addListener(listener: StoreLocationChangeCallback) {
        this.listener.add(listener)
    }

    override fun removeListener(listener: StoreLocationChangeCallback) {
        this.listener.remove(listener)
    }

    private var updateJob: Job? = null

    /**
     * Each location starts its own job on the IO dispatcher, which first cancels and awaits the
     * previous one. nearestStore is volatile because it is written here and read from other threads.
     */
    private fun updateNearestStore(location: Location) = synchronized(this) {
        val previousJob = updateJob
        CoroutineScope(Dispatchers.IO).launch {
            // The previous calculation is cancelled and awaited so results and cache stop/start
            // calls stay in location order.
            previousJob?.cancelAndJoin()
            sendOnNearestStoreCalcChanged(CalcStatus.STARTED)
            try {
                nearestStore = getNearestStore(location)
                // FINISHED always reaches listeners; the new store only when one was found.
                sendOnNearestStoreCalcChanged(CalcStatus.FINISHED)
                nearestStore?.apply un@{
                    sendOnNearestStoreChanged(this@un)
                }
            } catch (e: Exception) {
                // Listeners that saw STARTED still get FINISHED when the search throws.
                sendOnNearestStoreCalcChanged(CalcStatus.FINISHED)
            }
        }.also { updateJob = it }
    }

    private suspend fun getNearestStore(location: Location): StoreEntity? {
        var cacheStopped = false
        return try {
            val stores = ArrayList(storeDataCache.cache)
            // The id list is copied above so the fold runs over a fixed snapshot. The cache is
            // stopped under "store_db" while stores are resolved and started again once the
            // nearest is picked.
            StoreDataCache_.getInstance_(context).stop("store_db")
            cacheStopped = true
            val store = stores.asSequence().filterNotNull().mapNotNull {
                StoreEntity.findById(it)
            }.fold<StoreEntity, StoreEntity?>(null) { currentMin, storeEntity ->
                storeEntity.updateDistanceToUserPosition(storeEntity, location)
                // This runs for every resolved store, not only the nearest, so the home store's
                // distance reaches the proxy wherever it ranks.
                updateStoreDataCacheProxyIfDistanceToHomeStoreChanged(storeEntity)
                when {
                    // The first store seeds the minimum. An empty cache, or ids that findById
                    // cannot resolve, give null.
                    currentMin == null -> storeEntity
                    // if same distance, keep currentMin cache
                    // else take smaller
                    compareValues(storeEntity.distanceToPosition, currentMin.distanceToPosition) >= 0 -> currentMin
                    else -> storeEntity
                }
            }
            cacheStopped = false
            StoreDataCache_.getInstance_(context).start()
            store
        } catch (e: Exception) {
            if (cacheStopped) {
                StoreDataCache_.getInstance_(context).start()
            }
            null
        }
    }

    private suspend fun sendOnNearestStoreChanged(store: StoreEntity) {
        withContext(Dispatchers.Main) {
            for (currentListener in synchronized(listener) { listener.toList() }) {
                if (isReadyForInvocation(currentListener)) {
                    currentListener.onNearestStoreChange(store)
                }
            }
        }
    }

    private suspend fun sendOnNearestStoreCalcChanged(status: CalcStatus) {
        withContext(Dispatchers.Main) {
            for (currentListener in synchronized(listener) { listener.toList() }) {
                if (isReadyForInvocation(currentListener)) {
                    currentListener.onNearestStoreCalcChange(status)
                }
            }
        }
    }

    private fun updateStoreDataCacheProxyIfDistanceToHomeStoreChanged(storeEntity: StoreEntity) {
        if (storeEntity.storeId == SettingsPersister_.getInstance_(context).homeStoreId) {
            StoreDataCacheProxy.distanceToPosition = storeEntity.distanceToPosition
        }
    }

    companion object {
        private val TAG = StoreLocationProvider::class.java.name
    }
}
