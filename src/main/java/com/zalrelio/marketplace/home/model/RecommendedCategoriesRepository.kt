/*
 * Keeps a shared list of recommended category ids that follows the customer's history. On
 * construction it collects history events in the external scope. Each batch is mapped to a
 * request, fetched, mapped back to ids, trimmed to MAX_CATEGORIES and published through ids. A
 * failed step publishes nothing, so the previous list stays.
 */
package com.zalrelio.marketplace.home.model

import android.content.Context
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryRepository
import com.zalrelio.marketplace.home.network.RecommendedCategoriesFetcher
import com.zalrelio.marketplace.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class RecommendedCategoriesRepository(
    val history: CustomerHistoryRepository,
    val fetchCategories: RecommendedCategoriesFetcher,
    val mapper: RecommendedCategoriesDtoMapper,
    val externalScope: CoroutineScope = ScopeProvider.applicationScope
) {

    /**
     * Starts empty, so collectors see an empty list until the first successful fetch.
     */
    private val _ids = MutableStateFlow<List<String>>(listOf())
    val ids: StateFlow<List<String>> = _ids

    init {
        // Refresh the recommendations whenever the customer history changes
        externalScope.launch {
            // Each emitted event list triggers one fetch, and the next list is handled only after
            // that fetch returns.
            history.customerHistoryEvents.collect { events ->
                getRecommendedCategoryIdsFromNetwork(
                    events,
                    MAX_CATEGORIES
                )
            }
        }
    }

    private suspend fun getRecommendedCategoryIdsFromNetwork(
        events: List<CustomerHistoryEvent>,
        limit: Int
    ): Result<List<String>> {
        return runCatching {
            val request = mapper.toRequestBody(events)
            // getOrThrow rethrows a fetch failure so runCatching turns it into a failed Result.
            val response = fetchCategories(request).getOrThrow()
            mapper.toDomain(response)
        }.mapCatching {
            // Twelve returned ids become the first nine; a failed Result skips this step and the
            // emit below.
            it.take(limit)
        }.also { result ->
            result.getOrNull()?.let { ids -> externalScope.launch { _ids.emit(ids) } }
        }
    }

    companion object {
        @Volatile
        private var instance: RecommendedCategoriesRepository? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * two repositories.
         */
        fun getInstance(context: Context): RecommendedCategoriesRepository =
            instance ?: synchronized(this) {
                instance ?: let {
                    RecommendedCategoriesRepository(
                        CustomerHistoryRepository.getInstance(context.applicationContext),
                        RecommendedCategoriesFetcher(context.applicationContext),
                        RecommendedCategoriesDtoMapper()
                    ).also {
                        instance = it
                    }
                }
            }

        const val MAX_CATEGORIES = 9
    }
}
