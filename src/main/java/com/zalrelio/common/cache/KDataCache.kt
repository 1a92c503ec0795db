/*
 * Keeps a list filled by a suspending loader and tells listeners when it changes.
 * updateCacheWithMapping runs the loader on a single-thread executor, swaps in non-null results
 * and notifies listeners on the main thread. getCache serves a copy once data is loaded.
 */
package com.zalrelio.common.cache

import com.zalrelio.common.executeWithExecutorOnIODispatcher
import com.zalrelio.util.isReadyForInvocation

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.androidannotations.annotations.EBean

@EBean
abstract class KDataCache<DTO> {

	/**
	 * The keys are weak, so a listener that nothing else references drops out without a call to
	 * removeNotification.
	 */
	private val notifications = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<CacheNotification, Boolean>()))
	protected val cache = CopyOnWriteArrayList<DTO>()
	protected var isInitialised: Boolean = false
	private val executorService = Executors.newSingleThreadExecutor()
	private var dataInvoker: (suspend () -> List<DTO>?)? = null

	open suspend fun getCache(): List<DTO> {
		// Serve a copy of the cached data once it has been loaded, otherwise load it directly
		if (isInitialised) {
			return CopyOnWriteArrayList<DTO>(cache)
		}
		// Before the first non-null load, each call runs the latest loader again and does not
		// store its result.
		dataInvoker?.let { invoke ->
			return invoke() ?: emptyList()
		}
		return emptyList()
	}

	private suspend fun sendNotification() {
		withContext(Dispatchers.Main) {
			// Empty new data notifies too, so listeners drop what was removed.
			notifications.forEach { if (it.isReadyForInvocation()) it.onCacheChanged() }
		}
	}

	open fun addNotification(dataNotification: CacheNotification) {
		executorService.execute { notifications.add(dataNotification) }
		// The listener is called right away and does not wait for the queued add.
		if (dataNotification.isReadyForInvocation()) {
			dataNotification.onCacheChanged()
		}
	}

	open fun removeNotification(dataNotification: CacheNotification) {
		executorService.execute { notifications.remove(dataNotification) }
	}

	protected open fun updateCacheWithMapping(mapDataInvoker: suspend () -> List<DTO>?) {
		dataInvoker = mapDataInvoker
		executorService.executeWithExecutorOnIODispatcher {
			// A null result leaves the cache and isInitialised unchanged and sends no
			// notification.
			mapDataInvoker()?.let { newData ->
				isInitialised = true
				cache.clear()
				cache.addAll(newData)
				sendNotification()
			}
		}
	}
}
