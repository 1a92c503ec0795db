/*
 * Implements PersistenceConfig.Connector directly on Couchbase Lite, with the same document
 * handling as ConnectorWrapperImpl: each call looks up the named database through the persistence
 * manager and works on its default collection. It does not initialize Couchbase Lite itself, and
 * conversion errors go to the Android log. Documents move as maps carrying their id under "_id". A
 * missing database makes a call do nothing or return null, an empty list or the input map.
 */
package com.zalrelio.common.cbl.persistence.connector

import android.content.Context
import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper

class Couchbase2ConnectorWrapper(val context: Context) : PersistenceConfig.Connector {

    private fun getDatabase(name: String): Database? {
        return CblPersistenceManager_.getInstance_(context).getDatabase(name)
    }

    /**
     * For {"type": "user"} this becomes type = "user"; two entries are joined with AND; an empty
     * map returns null, and queryDoc then filters nothing.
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
     * Column indexes follow queryDoc's select: 0 is Meta.id and 1 is the properties dictionary;
     * properties are merged after the id, so a stored "_id" would win.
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
            // Deleting an absent document, or deleting from an absent database, does nothing.
            val oldDoc = getDatabase(dbName)?.defaultCollection?.getDocument(id)
            if (null != oldDoc) {
                getDatabase(dbName)?.defaultCollection?.delete(oldDoc)
            }
        } catch (e: CouchbaseLiteException) {
            throw PersistenceException(e)
        }
    }

    override fun getDocument(
        id: String,
        dbName: String,
        onlyInclude: List<String>?,
    ): MutableMap<String, Any>? {
        // Adds "_id" so a single read matches the shape of query rows; the result is null if the
        // document or the database is missing.
        return getDatabase(dbName)
            ?.defaultCollection
            ?.getDocument(id)
            ?.toMap()
            ?.also { map ->
                map["_id"] = id

            }
    }

    override fun getDocuments(
        ids: List<String>,
        dbName: String,
        onlyInclude: List<String>?,
    ): MutableList<MutableMap<String, Any>> {

        // Absent documents are skipped, so there may be fewer results than ids and they need not
        // line up with them.
        return ids.mapNotNull { id -> getDocument(id, dbName) }.toMutableList()

    }

    override fun invokeOnError(errorWrapper: TypeConversionErrorWrapper) {
        // the message is logged as an error
        Log.e(TAG, "TypeConversion error: ${errorWrapper.exception}")
    }


    @Throws(PersistenceException::class)
    override fun queryDoc(
        dbName: String,
        queryParams: Map<String, Any>,
        limit: Int?,
        onlyInclude: List<String>?,
    ): List<MutableMap<String, Any>> {
        return try {
            // The limit is applied after all matches are converted: a limit of 0 or below returns
            // an empty list, limit 3 with 10 matches keeps the first three, and null keeps all.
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
        dbName: String,
    ): MutableMap<String, Any> {
        val doc = MutableDocument(id, document)

        try {
            // For a null id, the id Couchbase Lite generated for doc is written into the caller's
            // map, and "_id" is removed from doc before saving so it is not stored as a property.
            if (id == null) {
                document["_id"] = doc.id
            }
            getDatabase(dbName)?.defaultCollection?.save(doc.remove("_id"))
        } catch (e: CouchbaseLiteException) {
            throw PersistenceException(e)
        }

        return document
    }

    companion object {
        private val TAG = Couchbase2ConnectorWrapper::class.java.simpleName
    }
}
