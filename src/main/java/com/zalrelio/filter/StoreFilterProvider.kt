/*
 * Filters cached store ids by the checked filter items and a search query, and publishes the kept
 * ids through LiveData. A new filter list, a cleared filter, a new query or a cache change after
 * start() each reruns filter(), which the @Background annotation runs off the main thread. The
 * result is posted to the main looper. filterItems is shared between callers and that background
 * pass. data and totalCount read the last posted list. onStartInvoke fires only after addObserver
 * has registered an observer and before stopDataNotification clears it.
 */
package com.zalrelio.filter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.filter.FilterDataSource
import com.zalrelio.common.filter.FilterItem
import com.zalrelio.common.model.store.StoreEntity
import zalrelio.com.business.data.DataNotification
import org.androidannotations.annotations.Background
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.concurrent.CopyOnWriteArrayList

@EBean
open class StoreFilterProvider : FilterDataSource, CacheNotification {

    @Bean
    lateinit var storeDataCache: StoreDataCache

    @Bean
    lateinit var storeValidator: StoreValidator

    private val filterItems = CopyOnWriteArrayList<FilterItem>()
    private val _filterItemsLiveData = MutableLiveData<List<String>>()

    private var dataNotification: DataNotification<List<String>>? = null
    private var searchQuery: String? = null

    @Background
    protected open fun filter() {
        // Tells the registered observer that a pass has begun. Nothing happens when none is set.
        dataNotification?.onStartInvoke()

        // Works on a copy of the cache contents, treated as store ids.
        val storeList =
            storeDataCache.cache.toList() as List<String>

        // if all filters false
        if (filterItems.isEmpty() && searchQuery.isNullOrBlank()) {
            // With no checked items and a blank query, every cached id is published without
            // validation.
            setFilterItemsValue(storeList)
            return
        }

        // Keeps an id only when both search and filter validation accept it, looking up its
        // keywords and services each time.
        val filteredData: MutableList<String> =
            storeList.filter { id ->
                storeValidator.isValid(
                    id,
                    searchKeywords = storeDataCache.getSearchKeywordsById(id),
                    serviceAndCounters = storeDataCache.getServiceAndCountersById(id),
                    searchQuery = searchQuery,
                    filterItems = filterItems
                )
            }.toMutableList()

        setFilterItemsValue(filteredData)
    }

    /**
     * Reset and override the list of FilterItem with the list of checkedFilter that is the new checked list of FilterItem
     * then filter the store list
     *
     * @param checkedFilter List<FilterItem> the new list of Checked FilterItem
     *
     * @see filter
     */
    override fun filter(checkedFilter: List<FilterItem>) {
        // Replaces the contents in place. CopyOnWriteArrayList iterators see a snapshot, so a
        // running pass is not disturbed.
        filterItems.clear()
        filterItems.addAll(checkedFilter)

        filter()
    }

    private fun setFilterItemsValue(value: List<String>) {
        // LiveData.value may only be set on the main thread, so the result is posted there.
        Handler(Looper.getMainLooper()).post {
            _filterItemsLiveData.value = value
        }
    }

    /**
     * Returns the internal list itself, so it reflects later changes.
     */
    fun getSelectedFilterItems(): List<FilterItem> = filterItems

    val filterItemsLiveData: LiveData<List<String>>
        get() = _filterItemsLiveData

    fun addObserver(owner: LifecycleOwner, observer: DataNotification<List<String>>) {
        dataNotification = observer
        _filterItemsLiveData.observe(owner, observer)
    }


    fun clearFilter() {
        filterItems.clear()
        filter()
    }


    val data: List<String>?
        get() = filterItemsLiveData.value

    /**
     * Counts the last posted list, or 0 before any result arrives.
     */
    override val totalCount: Int
        get() {
            return data?.size ?: 0
        }

    val homeStore: StoreEntity?
        get() = storeDataCache.homeStore

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
        filter()
    }

    fun getSearchQuery(): String? = searchQuery

    override fun onCacheChanged() {
        filter()
    }

    /**
     * From here until stop(), every cache change reruns filter().
     */
    fun start() {
        storeDataCache.addNotification(this)
    }

    fun stop() {
        storeDataCache.removeNotification(this)
    }

    fun stopDataNotification() {
        dataNotification = null
    }
}
