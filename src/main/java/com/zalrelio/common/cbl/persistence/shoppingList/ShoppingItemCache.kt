/*
 * Keeps an in-memory map of shopping list items keyed by id, which is rebuilt each time the item
 * fetcher's live query reports results and is patched after each write made through the
 * persisters. init runs invalidateCache, which registers this cache as the fetcher's callback.
 * Results then arrive in onQueryResultChanged, which replaces the map, rebuilds the unchecked list
 * and forwards the values to the registered view callbacks. Add, remove and update calls write
 * through the persisters first and then update the map, so lookups see the change before the next
 * query result arrives. Additions and removals are also reported to analytics.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.util.Log
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cbl.persistence.CblBaseFetcher.QueryDataChangeCallback
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.Collections
import java.util.WeakHashMap

@EBean(scope = EBean.Scope.Singleton)
open class ShoppingItemCache : QueryDataChangeCallback<ShoppingListItemEntity> {

    /**
     * Only onQueryResultChanged rebuilds this list. addCacheItem and removeCacheItem leave it
     * alone, so it reflects the last query result rather than local writes.
     */
    private val uncheckedItems: MutableList<ShoppingListItemEntity> = ArrayList()

    @Bean
    protected open lateinit var shoppingListCblFetcher: ShoppingListCblFetcher

    @Bean
    protected open lateinit var shoppingItemCblFetcher: ShoppingItemCblFetcher

    @Bean
    protected open lateinit var shoppingItemPersister: ShoppingItemPersister

    @Bean
    protected open lateinit var shoppingListPersister: ShoppingListPersister

    @Bean
    protected open lateinit var authController: AuthController

    @Bean
    protected open lateinit var shoppingListAnalyticsUtil: ShoppingListAnalyticsUtil

    @Bean
    protected open lateinit var settingsPersister: SettingsPersister

    @Bean
    protected open lateinit var accountData: AccountData

    /**
     * The backing map has weak keys, so a callback that is never removed drops out once nothing
     * else holds it strongly.
     */
    private val viewCallbacks =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<QueryDataChangeCallback<ShoppingListItemEntity>, Boolean>()))

    private var items: MutableMap<String, ShoppingListItemEntity> =
        Collections.synchronizedMap(WeakHashMap<String, ShoppingListItemEntity>())

    private val findAll: Collection<ShoppingListItemEntity> get() = items.values

    companion object {
        private val TAG = ShoppingItemCache::class.java.name
    }

    /**
     * Counts unchecked items from the last query result, not from items added to or removed from
     * the cache since then.
     */
    val uncheckedItemCount: Int
        get() = uncheckedItems.size

    @AfterInject
    protected open fun init() {
        // Runs after injection, so the fetcher beans that invalidateCache uses are already set.
        invalidateCache()
    }

    /**
     * Scanning a product that already sits unchecked in the list raises its quantity. Otherwise a
     * new item is created with no offer cycle or category for analytics.
     */
    open suspend fun addItemPostScan(dao: ShoppingListItemDao, pageType: String?) {
        val found = updateItemIfExists(dao.title, dao.subTitle)
        if (!found) {
            createNewItem(dao, pageType, null, null)
        }
    }

    open suspend fun createNewItem(
        dao: ShoppingListItemDao,
        pageType: String?,
        offerCycleType: String?,
        categoryName: String?,
    ): ShoppingListItemEntity {
        // Ensures a shopping list exists before the item is persisted into it.
        shoppingListPersister.createInitialShoppingList()
        shoppingListAnalyticsUtil.trackItemAddition(pageType, dao, offerCycleType, categoryName, dao.recipeId, dao.subTitle)
        val item = shoppingItemPersister.createNewItem(dao)
        // Caching the returned item right away lets findUncheckedByKlNr and
        // isRecipeAddedToShoppingList see it before the live query reports it.
        addCacheItem(item)
        return item
    }

    open suspend fun removeRecipeFromShoppingList(recipeName: String, pageType: String, recipeId: String?) {
        val shoppingListId = shoppingListCblFetcher.getCurrentShoppingListId()
        // Reads items from the fetcher, not the cache. Every item whose subtitle equals recipeName
        // is removed, whether checked or not.
        shoppingItemCblFetcher.execute(shoppingListId).forEach {
            if (recipeName == it.subtitle) {
                shoppingItemPersister.remove(it)
                removeCacheItem(it.id)
                shoppingListAnalyticsUtil.trackItemRemoval(pageType, it.toDao(), null, null, recipeId, recipeName)
            }
        }
    }

    // Increments the quantity of a matching unchecked item; returns whether such an item was found.
    private suspend fun updateItemIfExists(itemName: String?, subTitle: String?): Boolean {
        val shoppingListId = shoppingListCblFetcher.getCurrentShoppingListId()
        shoppingItemCblFetcher.execute(shoppingListId).forEach {
            val sameItemName = StringUtils.isNotBlank(it.title) && it.title == itemName
            // Both subtitles blank counts as a match. For example, a stored null subtitle and an
            // incoming "" match, as do "Pasta" and "Pasta", but "Pasta" and null do not.
            val sameSubTitle =
                StringUtils.isBlank(it.subtitle) && StringUtils.isBlank(subTitle) || (StringUtils.isNotBlank(it.subtitle) && it.subtitle == subTitle)
            // Only an unchecked match has its quantity increased. A matching checked item returns
            // false, and addItemPostScan then creates a separate item.
            if (sameItemName && sameSubTitle && false == it.checked) {
                // A null quantity counts as 0, so it becomes 1. The cache itself is not touched
                // here, so the new quantity reaches it through the live query.
                shoppingItemPersister.updateQuantity(it, (it.numberOfItems ?: 0) + 1)
                return true
            }
        }
        return false
    }

    @Synchronized
    fun addCacheItem(item: ShoppingListItemEntity?) {
        // Items without an id are ignored. An item whose id is already cached replaces the earlier
        // entry.
        if (item != null && item.id != null) {
            items[item.id!!] = item
        }
    }

    @Synchronized
    fun removeCacheItem(id: String?) {
        if (id != null) {
            items.remove(id)
        }
    }

    @Synchronized
    fun addCblCallback(viewCallback: QueryDataChangeCallback<ShoppingListItemEntity>) {
        viewCallbacks.add(viewCallback)
        // Gives the new callback the current contents at once. This runs the full result handler,
        // so uncheckedItems is rebuilt from the cached values and every registered callback is
        // notified, not just the new one.
        onQueryResultChanged(items.values)
    }

    @Synchronized
    fun findUncheckedByKlNr(klNr: String?): ShoppingListItemEntity? {
        val shoppingListItemEntities = items.values
        for (entity in shoppingListItemEntities) {
            // A blank klNr never matches. The first unchecked match in map iteration order is
            // returned.
            if (!StringUtils.isBlank(klNr) && !StringUtils.isBlank(entity.klNr) && entity.klNr == klNr && false == entity.checked) return entity
        }
        return null
    }

    fun invalidateCache() {
        // The list id and callback are set before reset, so results triggered by the reset are
        // delivered to this cache for the current list.
        shoppingItemCblFetcher.setCurrentList(shoppingListCblFetcher.getCurrentShoppingListId())
        shoppingItemCblFetcher.queryDataChangeCallback = this
        shoppingItemCblFetcher.reset()
    }

    fun isItemCacheEmpty(): Boolean{
      // Reads the current map without taking the instance lock.
      return  findAll.isEmpty()
    }
    @Synchronized
    fun isRecipeAddedToShoppingList(recipeName: String): Boolean {
        // A blank recipe name is reported as already added.
        if (recipeName.isBlank()) {
            return true
        }
        for (entity in items.values) {
            // Only unchecked items count, so a recipe whose items are all checked reports false.
            if (false == entity.checked && entity.subtitle != null && entity.subtitle == recipeName) {
                return true
            }
        }
        return false
    }

    override fun onError(e: java.lang.Exception) {
        Log.e(
            TAG,
            "ItemLiveQuery",
            e,
        )
        // Copying the set under its own lock lets callbacks be added or removed while errors are
        // being dispatched. Callbacks that are not ready for invocation are skipped.
        for (viewCallback in synchronized(viewCallbacks) { viewCallbacks.toList() }) {
            if (viewCallback.isReadyForInvocation()) {
                viewCallback.onError(e)
            }
        }
    }

    override fun onQueryResultChanged(collection: Collection<ShoppingListItemEntity>?) {
        // Builds a new map and swaps it in whole. A null collection empties both the map and
        // uncheckedItems. An unchecked item without an id is counted in uncheckedItems but left
        // out of the map.
        val map: MutableMap<String, ShoppingListItemEntity> = HashMap()
        uncheckedItems.clear()
        collection?.apply {
            for (entity in collection) {
                if (false == entity.checked ) {
                    uncheckedItems.add(entity)
                }
                if (entity.id != null ) {
                    map[entity.id!!] = entity
                }
            }
        }
        items = map
        // Uses the same snapshot pattern as onError, so view callbacks can unregister during
        // dispatch.
        for (viewCallback in synchronized(viewCallbacks) { viewCallbacks.toList() }) {
            if (viewCallback.isReadyForInvocation()) {
                viewCallback.onQueryResultChanged(items.values)
            }
        }
    }

    /**
     * Removal is tracked with an empty recipe name, unlike removeRecipeFromShoppingList, which
     * passes the recipe's name and id.
     */
    open fun remove(entity: ShoppingListItemEntity, externalPageType: String?, internalPageType: String?, filter: String?) {
        shoppingItemPersister.remove(entity)
        removeCacheItem(entity.id)
        shoppingListAnalyticsUtil.trackItemRemoval(externalPageType, entity.toDao(), internalPageType, filter, null, "")
    }

    @Synchronized
    fun removeCblCallback(viewCallback: QueryDataChangeCallback<ShoppingListItemEntity>) {
        viewCallbacks.remove(viewCallback)
    }

    /**
     * Runs on the IO dispatcher in a fresh scope, and the returned Job lets callers wait for it.
     * Items come from the fetcher for the current list, so uncached items are removed as well.
     */
    open fun removeAll(pageType: String): Job = CoroutineScope(Dispatchers.IO).launch {
        val shoppingListId = shoppingListCblFetcher.getCurrentShoppingListId()
        shoppingItemCblFetcher.execute(shoppingListId).forEach { item ->
            remove(item, pageType, null, null)
        }
    }

    /**
     * Like the other update methods below, this persists first and then stores the passed entity
     * instance under its id, replacing any cached entry.
     */
    open fun updateCheckedStatus(entity: ShoppingListItemEntity, checked: Boolean) {
        shoppingItemPersister.updateCheckedStatus(entity, checked)
        addCacheItem(entity)
    }

    open fun updateNote(entity: ShoppingListItemEntity, note: String) {
        shoppingItemPersister.updateNote(entity, note)
        addCacheItem(entity)
    }

    open fun updateOrdinalGrouped(entity: ShoppingListItemEntity, order: Int) {
        shoppingItemPersister.updateOrdinalGrouped(entity, order)
        addCacheItem(entity)
    }

    open fun updateOrdinalUngrouped(entity: ShoppingListItemEntity, order: Int) {
        shoppingItemPersister.updateOrdinalUngrouped(entity, order)
        addCacheItem(entity)
    }

    open fun updateQuantity(entity: ShoppingListItemEntity, quantity: Int) {
        shoppingItemPersister.updateQuantity(entity, quantity)
        addCacheItem(entity)
    }

    open fun updateTitle(entity: ShoppingListItemEntity, title: String) {
        shoppingItemPersister.updateTitle(entity, title)
        addCacheItem(entity)
    }

    open fun updateWgr(entity: ShoppingListItemEntity, wgr: String) {
        shoppingItemPersister.updateWgr(entity, wgr)
        addCacheItem(entity)
    }

    /** The item as the analytics reads it (the fields an added item is made from). */
    private fun ShoppingListItemEntity.toDao() = ShoppingListItemDao(
        title = title ?: "", klNr = klNr ?: "", subTitle = subtitle ?: "", wgr = wgr ?: "", listImage = listImage ?: "",
        recipeId = recipeId ?: "", quantity = numberOfItems, note = note ?: "", isChecked = checked ?: false,
        detailImages = detailImages ?: listOf()
    )
}
