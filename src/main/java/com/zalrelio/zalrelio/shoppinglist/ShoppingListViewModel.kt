/*
 * Builds the shopping list the UI observes, from stored list entries plus categories loaded over
 * the network, as a single shared instance. `init` registers this object with the home store
 * manager and the item cache, then invalidates the cache. Each cache result lands in
 * `onQueryResultChanged`, which orders and stores the entities. It then either starts a one-time
 * category fetch or calls `prepareShoppingList` straight away. `prepareShoppingList` resolves each
 * entry's offer, classifies it and publishes either a grouped or a flat list to
 * `shoppingListItems`. `removeCallbacks` undoes the registrations made by `init` and cancels any
 * running fetch.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListItemProvider
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.shoppingList.ShoppingListCategoryItemDto
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.common.model.shoppingList.order
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.fetcher.ShoppingListCategoryFetcher
import com.zalrelio.zalrelio.shoppinglist.main.model.BaseShoppingItem
import com.zalrelio.zalrelio.shoppinglist.main.model.DoneSeparatorItem
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItem
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItemType
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItemType
import com.zalrelio.zalrelio.shoppinglist.main.model.ShoppingListCategoryItem
import com.zalrelio.zalrelio.shoppinglist.main.model.toNoneOfferItem
import com.zalrelio.zalrelio.shoppinglist.main.model.toOfferItem
import com.zalrelio.network.fetchAsync
import com.zalrelio.util.isNetworkConnected
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.Job
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Scoped as an AndroidAnnotations singleton, so every injection point shares the same entities,
 * categories and fetch job. The lateinit fields below are filled by injection and must not be read
 * before it.
 */
@EBean(scope = EBean.Scope.Singleton)
open class ShoppingListViewModel : ViewModel(), CblBaseFetcher.QueryDataChangeCallback,
    HomeStoreChangeListener {

    companion object {
        private val TAG: String = ShoppingListViewModel::class.java.simpleName
    }

    /**
     * Stays null until a fetch succeeds with a non-null result; `onQueryResultChanged` treats null
     * as "categories not loaded yet".
     */
    private val _shoppingListCategoryItems: MutableLiveData<List<ShoppingListCategoryItem>> =
        MutableLiveData()
    val shoppingListCategoryItems: MutableLiveData<List<ShoppingListCategoryItem>>
        get() = _shoppingListCategoryItems

    /**
     * Mixed rows for display: category headers, offer and non-offer items, and at most one
     * `DoneSeparatorItem`.
     */
    private val _shoppingListItems: MutableLiveData<List<BaseShoppingItem>> = MutableLiveData()
    val shoppingListItems: MutableLiveData<List<BaseShoppingItem>>
        get() = _shoppingListItems

    /**
     * Set to true in `onStartFetch` and back to false on success or in `onError`.
     */
    private val _isLoadingCategories: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingCategories: MutableLiveData<Boolean>
        get() = _isLoadingCategories

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var homeStoreChangeManager: HomeStoreChangeManager

    @Bean
    protected lateinit var shoppingItemCache: ShoppingItemCache

    @Bean
    protected lateinit var shoppingListItemProvider: ShoppingListItemProvider

    /**
     * Lazy because `context` is injected after construction; building the fetcher eagerly would
     * read an uninitialized lateinit.
     */
    private val shoppingListCategoryFetcher: ShoppingListCategoryFetcher by lazy {
        return@lazy ShoppingListCategoryFetcher(context)
    }

    /**
     * Latest ordered cache result. It starts as an empty list, so `prepareShoppingList` called
     * before any query publishes an empty list instead of returning early.
     */
    private var _shoppingListItemEntities: Collection<ShoppingListItemEntity>? = arrayListOf()

    /**
     * Non-null while a category fetch is in flight, and used to avoid starting a second one.
     * Cleared in `onSuccess` and in `removeCallbacks`.
     */
    private var fetchingShoppingListCategoriesJob: Job? = null

    open fun deleteItem(cblId: String?, pageType: String) {
        shoppingListItemProvider.deleteItem(cblId, pageType)
    }

    /**
     * An entry without a `klNr` is RECIPE if it has a `recipeId`, otherwise USER_INPUT. With a
     * `klNr`, a loyalty price wins over a regular price, and no price at all gives SCAN. Example:
     * `klNr` "123" with a null offer gives SCAN. A null entity gives USER_INPUT.
     */
    open fun getShoppingItemType(
        shoppingListItemEntity: ShoppingListItemEntity?,
        offerEntity: OfferEntity?
    ): Enum<*> {
        return if (shoppingListItemEntity?.klNr.isNullOrEmpty()) {
            if (shoppingListItemEntity?.recipeId.isNullOrEmpty())
                NoneOfferItemType.USER_INPUT
            else
                NoneOfferItemType.RECIPE
        } else {
            if (!offerEntity?.loyaltyFormattedPrice.isNullOrEmpty()) {
                return OfferItemType.LOYALTY
            }

            if (!offerEntity?.formattedPrice.isNullOrEmpty()) {
                return OfferItemType.REGULAR
            }
            return NoneOfferItemType.SCAN
        }
    }

    private fun fetchShoppingListCategories() {
        // When offline no fetch is made; the list is rebuilt with whatever categories are already
        // held, possibly none.
        if (context.isNetworkConnected()) {
            fetchingShoppingListCategoriesJob =
                viewModelScope.fetchAsync<List<ShoppingListCategoryItemDto>>(
                    shoppingListCategoryFetcher,
                    onStart = {
                        onStartFetch()
                    },
                    onSuccess = { categories ->
                        _isLoadingCategories.value = false
                        _shoppingListCategoryItems.value = categories?.map {
                            // A null result stores null, so the next query result triggers another
                            // fetch.
                            ShoppingListCategoryItem(
                                id = it.id,
                                color = it.color,
                                defaultWgr = it.defaultWgr,
                                name = it.name,
                                order = it.order,
                                wgrList = it.wgr
                            )
                        }?.toMutableList()
                        prepareShoppingList()
                        fetchingShoppingListCategoriesJob = null
                    }
                )
        } else {
            // With null categories the grouped path puts every unchecked item under the "other"
            // header.
            prepareShoppingList()
        }
    }

    /**
     * Refetches on every store change, even if a fetch is already running; the job field then
     * points at the newest fetch.
     */
    override fun homeStoreChanged(storeId: String) {
        fetchShoppingListCategories()
    }

    /**
     * Listeners are registered before the cache is invalidated, so any result the invalidation
     * produces reaches `onQueryResultChanged`.
     */
    open fun init() {
        homeStoreChangeManager.addListener(this)
        shoppingItemCache.addCblCallback(this)
        shoppingItemCache.invalidateCache()
    }

    /**
     * Output order: each matching category header followed by its unchecked items, then an "other"
     * header with leftover unchecked items, then checked items behind a separator.
     */
    open fun initCategorizedList(shoppingListItems: MutableList<BaseShoppingItem>) {
        val categorizedList: MutableList<BaseShoppingItem> = mutableListOf()
        val shoppingListCategoryItems = _shoppingListCategoryItems.value

        // Despite its name, this holds the `wgr` values of the unchecked items.
        val checkedItems = shoppingListItems.filter { it.isChecked == false }.map { it.wgr }

        val categorizerWgrList = mutableSetOf<String>()

        // Categories with an empty or null `wgrList` are skipped entirely, and their `defaultWgr`
        // is not claimed either.
        shoppingListCategoryItems?.forEach { categoryItem ->
            if (!categoryItem.wgrList.isNullOrEmpty()) {

                categorizerWgrList.addAll(categoryItem.wgrList)
                categoryItem.defaultWgr?.let {
                    categorizerWgrList.add(it)
                    // This appends to the category object's own list, which stays in the LiveData
                    // value across rebuilds.
                    categoryItem.wgrList.add(it)
                }

                // A header is added only if at least one unchecked item falls in the category.
                // Example: a category with wgrs {"10","11"} and unchecked items with wgrs "11" and
                // "20" gets a header holding just the "11" item.
                if (categoryItem.wgrList.any {
                        return@any it in checkedItems.toSet()
                    }) {
                    categorizedList.add(categoryItem)
                    val wgrItems = shoppingListItems.filter {
                        return@filter (it.wgr in categoryItem.wgrList || it.wgr == categoryItem.defaultWgr) && it.isChecked == false
                    }
                    // Only non-offer items take the category colour.
                    wgrItems.filterIsInstance<NoneOfferItem>().forEach {
                        it.setBackgroundColor(categoryItem.color)
                    }
                    wgrItems.filterIsInstance<NoneOfferItem>().forEach {
                        it.setBackgroundColor(categoryItem.color)
                    }
                    categorizedList.addAll(wgrItems.sortedBy {
                        it.ordinalGrouped
                    })
                }
            }
        }

        // Keeps items that are unchecked, are not separators, and whose `wgr` is empty or claimed
        // by no category. Example: an unchecked item with `wgr` "99" and no category listing "99"
        // lands under "other".
        val uncheckedItems =
            shoppingListItems.filter {
                !(((it.wgr.isNullOrEmpty() || (it.wgr !in categorizerWgrList))).not() ||
                        it.isChecked != false ||
                        it is DoneSeparatorItem)
            }

        if (uncheckedItems.isNotEmpty()) {
            // This header is built fresh on every call, with a fixed id, a fixed grey colour and a
            // localized name.
            categorizedList.add(
                ShoppingListCategoryItem(
                    id = "other",
                    color = "#f5f5f5",
                    defaultWgr = "other",
                    name = context.resources.getString(R.string.shoppinglist_categorization_other)
                )
            )

            categorizedList.addAll(uncheckedItems.sortedBy {
                it.ordinalGrouped
            })
        }

        // Checked items keep their input order and are not grouped.
        val checkedItemList = shoppingListItems.filter { it.isChecked == true }
        categorizedList.addAll(checkedItemList)
        if (categorizedList.isNotEmpty()) {
            if (checkedItemList.isNotEmpty()) {
                // The separator goes right after the last unchecked row. If there is none,
                // `indexOfLast` returns -1 and the separator goes at index 0. Example: [header, a,
                // b, checked c] gives index 2, so the separator is inserted at 3.
                val lastItemIndex = categorizedList.indexOfLast {
                    it.isChecked == false
                }
                categorizedList.add(lastItemIndex + 1, DoneSeparatorItem())
            }
            if (checkedItemsVisible.value == false) {
                categorizedList.removeAll { it.isChecked == true }
            }
        }

        _shoppingListItems.value = categorizedList
    }

    /**
     * Same separator rule as the grouped list. Example: [a unchecked, b checked, c unchecked] puts
     * the separator after c, at index 3.
     */
    open fun initNoneCategorizedList(shoppingListItems: List<BaseShoppingItem>): List<BaseShoppingItem> {
        val mutableShoppingItems = shoppingListItems.toMutableList()
        if (mutableShoppingItems.isNotEmpty() && mutableShoppingItems.any { it.isChecked == true }) {
            val lastItemIndex = mutableShoppingItems.indexOfLast {
                it.isChecked == false
            }
            mutableShoppingItems.add(lastItemIndex + 1, DoneSeparatorItem())

            // When called from `prepareShoppingList`, sorting is already off here, so only
            // `checkedItemsVisible` decides.
            if (checkedItemsVisible.value == false && sortingActivated.value == false) {
                mutableShoppingItems.removeAll { it.isChecked == true }
            }
        }
        return mutableShoppingItems
    }

    override fun onError(e: Exception) {
        _isLoadingCategories.value = false
        Log.e(TAG, "failed to update shopping list items", e)
        // Crashlytics receives every error, including the network ones that skip the rebuild
        // below.
        FirebaseCrashlytics.getInstance().recordException(e)

        // Network timeouts and unknown-host errors do not rebuild the list; any other error does.
        if (e !is SocketTimeoutException && e !is UnknownHostException) {
            prepareShoppingList()
        }
    }

    /**
     * A null result is ignored and leaves the previous entities and list untouched.
     */
    override fun onQueryResultChanged(queryResult: Collection<ShoppingListItemEntity>?) {
        queryResult?.let {
            _shoppingListItemEntities = order(it).toMutableList()
            // Categories are fetched only when none are held and none are loading; otherwise the
            // list is rebuilt with the current categories.
            if (shoppingListCategoryItems.value == null && fetchingShoppingListCategoriesJob == null) {
                fetchShoppingListCategories()
            } else {
                prepareShoppingList()
            }
        }
    }

    open fun prepareShoppingList() {
        // Returns early on null, leaving the published list unchanged.
        val shoppingListItemEntities = _shoppingListItemEntities ?: return
        val shoppingListItems: MutableList<BaseShoppingItem> = mutableListOf()
        shoppingListItemEntities.forEach { shoppingListItemEntity ->
            var offerEntity: OfferEntity? = null
            // An `Offer` found by `klNr` is used first. Only when none is found does a
            // `CblProduct` with that `klNr` get converted into an offer.
            shoppingListItemEntity.klNr?.let { klNr ->
                Offer.getByKlnr(context, klNr)?.let {
                    offerEntity = it
                } ?: CblProduct.getByKlnr(context, klNr)?.let {
                    offerEntity = CblProduct.toOfferEntity(it)
                }
            }

            val shoppingItemType = getShoppingItemType(shoppingListItemEntity, offerEntity)
            // `getShoppingItemType` only returns these five values, so every entity yields exactly
            // one row.
            when {
                shoppingItemType == OfferItemType.REGULAR || shoppingItemType == OfferItemType.LOYALTY -> {
                    shoppingListItems.add(
                        shoppingListItemEntity.toOfferItem(
                            context,
                            shoppingItemType as OfferItemType
                        )
                    )
                }
                shoppingItemType == NoneOfferItemType.RECIPE || shoppingItemType == NoneOfferItemType.SCAN || shoppingItemType == NoneOfferItemType.USER_INPUT -> {
                    shoppingListItems.add(
                        shoppingListItemEntity.toNoneOfferItem(
                            shoppingItemType as NoneOfferItemType
                        )
                    )
                }
            }
        }

        if (sortingActivated.value == true) {
            // used to show products classified
            initCategorizedList(shoppingListItems)
        } else {
            // Used to show products without classification
            _shoppingListItems.value = initNoneCategorizedList(shoppingListItems)
        }
    }

    /**
     * Reverses `init`. Cancelling the job keeps a late `onSuccess` from publishing after teardown.
     */
    open fun removeCallbacks() {
        super.onCleared()
        fetchingShoppingListCategoriesJob?.cancel()
        fetchingShoppingListCategoriesJob = null
        shoppingItemCache.removeCblCallback(this)
        homeStoreChangeManager.removeListener(this)
    }

    /**
     * Each row's index in the displayed list, headers and separator included, becomes its stored
     * position. Rows without a `cblId` are skipped but still use up an index.
     */
    open fun updateItemOrdinal(reOrderedShoppingItems: List<BaseShoppingItem>) {
        // A `CoachBinderException` on one row ends the loop, so later rows keep their old
        // positions.
        try {
            if (reOrderedShoppingItems.isEmpty()) return
            reOrderedShoppingItems.forEachIndexed { index, baseListItem ->
                val cblId = baseListItem.cblId ?: return@forEachIndexed
                val existingEntity = ShoppingListItemEntity.create(cblId) ?: return@forEachIndexed
                shoppingListItemProvider.updateItemPosition(
                    existingEntity,
                    baseListItem.wgr ?: "",
                    index,
                    sortingActivated.value
                )
            }
        } catch (e: CoachBinderException) {
            Log.e(TAG, "Item ordinal could not be updated", e)
        }
    }

    /**
     * Passed to `fetchAsync` as `onStart` so the loading flag rises when the fetch begins.
     */
    open fun onStartFetch() {
        _isLoadingCategories.value = true
    }

    open fun updateItemQuantity(cblId: String?, quantity: Int) {
        shoppingListItemProvider.updateItemQuantity(cblId, quantity)
    }

    open fun updateItemState(cblId: String?, isChecked: Boolean?) {
        shoppingListItemProvider.updateItemState(cblId, isChecked)
    }

    /**
     * Changing this flag, or `sortingActivated` below, does not rebuild the list by itself;
     * `prepareShoppingList` must run again for the change to show.
     */
    val checkedItemsVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * When true, `prepareShoppingList` builds the grouped list and `updateItemOrdinal` forwards
     * the flag to the provider.
     */
    val sortingActivated: MutableLiveData<Boolean> = MutableLiveData(false)
}
