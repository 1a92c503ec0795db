/*
 * Serves the binder's document calls from named Couchbase Lite databases, converting between plain
 * maps and documents. Every read puts the document id under "_id", and every save strips that key
 * from the body, so the id lives only as the document key. queryDoc turns an equality map into a
 * where clause and flattens each row through queryResultToMap. Conversions for Int, Double and
 * WeekDay are registered once and handed to the binder.
 */
package com.zalrelio.common.cbl.persistence

import android.content.Context
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.TypeConversion
import java.util.HashMap
import kotlin.reflect.KClass
import com.zalrelio.common.model.WeekDay

/**
 * Bridges the binder's document operations onto Couchbase Lite, wrapping CouchbaseLiteException in
 * CoachBinderException.
 */
class Couchbase2ConnectorWrapper (val context: Context) : PersistenceConfig.Connector {

    /**
     * This is filled in init and only read afterwards; getTypeConversions hands out a copy.
     */
    private val _typeConversions: HashMap<KClass<*>, TypeConversion> = HashMap()

    init {
        _typeConversions[Int::class] = IntTypeConversion()
        _typeConversions[Double::class] = DoubleTypeConversion()
        _typeConversions[WeekDay::class] = WeekDayTypeConversion()
    }

    // A blank name falls back to the default shopping database
    private fun getDatabase(name: String): Database? {
        val dbName = if (name.isBlank()) "klapp_shopping_db" else name
        return CblPersistenceManager_.getInstance_(context).getDatabase(dbName)
    }

    /**
     * Each entry becomes one equality test, and the tests are joined with AND. For example,
     * {type=list, owner=a} gives type = "list" AND owner = "a". An empty map gives null, which
     * means no filter.
     */
    private fun parseExpressions(queryParams: Map<String, Any?>): Expression? {
        var exp: Expression? = null
        queryParams.forEach {
            val condition = Expression.property(it.key).equalTo(Expression.value(it.value))
            exp = exp?.and(condition) ?: condition
        }
        return exp
    }

    private fun queryResultToMap(resultSet: ResultSet): MutableList<Map<String?, Any?>> {
        val res = mutableListOf<Map<String?, Any?>>()
        for (result in resultSet) {
            val map: HashMap<String?, Any?> = HashMap()
            // Column 0 is Meta.id and column 1 is the SelectResult.all() body, matching the select
            // order in queryDoc; changing one side breaks the other.
            val id = result.getString(0)
            id?.let {
                map["_id"] = id
            }

            val dictMap = result.getDictionary(1)?.toMap()
            dictMap?.let {
                map.putAll(dictMap)
            }
            res.add(map)
        }

        return res
    }

    @Throws(CoachBinderException::class)
    override fun deleteDocument(id: String, dbName: String) {
        try {
            // A missing document makes this a no-op rather than an error.
            val document = getDatabase(dbName)?.getDocument(id)
            document?.let {
                getDatabase(dbName)?.delete(document)
            }
        } catch (cblException: CouchbaseLiteException) {
            throw CoachBinderException(cblException)
        }
    }

    override fun getDocument(id: String, dbName: String, onlyInclude: List<String>?): MutableMap<String, Any?>? {
        val doc = getDatabase(dbName)?.getDocument(id)
        val result = doc?.toMap()
        // The result is null when the database or document is missing; otherwise it is the body
        // plus the given id under _id.
        result?.put("_id", id)
        return result
    }

    /**
     * Ids with no document are skipped, so the result can be shorter than ids and its positions
     * need not match theirs.
     */
    override fun getDocuments(ids: MutableList<String>, dbName: String, onlyInclude: MutableList<String>?): MutableList<MutableMap<String, Any?>> {
        return mutableListOf<MutableMap<String, Any?>>().apply {
            for (id in ids) {
                getDocument(id, dbName)?.let {
                    add(it)
                }
            }
        }
    }

    @Throws(CoachBinderException::class)
    fun queryDoc(dbName: String, queryParams: Map<String, Any?>, limit: Int?, onlyInclude: List<String>?): List<Map<String?, Any?>> {
        try {
            val query = QueryBuilder
                .select(SelectResult.expression(Meta.id), SelectResult.all())
                .from(getDatabase(dbName)?.let { DataSource.database(it) } ?: return emptyList())
            val where = parseExpressions(queryParams)?.let {
                query.where(it)
            }
            val result = queryResultToMap((where ?: query).execute())
            // The limit is applied in memory after the full query runs. A negative limit is
            // clamped to 0, so -3 returns an empty list.
            return if (limit == null) result else result.take(limit.coerceAtLeast(0))
        } catch (cblException: CouchbaseLiteException) {
            throw CoachBinderException(cblException)
        }
    }

    @Throws(CoachBinderException::class)
    override fun upsertDocument(document: MutableMap<String, Any?>, id: String?, dbName: String): MutableMap<String, Any?> {
        val doc = MutableDocument(id, document)
        return try {
            // For a null id, MutableDocument generates one, which is written back into the
            // caller's map so the returned map carries it.
            if (id == null) {
                document["_id"] = doc.id
            }
            // _id is removed from the stored body because the id is already the document's key.
            getDatabase(dbName)?.save(doc.remove("_id"))
            document
        } catch (cblException: CouchbaseLiteException) {
            throw CoachBinderException(cblException)
        }
    }

    override fun getTypeConversions(): Map<KClass<*>, TypeConversion> {
        // This returns a copy, so callers cannot change the registry.
        return _typeConversions.toMap()
    }
}
