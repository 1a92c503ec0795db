/*
 * Implements ConnectorWrapper on Couchbase Lite, working on the default collection of a database
 * fetched by name from the persistence manager on each call. Documents travel as maps whose "_id"
 * entry carries the document id: upsert strips it before saving and fills in generated ids, while
 * reads and queries add it back. When no database exists for the name, each call ends its ?. chain
 * early and then does nothing, returns null, returns an empty list or returns the input map.
 */
package com.zalrelio.common.cbl.persistence.connector

import android.content.Context
import android.os.Environment
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper

class ConnectorWrapperImpl(val context: Context) : ConnectorWrapper {

    private fun getDatabase(name: String): Database? {
        return CblPersistenceManager_.getInstance_(context).getDatabase(name)
    }

    @AddTrace(name = "application_init_couchbase")
    private fun initCouchbaseLite() {
        val trace = FirebasePerformance.startTrace("application_init_couchbase")
        try {
            // without external storage, the internal files dir is used for both root and scratch
            if (context.getExternalFilesDir(TEMP_DIR_NAME) == null) {
                CouchbaseLite.init(
                    context,
                    COUCHBASE_DEBUG_MODE,
                    context.filesDir,
                    context.filesDir
                )
            } else {
                CouchbaseLite.init(context)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(
                "$TAG Exception: Tmp dir root is null, state of external storage: ${Environment.getExternalStorageState()}"
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        trace.stop()
    }

    init {
        // Runs on every construction, so each new instance calls CouchbaseLite.init again.
        initCouchbaseLite()
    }

    /**
     * For {"type": "user", "age": 3} this yields type = "user" AND age = 3; an empty map returns
     * null, so queryDoc adds no WHERE and matches every document.
     */
    private fun parseExpressions(queryParams: Map<String, Any>): Expression? {
        // joins one equality check per entry with AND
        var expression: Expression? = null
        for (entry in queryParams.entries) {
            val prop = Expression.property(entry.key)
            val next = prop.equalTo(Expression.value(entry.value))
            expression = expression?.and(next) ?: next
        }
        return expression
    }

    /**
     * Reads column 0 as the Meta.id and column 1 as the SelectResult.all() dictionary, matching
     * queryDoc's select; the properties are put after the id, so a stored "_id" property would
     * replace it.
     */
    private fun queryResultToMap(execute: ResultSet): MutableList<MutableMap<String, Any>> {

        val result = mutableListOf<MutableMap<String, Any>>()
        val results = execute.iterator()
        while (results.hasNext()) {
            val item = results.next()
            val map = HashMap<String, Any>()
            item.getString(0)?.let { value -> map["_id"] = value }
            item.getDictionary(1)?.toMap()?.let(map::putAll)
            result.add(map)
        }
        return result
    }

    @Throws(PersistenceException::class)
    override fun deleteDocument(id: String, dbName: String) {
        try {
            // A missing document or database turns the delete into a no-op.
            val oldDoc = getDatabase(dbName)?.defaultCollection?.getDocument(id)
            if (null != oldDoc) {
                getDatabase(dbName)?.defaultCollection?.delete(oldDoc)
            }
        } catch (e: CouchbaseLiteException) {
            throw PersistenceException(e)
        }
    }

    @Throws(CouchbaseLiteException::class)
    override fun getDocument(id: String, dbName: String): MutableMap<String, Any>? {
        return getDatabase(dbName)
            ?.defaultCollection
            ?.getDocument(id)
            ?.toMap()
            ?.also { it["_id"] = id }
    }

    @Throws(CouchbaseLiteException::class)
    override fun getDocuments(
        ids: List<String>,
        dbName: String,
    ): MutableList<MutableMap<String, Any>> {

        // Missing documents are dropped, so the list can be shorter than ids and indexes need not
        // line up; duplicate ids yield duplicate maps.
        return ids.mapNotNull { id -> getDocument(id, dbName) }.toMutableList()

    }

    override fun invokeOnError(errorWrapper: TypeConversionErrorWrapper) {
        // the message is logged to Crashlytics
        FirebaseCrashlytics.getInstance().log("$TAG TypeConversion error: ${errorWrapper.exception}")
    }

    @Throws(PersistenceException::class)
    override fun queryDoc(
        dbName: String,
        queryParams: Map<String, Any>,
        limit: Int?,
        onlyInclude: List<String>?,
    ): List<MutableMap<String, Any>> {
        return try {
            // The limit is applied in memory after every matching row is converted: with 5
            // matches, limit 2 keeps the first two, a negative limit is coerced to 0 and gives an
            // empty list, and null keeps all.
            val query = QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
            (getDatabase(dbName)
                ?.defaultCollection
                ?.let { collection -> query.from(DataSource.collection(collection)) }
                ?.run {
                    val expression = parseExpressions(queryParams)
                    if (expression != null) {
                        this.where(expression)
                    } else {
                        this
                    }
                }
                ?.execute()
                ?.run(::queryResultToMap)
                ?.let { if (limit == null) it else it.take(limit.coerceAtLeast(0)) }
                ?: emptyList())
        } catch (e: CouchbaseLiteException) {
            throw PersistenceException(e)
        }
    }

    @Throws(PersistenceException::class)
    override fun upsertDocument(
        document: MutableMap<String, Any>,
        id: String?,
        dbName: String
    ): MutableMap<String, Any> {
        // With a null id, Couchbase Lite generates one for doc, and it is written into the
        // caller's map under "_id" so the caller can learn it.
        val doc = MutableDocument(id, document)

        try {
            if (id == null) {
                document["_id"] = doc.id
            }
            // Removing "_id" keeps the id out of the stored properties; with no database nothing
            // is saved, yet the map, including any generated id, is still returned.
            getDatabase(dbName)?.defaultCollection?.save(doc.remove("_id"))
        } catch (e: CouchbaseLiteException) {
            throw PersistenceException(e)
        }

        return document
    }

    companion object {
        private val TAG = ConnectorWrapperImpl::class.java.simpleName
        private const val TEMP_DIR_NAME = "CouchbaseLiteTemp"
        private const val COUCHBASE_DEBUG_MODE = false
    }
}
