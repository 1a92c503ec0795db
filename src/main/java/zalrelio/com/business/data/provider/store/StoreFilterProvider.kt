/*
 * Filters the store ids held in StoreDataCache by search text and checked filter items, and
 * publishes the result as LiveData. Any change of query, filter list or cache content reruns
 * filter(), which AndroidAnnotations runs in the background. filter() asks StoreValidator about
 * each id and posts the matching list to the main thread. start() must be called before cache
 * changes trigger refiltering, and stop() ends that.
 */
package zalrelio.com.business.data.provider.store

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.CopyOnWriteArrayList

import zalrelio.com.business.data.DataNotification
import zalrelio.com.business.data.cache.CacheNotification
import zalrelio.com.business.data.cache.StoreDataCache
import zalrelio.com.business.data.entity.store.StoreEntity
import zalrelio.com.business.data.provider.FilterDataSource
import zalrelio.com.business.model.gson.FilterItem

import org.androidannotations.annotations.Background
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class StoreFilterProvider : FilterDataSource, CacheNotification {
    @Bean
    lateinit var storeDataCache: StoreDataCache

    @Bean
    lateinit var storeValidator: StoreValidator

    /**
     * Every assignment refilters, even when the new value equals the old one.
     */
    var searchQuery: String? = null
        set(value) {
            field = value
            filter()
        }
    /**
     * Only one notification is kept. A second addObserver replaces it for onStartInvoke, while the
     * earlier observer stays subscribed to the LiveData.
     */
    private var dataNotification: DataNotification<List<String>>? = null
    /**
     * Copy-on-write, so the background filter can iterate while the list is cleared or replaced
     * from another thread.
     */
    private val filterItems = CopyOnWriteArrayList<FilterItem>()

    private val _filterItemsLiveData = MutableLiveData<List<String>>()

    // filtering runs in the background; the LiveData value is set on the main thread
    private fun setFilterItemsValue(value: List<String>) {
        Handler(Looper.getMainLooper()).post {
            _filterItemsLiveData.value = value
        }
    }

    fun addObserver(owner: LifecycleOwner, observer: DataNotification<List<String>>) {
        dataNotification = observer
        _filterItemsLiveData.observe(owner, observer)
    }

    fun clearFilter() {
        filterItems.clear()
        filter()
    }

    @Background
    protected fun filter() {
        dataNotification?.onStartInvoke()
        // toList takes a snapshot of the cache, so the loop below works on a fixed list.
        val storeOffers = storeDataCache.getCache().toList()
        // With no checked items and a null or blank query, every cached id is published unchanged
        // and the validator is skipped.
        if (filterItems.isEmpty() && searchQuery.isNullOrBlank()) {
            setFilterItemsValue(storeOffers)
            return
        }
        val data = ArrayList<String>()
        storeOffers.forEach {
            if (storeValidator.isValid(
                    it,
                    storeDataCache.getSearchKeywordsById(it),
                    storeDataCache.getServiceAndCountersById(it),
                    searchQuery,
                    filterItems
                )
            ) data.add(it)
        }
        setFilterItemsValue(data)
    }

    /**
     * Null until the first result posted from filter() has reached the main thread.
     */
    fun getData() = filterItemsLiveData.value
    val filterItemsLiveData: LiveData<List<String>>
        get() = _filterItemsLiveData
    val homeStore: StoreEntity? get() = storeDataCache.getHomeStore()
    /**
     * The cast returns the live list itself, not a copy, so later filter calls change what the
     * caller holds.
     */
    val selectedFilterItems get() = filterItems as List<FilterItem>

    override val totalCount: Int
        get() = getData()?.size ?: 0

    override fun onCacheChanged() {
        filter()
    }

    /**
     * The checked list replaces any previous selection rather than adding to it.
     */
    override fun filter(checkedFilter: List<FilterItem>) {
        filterItems.clear()
        filterItems.addAll(checkedFilter)
        filter()
    }

    fun start() {
        storeDataCache.addNotification(this)
    }

    fun stop() {
        storeDataCache.removeNotification(this)
    }

    fun stopDataNotification() {
        // Stops only the onStartInvoke calls; the observer stays attached to the LiveData.
        dataNotification = null
    }
}
