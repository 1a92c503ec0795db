/*
 * Runs registered SyncService workers in the background and reports each run's progress to
 * listeners registered for that worker's class. Workers are kept by serviceIdentifier. init
 * registers an OfferSyncService, attaches this object to the process lifecycle, and schedules a
 * repeating check that passes every worker whose condition needs a sync to sync. Each run is
 * tracked by class name in syncStates, so one class never runs twice at once, and its Job is kept
 * in jobs so lifecycle stop and start can cancel or start it. Listener callbacks arrive on the
 * main thread and only for listeners whose lifecycle is at least STARTED.
 */
package com.zalrelio.common.sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.common.executeWithExecutorOnIODispatcher
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.Delegate
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.scheduleWithFixedDelay
import com.zalrelio.common.sync.service.OfferSyncService
import com.zalrelio.common.sync.service.SyncService
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * [SyncManager] has the responsibility to sync data always if a [SyncService]
 * is ready to sync.
 *
 */
@EBean(scope = EBean.Scope.Singleton)
class SyncManager : DefaultLifecycleObserver {
    /**
     * Receives the progress of one worker class; each callback fires on the main thread and only
     * while lifeCycle is at least STARTED.
     */
    interface SyncListener {
        val lifeCycle: Lifecycle
        fun onSyncStart()
        fun onSyncNotNeeded()
        fun onFinished()
        fun onFailed()
    }

    companion object {
        /**
         * Passed with TIME_PERIOD to scheduleWithFixedDelay in init, as the first delay and the
         * gap between checks.
         */
        private const val INITIAL_DELAY: Long = 5
        private const val TIME_PERIOD: Long = 60
        internal val TAG = SyncManager::class.simpleName
    }

    @RootContext
    protected lateinit var context: Context
    @Bean
    protected lateinit var coreFacade: CoreFacade
    private var scheduledExecution: ScheduledFuture<Unit>? = null

    /**
     * addSyncService keeps the first worker per key, while init replaces the OfferSyncService
     * entry.
     */
    private var syncWorker = HashMap<String, SyncService>()
    /**
     * Class names of workers whose sync function is running; a name is added before the run and
     * removed in finally, so a failed run frees it.
     */
    internal val syncStates = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<String, Boolean>()))
    /**
     * Maps each listener to the class name of the worker it follows; weak keys let a listener be
     * collected without removeListener, and every access holds the map's lock.
     */
    private val syncListeners: MutableMap<SyncListener, String> = WeakHashMap()

    private var scheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Completed jobs are pruned on each new sync; all access synchronizes on the list.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Starts the given sync workers
     * @param syncWorker [SyncService] that should handle the sync
     */
    fun <T : SyncService> sync(vararg syncWorker: T) {
        sync(false, *syncWorker)
    }

    /**
     * Starts the given sync workers that are not already running
     * @param forceDelete Runs the sync even if the worker's condition says it is not needed
     * @param syncWorker [SyncService] that should handle the sync
     */
    private fun <T : SyncService> sync(
            forceDelete: Boolean, vararg syncWorker: T
    ) = syncWorker.filter { !isServiceRunning(it::class.java) }.forEach { service ->
        val name = service::class.java.name

        // The running-check filter runs on the calling thread, so two calls can both pass it; the
        // add on syncStates below rejects the second run.
        val job = executor.executeWithExecutorOnIODispatcher {
            // Example: condition false, service.forceDelete false and forceDelete false gives
            // onSyncNotNeeded and no run; if any one of the three differs, the sync runs.
            if (!service.condition.syncNeeded(context!!) && !service.forceDelete && !forceDelete) {
                notifySyncNotNeeded(name)
                return@executeWithExecutorOnIODispatcher
            }

            if (!syncStates.add(name)) return@executeWithExecutorOnIODispatcher
            notifyStart(name)

            try {
                service.getSyncFunction(context!!)()
                notifyFinished(name)
            } catch (e: Exception) {
                // Any Exception from the sync function becomes onFailed and is not rethrown.
                notifyFailed(name)
            } finally {
                syncStates.remove(name)
            }

        }

        synchronized(jobs) {
            jobs.removeAll { it.isCompleted }
            jobs.add(job)
        }
    }

    @Suppress("unused")
    fun <T : SyncService> addListener(listener: SyncListener, worker: KClass<T>) = addListener(listener, worker.java)

    /**
     * Registration is queued on the single-thread executor, so it may not be in place when this
     * returns; a listener follows one worker, and a later call replaces it.
     */
    fun <T : SyncService> addListener(listener: SyncListener, worker: Class<T>) {
        executor.execute {
            synchronized(syncListeners) { syncListeners[listener] = worker.name }
        }
    }

    private fun isLifecycleStateSatisfied(lifecycle: Lifecycle): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun <T : SyncService> isServiceRunning(serviceClass: Class<T>) = syncStates.contains(serviceClass.name)

    private fun notify(workerName: String, predicate: SyncListener.() -> Unit) = synchronized(syncListeners) { syncListeners.forEach { (listener, name) ->
        if (name == workerName) listener.predicate()
    } }

    /**
     * A listener whose lifecycle is below STARTED at this moment misses this event for good.
     */
    internal suspend fun notifyFailed(workerName: String) = withContext(Dispatchers.Main) {
        notify(workerName) {if (isLifecycleStateSatisfied(lifeCycle)) { onFailed() }}
    }

    internal suspend fun notifyFinished(workerName: String) = withContext(Dispatchers.Main) {
        notify(workerName) {if (isLifecycleStateSatisfied(lifeCycle)) { onFinished() }}
    }

    internal suspend fun notifyStart(workerName: String) = withContext(Dispatchers.Main) {
         notify(workerName) {if (isLifecycleStateSatisfied(lifeCycle)) { onSyncStart() }}
    }

    internal suspend fun notifySyncNotNeeded(workerName: String) = withContext(Dispatchers.Main) {
         notify(workerName) {if (isLifecycleStateSatisfied(lifeCycle)) { onSyncNotNeeded() }}
    }

    fun addSyncService(vararg syncService: SyncService) {
        syncService.forEach { syncWorker.putIfAbsent(it.serviceIdentifier, it) }
    }

    /**
     * Stopping then starting on the process owner cancels every tracked job and detaches from
     * listener lifecycles; the forced run then ignores each worker's condition, skipping workers
     * that opt out and classes still in syncStates.
     */
    fun forceSync() {
        onStop(ProcessLifecycleOwner.get())
        onStart(ProcessLifecycleOwner.get())
        sync(true, *syncWorker.values.filter { !it.optOutSyncForce }.toTypedArray())
    }

    fun init() {
        // Calls the country config off the main thread; the result is discarded.
        CoroutineScope(Dispatchers.Default).launch {
            coreFacade.countryConfigCall?.get()?.invoke() as CountryConfigResultEntity?
        }

        // Lifecycle observers must be added on the main thread, so this is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }

        val service = OfferSyncService(false, context)
        syncWorker[service.serviceIdentifier] = service

        synchronized(syncListeners) { syncListeners.keys.toList() }.forEach {
            it.lifeCycle.addObserver(this)
        }

        // Cancelling without interrupt removes a schedule from an earlier init, so repeated init
        // leaves one periodic check.
        scheduledExecution?.cancel(false)
        scheduledExecution = scheduledExecutorService.scheduleWithFixedDelay(INITIAL_DELAY, TIME_PERIOD) {
            syncWorker.entries.forEach {
                // sync checks the condition again when the task runs.
                if (it.value.condition.syncNeeded(context)) {
                    sync(it.value)
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Job.start only affects a job not yet started; running, finished or cancelled jobs are
        // unchanged.
        synchronized(jobs) { jobs.toList() }.forEach { it.start() }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Snapshots are taken under the lock so cancelling and observer removal run without
        // holding it.
        synchronized(jobs) { jobs.toList() }.forEach {
            it.cancel()
        }

        synchronized(syncListeners) { syncListeners.keys.toList() }.forEach {
            it.lifeCycle.removeObserver(this)
        }
    }

    fun removeListener(listener: SyncListener) {
        executor.execute {
            synchronized(syncListeners) {
                syncListeners.remove(listener)
            }
        }
    }
}
