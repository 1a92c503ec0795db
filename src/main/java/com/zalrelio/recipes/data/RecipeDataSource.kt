/*
 * Feeds recipes from a REST endpoint into a paged list, narrowed by a search query and a set of
 * checked filter items. init builds a LiveData of PagedList whose factory makes a new
 * PagingDataSource on each invalidation. filter and search update the shared query and filter
 * state, then invalidate the current source, so the next source builds requests from the new
 * state. Each load runs on Dispatchers.IO through RestCaller_ with a RecipeFetcher and returns its
 * result on Dispatchers.Main. A successful initial load also updates totalCount and notifies the
 * listener.
 */
package com.zalrelio.recipes.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DiffUtil
import com.zalrelio.common.filter.FilterDataSource
import com.zalrelio.common.filter.FilterItem
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.recipes.model.RecipeCategory
import com.zalrelio.recipes.model.RecipeDifficulty
import com.zalrelio.recipes.model.RecipeDuration
import com.zalrelio.recipes.model.RecipeFoodIntolerances
import com.zalrelio.recipes.model.RecipeRequest
import com.zalrelio.recipes.model.RecipeResult
import com.zalrelio.recipes.model.RecipeWithVideo
import com.zalrelio.util.logging.RemoteLogger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
class RecipeDataSource : FilterDataSource {

    /**
     * Called on the main thread with the new totalCount after each initial load that is accepted.
     */
    interface TotalCountChangedListener {
        fun onCountChanged(newCount: Int?)
    }

    /**
     * Holds meta.totalCount from the latest accepted initial load, or 0 when the response has
     * none; empty or failed loads leave it unchanged.
     */
    override var totalCount = 0

    var totalCountChangedListener: TotalCountChangedListener? = null

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var remoteLogger: RemoteLogger

    /**
     * Each instance reads searchQuery and filterItems from the outer object when it builds a
     * request, so a fresh instance picks up the latest state.
     */
    private inner class PagingDataSource : PositionalDataSource<Recipe>() {
        /**
         * Ignores params and always requests offset 0 with PAGINATION items.
         */
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Recipe>) {
            CoroutineScope(Dispatchers.IO).launch {
                val fetcher = RecipeFetcher(context, createRecipeRequest(0))
                val result = RestCaller_.getInstance_(fetcher.context.applicationContext)
                        .callApi(fetcher.derivedCall()) {
                            // Map the response as a list only if the expected type is one
                            val processAsList = RecipeResult::class.isSubclassOf(List::class) || RecipeResult::class.java.isAssignableFrom(List::class.java)
                            fetcher.mapTo(processAsList, it)
                        }
                if (result is Result.Success) {
                    val recipeResult = result.data
                    withContext(Dispatchers.Main) {
                        // The initial result is delivered only while this source is still valid
                        // and the response has a meta offset; otherwise an empty result is
                        // delivered.
                        if (!isInvalid && recipeResult?.meta?.offset != null) {
                            // For example, a meta.totalCount of 57 sets totalCount to 57 and
                            // passes 57 to the listener.
                            totalCount = recipeResult.meta.totalCount ?: 0
                            totalCountChangedListener?.onCountChanged(totalCount)
                            var data: List<Recipe> = recipeResult.items
                                    ?: ArrayList()
                            // The server's offset becomes the position of the first item and
                            // meta.totalCount becomes the list size, e.g. position 0 with a total
                            // of 57.
                            callback.onResult(data, recipeResult.meta.offset, recipeResult.meta.totalCount
                                    ?: 0)
                        } else {
                            // An empty result with a count of 0 leaves the list empty.
                            callback.onResult(ArrayList(), 0, 0)
                        }
                    }
                }

                // On failure the message is logged if present, then an empty page is delivered;
                // unlike the success path, this happens even when the source is invalid.
                if (result is Result.Error) {
                    result.error?.let {
                        remoteLogger.log(TAG + " " + it.message)
                    }
                    withContext(Dispatchers.Main) {
                        callback.onResult(ArrayList(), 0, 0)
                    }
                }
            }
        }

        /**
         * Uses params.startPosition as the request offset; the page size stays PAGINATION whatever
         * params.loadSize is.
         */
        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Recipe>) {
            CoroutineScope(Dispatchers.IO).launch {
                val fetcher = RecipeFetcher(context, createRecipeRequest(params.startPosition))
                val result = RestCaller_.getInstance_(fetcher.context.applicationContext)
                        .callApi(fetcher.derivedCall()) {
                            // Map the response as a list only if the expected type is one
                            val processAsList = RecipeResult::class.isSubclassOf(List::class) || RecipeResult::class.java.isAssignableFrom(List::class.java)
                            fetcher.mapTo(processAsList, it)
                        }
                if (result is Result.Success) {
                    val recipeResult = result.data
                    withContext(Dispatchers.Main) {
                        // When the source is invalid, no result is delivered for this range.
                        if (!isInvalid) {
                            var data: List<Recipe> = recipeResult?.items
                                    ?: ArrayList()
                            callback.onResult(data)
                        }
                    }
                }
                if (result is Result.Error) {
                    result.error?.let {
                        remoteLogger.log(TAG + " " + it.message)
                    }
                    withContext(Dispatchers.Main) {
                        callback.onResult(ArrayList())
                    }
                }
            }
        }
    }

    /**
     * Stays null until init runs after injection.
     */
    var liveData: LiveData<PagedList<Recipe>>? = null

    /**
     * A copy-on-write list lets the IO coroutines iterate the filters while filter() replaces them
     * from another thread.
     */
    private val filterItems = CopyOnWriteArrayList<FilterItem>()

    /**
     * A null query is sent as an empty string.
     */
    private var searchQuery: String? = null

    /**
     * Builds a request with the query, page size PAGINATION, the given offset and a false flag,
     * then applies the filters.
     */
    private fun createRecipeRequest(offset: Int): RecipeRequest {
        val result = RecipeRequest(searchQuery
                ?: "", PAGINATION, offset, false)
        enrichWithFilterItems(result)
        return result
    }

    /**
     * videoOnly is reset first so a removed video filter does not persist. Later difficulty or
     * duration items overwrite earlier ones. A duration whose value is not a String gives 0, while
     * a non-numeric String makes toInt throw. A category without an id is skipped.
     */
    private fun enrichWithFilterItems(recipeRequest: RecipeRequest) {
        recipeRequest.videoOnly = false
        val intolerances = mutableListOf<String>()
        val category = mutableListOf<String>()

        for (filterItem in filterItems) {
            when (filterItem) {
                is RecipeDifficulty -> recipeRequest.difficulty = filterItem.value.toString()
                is RecipeDuration -> recipeRequest.maxDuration = ((filterItem.value as? String)?.toInt() ?: 0)
                is RecipeFoodIntolerances -> intolerances.add(filterItem.value.toString())
                is RecipeWithVideo -> recipeRequest.videoOnly = true
                is RecipeCategory -> category.add(filterItem.id ?: continue)
            }
        }
        recipeRequest.category = category
        recipeRequest.intolerances = intolerances
    }

    /**
     * An empty list clears all filters; either way the current source is invalidated so the list
     * reloads from offset 0.
     */
    override fun filter(checkedFilter: List<FilterItem>) {
        filterItems.clear()
        filterItems.addAll(checkedFilter)
        invalidateDataSource()
    }

    /**
     * Returns the current PagedList snapshot, or an empty list before init or before the first
     * list is posted.
     */
    fun getData(): Collection<Recipe> {
        return liveData?.value ?: ArrayList()
    }

    @AfterInject
    fun init() {
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(PAGINATION)
                .setPageSize(PAGINATION)
                .build()
        liveData = LivePagedListBuilder(
                object : DataSource.Factory<Int, Recipe>() {
                    override fun create(): DataSource<Int, Recipe> {
                        return PagingDataSource()
                    }
                }, config)
                // Loads start on paging's own fetch executor: the paging built here waits for the initial load
                // on the fetch thread, and the load hands its result over on the main thread
                .build()
    }

    /**
     * Paging responds to invalidation by asking the factory for a new PagingDataSource. This does
     * nothing while liveData or its value is null, and an IllegalStateException is ignored.
     */
    fun invalidateDataSource() {
        try {
            (liveData?.value?.dataSource)?.invalidate()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Only checked filter items count; a search query alone does not make this true.
     */
    fun isFilterActive(): Boolean {
        return filterItems.size > 0
    }

    /**
     * Storing the query and then reusing filter keeps the current filters and forces a reload with
     * the new query.
     */
    fun search(searchQuery: String?) {
        this.searchQuery = searchQuery
        // filter() clears filterItems before copying from its argument, so it is given a copy of
        // filterItems.
        filter(ArrayList(filterItems))
    }

    companion object {

        /**
         * Prefix for messages sent to remoteLogger.
         */
        internal val TAG = RecipeDataSource::class.java.simpleName

        /**
         * Items match by recipeId. Contents are compared only by recipeName, so changes to other
         * fields do not count as a content change.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Recipe> = object : DiffUtil.ItemCallback<Recipe>() {
            override fun areItemsTheSame(oldItem: Recipe, newItem: Recipe): Boolean {
                return oldItem.recipeId == newItem.recipeId
            }

            override fun areContentsTheSame(oldItem: Recipe, newItem: Recipe): Boolean {
                return oldItem.recipeName == newItem.recipeName
            }
        }

        /**
         * Used as page size, initial load hint and request limit, so each request asks for 20
         * recipes.
         */
        private const val PAGINATION = 20
    }
}
