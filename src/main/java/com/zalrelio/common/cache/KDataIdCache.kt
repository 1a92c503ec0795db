/*
 * Keeps a list of document ids taken from a Couchbase Lite live query, and tells registered
 * listeners each time that list is refreshed. start launches an IO coroutine that builds the query
 * from createQuery and the subclass's createWhere, and registers this object as the change
 * listener. The first result set is handled right away; later ones arrive through changed on the
 * main dispatcher. onChanged replaces the whole cache and posts onCacheChanged to every ready
 * notification. Subclasses supply the filter and database name, and may select extra columns,
 * which they read in mapAdditionalSelectionResult.
 */
package com.zalrelio.common.cache

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.From
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.QueryChange
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.Result
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.util.isReadyForInvocation
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
abstract class KDataIdCache : QueryChangeListener {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var cblPersistenceManager: CblPersistenceManager

    // weakly held, so registered notifications do not leak
    private val notifications: MutableSet<CacheNotification> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<CacheNotification, Boolean>()))

    open val cache: CopyOnWriteArrayList<String?> = CopyOnWriteArrayList()

    private var executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Each change opens a new main-dispatcher coroutine, so result processing and the cache swap
     * run on the main thread.
     */
    override fun changed(change: QueryChange) {
        CoroutineScope(Dispatchers.Main).launch { onChanged(change.getResults()) }
    }

    private fun createLiveQuery(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                // Passing this object as the listener sends later result changes to changed, and
                // the returned value is treated as the first result set. Only
                // CouchbaseLiteException is caught and recorded.
                val query = cblPersistenceManager.createLiveQuery(createQuery(), getDBName(), this@KDataIdCache)
                onChanged(query)
            } catch (e: CouchbaseLiteException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    open suspend fun onChanged(results: ResultSet?) {
        if (results == null) return

        // The 10 is only an initial capacity hint. Null ids from parse are kept in the list.
        val ids: MutableList<String?> = ArrayList(10)
        for (item in results) {
            val id = parse(item)
            ids.add(id)
        }

        // An empty result also replaces the previous ids and notifies.

        synchronized(cache) { cache.clear(); cache.addAll(ids) }

        // Only notifications that pass isReadyForInvocation are called, each through its own post
        // to the main looper, so callbacks run after this pass has finished.
        for (notification in notifications) {
            if (notification.isReadyForInvocation())
                Handler(Looper.getMainLooper()).post { notification.onCacheChanged() }
        }
    }

    /**
     * Registration is queued on the single-thread executor, but onCacheChanged runs at once on the
     * caller's thread, so a new listener sees the current cache right away.
     */
    open fun addNotification(dataNotification: CacheNotification) {
        executorService.execute { notifications.add(dataNotification) }
        dataNotification.onCacheChanged()
    }

    /**
     * Removal goes through the same single-thread executor, so it runs after any add that was
     * queued before it.
     */
    open fun removeNotification(dataNotification: CacheNotification) {
        executorService.execute { notifications.remove(dataNotification) }
    }

    open fun start() {
        createLiveQuery()
    }

    open fun stop(dbName: String) {
        cblPersistenceManager.stopLiveQuery(dbName)
    }

    /**
     * Extra columns are mapped before the id is read. Column 0 is always Meta.id because
     * createQuery puts it first.
     */
    private fun parse(item: Result): String? {
        mapAdditionalSelectionResult(item)
        return item.getString(0)
    }

    /**
     * These columns follow the id, so subclasses read them from index 1 onward.
     */
    open fun createAdditionalSelectionParams(): MutableList<SelectResult> {
        return ArrayList<SelectResult>()
    }

    open fun mapAdditionalSelectionResult(result: Result) {
        //do nothing
    }

    open fun createQuery(): KQueryCreator {
        return object : KQueryCreator {
            /**
             * A null database gives a null query instead of throwing.
             */
            override fun createQuery(database: Database?): Query? {
                val selection: MutableList<SelectResult> = ArrayList<SelectResult>()
                selection.add(SelectResult.expression(Meta.id))
                selection.addAll(createAdditionalSelectionParams())

                if (database != null) {
                    val builder: From = QueryBuilder.select(*selection.toTypedArray<SelectResult>())
                        .from(DataSource.collection(database.getDefaultCollection()))
                    return createWhere(builder)
                }

                return null
            }
        }
    }

    abstract fun createWhere(from: From): Query?

    abstract fun getDBName(): String

    companion object {
        private val TAG: String = KDataIdCache::class.java.getSimpleName()
    }
}
