/*
 * Base for reading Couchbase Lite query results as DTOs: subclasses supply the query creator, the
 * database name and a mapping from a document map to a DTO. Results come as a one-shot list
 * (execute), as a Flow that follows query changes (executeAsFlow), by id (findById), or through a
 * live query opened by start that pushes each result set to queryDataChangeCallback. stop removes
 * that live query's listener, and reset runs stop then start. Exceptions are sent to the
 * callback's onError and replaced by an empty list.
 */
package com.zalrelio.common.cbl.persistence

import android.os.Handler
import android.os.Looper
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.ResultSet
import com.couchbase.lite.queryChangeFlow
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
abstract class CblBaseFetcher<DTO> {
    @Bean
    lateinit var cblPersistenceManager : CblPersistenceManager

    /**
     * Gets live-query results and errors, and is called only when isReadyForInvocation passes.
     */
    var queryDataChangeCallback: QueryDataChangeCallback<DTO>? = null

    /**
     * A single listener instance is kept so that stop can remove the same object that start
     * registered.
     */
    private val queryChangeListener = QueryChangeListener { change ->
        notifyQueryResultChanged(convertToDto(change.results))
    }

    protected abstract fun mapDocumentToDto(document: Map<String, Any?>): DTO

    protected abstract val queryCreator: KQueryCreator

    protected abstract val databaseName: String

    suspend fun execute(creator: KQueryCreator = queryCreator): List<DTO> {
        return try {
            convertToDto(cblPersistenceManager.executeQuery(creator, databaseName))
        } catch (e: Exception) {
            onError(e)
            // The caller gets an empty list instead of the exception.
            ArrayList()
        }
    }

    private fun notifyQueryResultChanged(result: Collection<DTO>) {
        // Posting to the main looper makes the callback run on the main thread, even when the
        // result comes from the Dispatchers.IO work in start.
        Handler(Looper.getMainLooper()).post {
            if (queryDataChangeCallback.isReadyForInvocation()) queryDataChangeCallback?.onQueryResultChanged(result)
        }
    }

        private fun onError(e: Exception) {
            if (queryDataChangeCallback.isReadyForInvocation()) queryDataChangeCallback?.onError(e)
        }

        protected open fun convertToDto(resultSet: ResultSet?): List<DTO> {
            val toReturn: MutableList<DTO> = ArrayList()
            // A row is skipped when column 0 is not a dictionary; the column 1 id is written under
            // _id and replaces any _id already in the map.
            resultSet?.iterator()?.forEach { result ->
                // column 0 holds the document, column 1 its id
                result.getDictionary(0)?.toMap()?.apply {
                            put("_id", result.getString(1))
                        }
                        ?.let { mapDocumentToDto(it) }
                        ?.let { toReturn.add(it) }
                }
            return toReturn
        }

    fun executeAsFlow(): Flow<List<DTO>> {
        return try {
            // When createQuery returns null, a flow holding one empty list is returned instead.
            cblPersistenceManager.createQuery(queryCreator, databaseName)?.let { query ->
                val toReturn = query
                    .queryChangeFlow()
                    .map { convertToDto(it.results) }
                query.execute()
                toReturn

            } ?: flowOf(emptyList())
        } catch (e: Exception) {
            onError(e)
            flowOf(emptyList())
        }
    }

    /**
     * Returns null for a null id or when no document is found.
     */
    fun findById(id: String?) = id?.let {
        cblPersistenceManager.findDocumentById(it, databaseName)?.let { document ->
            mapDocumentToDto(document)
        }
    }

    interface QueryDataChangeCallback<DTO> {
        fun onQueryResultChanged(queryResult: Collection<DTO>?)
        fun onError(e: Exception)
    }

    fun reset() {
        stop()
        start()
    }

    /**
     * Each call launches in a new scope, and the returned Job is the only handle to it; the first
     * result set goes through the same main-thread path as later changes.
     */
    fun start(): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            val result = cblPersistenceManager.createLiveQuery(queryCreator, databaseName, queryChangeListener)
            notifyQueryResultChanged(convertToDto(result))
        }  catch (e: Exception) {
            onError(e)
        }
    }

    fun stop() {
        cblPersistenceManager.removeLiveQuery(listOf(queryChangeListener))
    }

}
