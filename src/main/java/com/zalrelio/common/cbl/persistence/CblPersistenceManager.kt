package com.zalrelio.common.cbl.persistence

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.DatabaseConfiguration
import com.couchbase.lite.Expression
import com.couchbase.lite.IndexBuilder
import com.couchbase.lite.ListenerToken
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.couchbase.lite.ValueIndexItem
import com.google.android.gms.security.ProviderInstaller
import com.zalrelio.common.cbl.CblSyncProvider
import com.zalrelio.common.cbl.query.TypedQuery
import com.zalrelio.common.cbl.replication.KReplicationConfigurator
import com.zalrelio.common.cbl.replication.Replication
import com.zalrelio.common.cbl.replication.Replication_
import com.zalrelio.common.cbl.query.TypedQueryObject
import com.zalrelio.util.StringUtils
import com.zalrelio.util.jacoco.Generated
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
@Generated
open class CblPersistenceManager {
    @RootContext
    lateinit var context: Context

    private val lockDBs = Collections.synchronizedSet(HashSet<String>())
    private val cachedConnections = Collections.synchronizedMap<String, Database>(
        HashMap()
    )
    private val liveQueriesDbNameMap = Collections.synchronizedMap<Query, String>(
        HashMap()
    )
    private val changeListenerQueryMap = ConcurrentHashMap<QueryChangeListener, Query>()
    private val queryChangeWrapperMap = Collections.synchronizedMap<QueryChangeListener, QueryChangeListener>(
        HashMap()
    )
    private val queryChangeListeners = Collections.synchronizedMap<Query, ListenerToken>(
        HashMap()
    )
    private val ioExecutor: Executor = Dispatchers.IO.asExecutor()

    @Throws(CouchbaseLiteException::class)
    fun executeQuery(creator: KQueryCreator, dbName: String): ResultSet? =
        creator.createQuery(getDatabase(dbName))?.execute()

    @Throws(CouchbaseLiteException::class)
    fun <T> executeQuery(
        query: TypedQuery, typedQueryObject: TypedQueryObject<T>,
        dbName: String
    ): List<T> =
        executeQuery(object : KQueryCreator {
            override fun createQuery(db: Database?): Query? = db?.let {
                val selectExprs = typedQueryObject.getSelectionParams()
                val from = QueryBuilder.select(*selectExprs).from(DataSource.collection(db.defaultCollection))
                query.condition(from)
            }
        }, dbName).let {
            mutableListOf<T>().apply {
                it?.forEach {
                    add(typedQueryObject.mapToObject(it))
                }
            }
        }

    @Throws(CouchbaseLiteException::class)
    suspend fun createLiveQuery(
        creator: KQueryCreator,
        dbName: String,
        queryChangeListener: QueryChangeListener
    ): ResultSet? {
        val db = if (!TextUtils.isEmpty(dbName)) {
            getDatabase(dbName)
        } else {
            null
        }

        if (queryChangeWrapperMap.containsKey(queryChangeListener) || db == null || StringUtils.isBlank(db.path)) {
            return null
        }
        val query = creator.createQuery(db) ?: return null
        liveQueriesDbNameMap[query] = dbName
        // changes are not forwarded while the database is locked
        val listener = QueryChangeListener { queryChange ->
            if (!lockDBs.contains(dbName)) {
                queryChangeListener.changed(queryChange)
            }
        }
        val queryChangeListenerObj = query.addChangeListener(ioExecutor, listener)
        queryChangeListeners[query] = queryChangeListenerObj
        changeListenerQueryMap[listener] = query
        queryChangeWrapperMap[queryChangeListener] = listener
        return withContext(ioExecutor.asCoroutineDispatcher()) {
            query.execute()
        }
    }

    @Throws(CouchbaseLiteException::class)
    fun createQuery(creator: KQueryCreator, dbName: String): Query? =
        creator.createQuery(getDatabase(dbName))

    @Throws(CouchbaseLiteException::class)
    suspend fun deleteDocumentById(id: String, dbName: String) {
        val db = getDatabase(dbName)
        db?.let {
            db.defaultCollection.getDocument(id)?.apply {
                db.defaultCollection.delete(this)
            }
        }
    }

    fun findDocumentById(id: String, dbName: String): Map<String, Any?>? =
        try {
            val map: MutableMap<String, Any?>? = getDatabase(dbName)?.defaultCollection?.getDocument(id)?.toMap()
            map?.put("_id", id)
            map
        } catch (e: RuntimeException) {
            e.localizedMessage
            null
        }

    @Synchronized
    fun getDatabase(name: String): Database? {
        val cached = cachedConnections[name]
        if (cached != null) {
            return cached
        }
        val dbConfig = DatabaseConfiguration()
        val retrieved: Database = try {
            Database(name, dbConfig)
        } catch (e: Exception) {
            return null
        }
        return try {
            retrieved.defaultCollection.createIndex(
                "TypeIndex",
                IndexBuilder.valueIndex(ValueIndexItem.property("type"))
            )
            cachedConnections[name] = retrieved
            retrieved
        } catch (e: Exception) {
            cachedConnections[name] = retrieved
            retrieved
        }
    }

    @AfterInject
    protected fun init() {
        CoroutineScope(Dispatchers.Main).launch {
            ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                }

                override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                }
            })
        }
    }

    fun purgeDocumentById(documentId: String, dbName: String): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getDatabase(dbName)?.defaultCollection?.purge(documentId)
                Log.d(TAG, "document purged")
            } catch (e: CouchbaseLiteException) {
                // the document stays when purging fails
            }
        }

    fun removeDatabase(name: String): Job =
        CoroutineScope(Dispatchers.IO).launch {
            removeAllDocuments(name)
            removeLiveQueries(name)
            try {
                // closed, not only dropped, so the next getDatabase does not open a second handle
                cachedConnections.remove(name)?.close()
            } catch (e: CouchbaseLiteException) {
                Log.e(TAG, "failed to close the database", e)
            }
        }

    /**
     * A replication of the configurator's local database, not yet started.
     */
    @Throws(CouchbaseLiteException::class)
    fun createReplication(configurator: KReplicationConfigurator): Replication {
        val database = configurator.localDbName?.let { getDatabase(it) }
            ?: throw CouchbaseLiteException("database ${configurator.localDbName} can not be opened")
        return Replication_.getInstance_(context).apply { init(database, configurator) }
    }

    /**
     * Removes the database as removeDatabase(name) does, then tells the listener that it is closed.
     */
    fun removeDatabase(name: String, listener: CblSyncProvider.DatabaseClosedListener?): Job =
        CoroutineScope(Dispatchers.IO).launch {
            removeDatabase(name).join()
            listener?.onClosed()
        }

    @Throws(CouchbaseLiteException::class)
    suspend fun removeDocumentsByType(dbName: String, type: String?) {
        val resultSet = executeQuery(object : KQueryCreator {
            override fun createQuery(db: Database?): Query? = db?.let {
                QueryBuilder
                    .select(SelectResult.expression(Meta.id))
                    .from(DataSource.collection(db.defaultCollection))
                    .where(
                        Expression.property("type")
                            .equalTo(Expression.string(type))
                    )
            }
        }, dbName)
        val database = getDatabase(dbName)
        resultSet?.forEach {
            val docId = it.getString(0) ?: return@forEach
            val document = database?.defaultCollection?.getDocument(docId) ?: return@forEach
            database?.defaultCollection?.delete(document)
        }
    }

    fun removeLiveQuery(changeListener: List<QueryChangeListener>) {
        for (queryChange in changeListener) {
            val wrappedListener = queryChangeWrapperMap.remove(queryChange)
            wrappedListener?.let {
                val query = changeListenerQueryMap.remove(wrappedListener)
                liveQueriesDbNameMap.remove(query)
                queryChangeListeners.remove(query)?.remove()
            }
        }
    }

    fun stopLiveQuery(dbName: String) {
        removeLiveQueries(dbName)
    }

    private fun isDataBaseOpen(database: Database) =
        !database.path.isNullOrBlank()

    private fun removeAllDocuments(dbName: String) {
        val db = getDatabase(dbName)
        if (db != null && isDataBaseOpen(db)) {
            try {
                QueryBuilder.select(SelectResult.expression(Meta.id))
                    .from(DataSource.collection(db.defaultCollection)).apply {
                        execute().forEach {
                            val docId = it.getString(0) ?: return@forEach
                            db.defaultCollection.getDocument(docId)?.let {
                                db.defaultCollection.delete(it)
                            }
                        }
                    }
            } catch (e: CouchbaseLiteException) {
                // documents that could not be removed stay in the database
            }
        }
    }

    private fun removeLiveQueries(name: String) {
        val removableListeners = ArrayList<QueryChangeListener>()
        val listeners = HashSet(changeListenerQueryMap.keys)
        for (listener in listeners) {
            if (liveQueriesDbNameMap[changeListenerQueryMap[listener]] == name) {
                for (wrapper in HashSet(queryChangeWrapperMap.keys)) {
                    if (queryChangeWrapperMap[wrapper] == listener) removableListeners.add(wrapper)
                }
            }
        }
        removeLiveQuery(removableListeners)
    }

    companion object {
        private val TAG = CblPersistenceManager::class.java.name
    }
}
