package com.zalrelio.zalrelio.shoppinglist

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.Settings
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.offer.SyncOfferWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.utils.SLAmountHandlerData
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager
import com.zalrelio.shoppinglist.entities.NoneOfferData
import com.zalrelio.shoppinglist.entities.SLCategoryItemData
import com.zalrelio.shoppinglist.entities.ShoppingListCategoryV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.createNewSLItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.repositories.isSharedSLHandled
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.IoDispatcher
import java.text.ParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * View model for shopping list view
 *
 * @property shareIntentController  controller to management actions for shopping list's share function
 * @property shoppingListItemV2Repository  repository to manage shopping list items data
 * @property shoppingListV2Repository  repository to manage shopping list data
 * @property settingsPersister  instance for accessing persisted user preferences
 * @property shoppingListAnalyticsManager  manager for handling analytics data concerning the shopping list
 * @property offerCache  cached Offer data
 * @property ioDispatcher Coroutine Dispatcher for backround work
 * @property context The Application context.
 */
@HiltViewModel
class ShoppingListViewModelV2 @Inject constructor(
    private val shareIntentController: ShareIntentController,
    private val shoppingListItemV2Repository: ShoppingListItemV2Repository,
    private val shoppingListV2Repository: ShoppingListV2Repository,
    private val settingsPersister: SettingsPersister,
    private val shoppingListAnalyticsManager: ShoppingListAnalyticsManager,
    private val offerCache: OfferCycleCache,
    private val featuresManager: FeaturesManager,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    sealed class NavigationTarget {
        data object ShoppingListOverview : NavigationTarget()
        data class ShoppingListDetail(val id: String?, val kLnR: String?) : NavigationTarget()
        data class ShoppingListNonOfferDetail(val id: String?, val isCountryOffer: Boolean) : NavigationTarget()
        data class ItemCountDialog(val item: ShoppingListItemV2) : NavigationTarget()
        data class ClearSLDialog(val shoppingListName: String) : NavigationTarget()
    }

    /**
     * The set built in getOffers keeps insertion order, so toList() in prepareSortedList yields
     * categories in cache order.
     */
    private val _shoppingListCategoryItemsV2 = MutableStateFlow<Set<ShoppingListCategoryV2>>(emptySet())
    val shoppingListCategoryItemsV2 = _shoppingListCategoryItemsV2.asStateFlow()

    private val _shoppingListItems = MutableStateFlow<List<ShoppingListItemV2>>(emptyList())
    val shoppingListItems = _shoppingListItems.asStateFlow()

    private val _currentShoppingList = MutableStateFlow<ShoppingListV2?>(null)
    val currentShoppingList = _currentShoppingList.asStateFlow()

    private val _sortedList = MutableStateFlow<List<ShoppingListItemV2>>(emptyList())
    /**
     * The mutable flow itself is exposed, so callers can set it directly.
     */
    val sortedList: MutableStateFlow<List<ShoppingListItemV2>> = _sortedList

    private val _checkedItemsVisible = MutableStateFlow(true)
    val checkedItemsVisible: StateFlow<Boolean> = _checkedItemsVisible.asStateFlow()

    private val _sortingActivated = MutableStateFlow(false)
    val sortingActivated: StateFlow<Boolean> = _sortingActivated.asStateFlow()

    /**
     * There is no replay or buffer. A command emitted while nothing collects is dropped, and emit
     * suspends until every collector has taken it.
     */
    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    private val _searchQuery = MutableStateFlow<String?>(null)
    /**
     * The mutable flow itself is exposed, so callers can set it directly.
     */
    val searchQuery: MutableStateFlow<String?> = _searchQuery

    private val _allOffers = MutableStateFlow<List<Product>>(emptyList())
    /**
     * The mutable flow itself is exposed, so callers can set it directly.
     */
    val allOffers: MutableStateFlow<List<Product>> = _allOffers

    private val _amountHandlerData = MutableStateFlow<SLAmountHandlerData?>(null)
    val amountHandlerData: StateFlow<SLAmountHandlerData?> = _amountHandlerData.asStateFlow()

    private val _showSettings = MutableStateFlow<Boolean?>(null)
    val showSettings: StateFlow<Boolean?> = _showSettings.asStateFlow()

    private val _allLists = MutableStateFlow<List<ShoppingListV2>>(emptyList())
    val allLists: StateFlow<List<ShoppingListV2>> = _allLists.asStateFlow()

    private val _isDeleteCheckedSLItems = MutableStateFlow(false)
    val isDeleteCheckedSLItems: StateFlow<Boolean> = _isDeleteCheckedSLItems.asStateFlow()

    private val _isSlRedesign = MutableStateFlow<Boolean?>(null)
    val isSlRedesign: StateFlow<Boolean?> = _isSlRedesign.asStateFlow()

    private val _hasXtra = MutableStateFlow<Boolean?>(null)
    val hasXtra = _hasXtra.asStateFlow()

    private var sortedListJob: Job? = null

    /**
     * This is read once when the view model is created.
     */
    internal val countryCode = StoreDataCacheProxy.homeStoreCountryCode

    /**
     * Filter the shopping list keeping only the shopping list items else headers and spacers.
     * @param list the shopping list from which filter the items.
     * @return the filtered list.
     */
    private fun getFilteredTrackingList(list: List<ShoppingListItemV2>) =
        list.filterNot { listItem ->
            listItem.slItemType == SLItemType.CATEGORY || listItem.slItemType == SLItemType.DONE_SEPARATOR
        }

    private fun isUncheckedItemDraggedToDone(
        items: List<ShoppingListItemV2>?,
        draggedItemIndex: Int?,
    ): Boolean {
        // This is null when the list is empty, when the index is null or not above 0, or when
        // there is no done separator. In those cases the drag never counts as moved into done.
        val doneIndex = items
            .takeIf { !it.isNullOrEmpty() && draggedItemIndex != null && draggedItemIndex > 0 }
            ?.indexOfLast { it.slItemType == SLItemType.DONE_SEPARATOR }
            ?.takeIf { it >= 0 }
        val isDraggedItemChecked = draggedItemIndex?.let { items?.get(it)?.checked }

        // For example, in [A, B, DONE, C✓], dragging unchecked B to index 3 gives doneIndex 2, and
        // since 3 > 2 this returns true.
        return draggedItemIndex != null && isDraggedItemChecked == false && doneIndex != null && draggedItemIndex > doneIndex
    }

    private fun shouldUpdateOrdinal(
        reOrderedShoppingItems: List<ShoppingListItemV2>,
        draggedItemIndex: Int?,
        isSorted: Boolean,
    ): Boolean {
        // An ordinal is saved only for a non-empty list. In sorted mode a drop at index 0 is
        // refused, while a null index passes. An unchecked item dropped below the done separator
        // is always refused.
        return reOrderedShoppingItems.isNotEmpty() &&
            (!isSorted || (draggedItemIndex == null || draggedItemIndex != 0)) &&
            !isUncheckedItemDraggedToDone(reOrderedShoppingItems, draggedItemIndex)
    }

    private fun trackShoppingListClearList() {
        shoppingListAnalyticsManager.trackShoppingListClearList()
    }

    /**
     * Adds a new Shopping List Item to the shopping list
     *
     * @param title  new item title
     * @param listTitle  title of the shopping list
     */
    internal fun addNewSLItem(title: String, listTitle: String) {
        viewModelScope.launch {
            var currentShoppingListId = shoppingListV2Repository.getCurrentShoppingListId()

            // With no current list, a new one is created and made current before the item is
            // added.
            if (currentShoppingListId.isNullOrEmpty()) {
                val newShoppingList = ShoppingListV2(
                    null,
                    listTitle,
                    "",
                    "",
                    "",
                    null,
                    emptyList(),
                    0L,
                    false
                )
                val listRemoteId = shoppingListV2Repository.addNewShoppingList(newShoppingList)

                // Only a non-null remote id becomes current. The id is then read back from the
                // repository, and if creation failed the earlier value is kept.
                if (listRemoteId != null) {
                    shoppingListV2Repository.setCurrentShoppingListId(listRemoteId)
                    currentShoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
                }
            }

            shoppingListItemV2Repository.addItemToShoppingList(
                createNewSLItemV2(
                    type = if (isSlRedesign.value == true) {
                        SLItemType.NEW_SL_ITEM
                    } else {
                        SLItemType.NONE_OFFER
                    },
                    listId = currentShoppingListId,
                    noneOfferData = NoneOfferData(title, "", null, "")
                )
            )

            prepareSortedList()
        }
    }

    /**
     * Marks the shared shopping list as not handled
     *
     */
    internal fun cancelSharedSL() {
        viewModelScope.launch {
            shoppingListV2Repository.setSharedSLHandled(false)
        }
    }

    /**
     * Triggers the emit to navigationCommand with the given name to show the clear shopping list dialog
     *
     * @param shoppingListName  The name of the shopping list that will be deleted
     */
    internal fun clearCurrentShoppingList(shoppingListName: String) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ClearSLDialog(shoppingListName))
        }
        // Tracking runs at once and does not wait for the dialog command to be delivered.
        trackShoppingListClearList()
    }

    /**
     * Retrieves offer by KL number
     *
     * @param klNr the KL number
     * @return   Offer Entity containing the offer by the given KL number, null if there is not offer for this KL number
     */
    internal fun getOfferByKlNr(klNr: String?): OfferEntity? {
        return klNr?.let {
            // Offers are preferred. A product found only as a CblProduct is converted to an offer
            // entity, and a null klNr yields null.
            Offer.getByKlnr(context, klNr) ?: CblProduct.getByKlnr(context, klNr)
                ?.let { with(CblProduct) { it.toOfferEntity() } }
        }
    }

    /**
     * Retrieves offers from offer cache and emits them into the respective flows
     *
     */
    internal fun getOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            val allSyncOffers = mutableListOf<SyncOfferWrapper>()
            val offers = offerCache.getCache()
            val categories = mutableSetOf<ShoppingListCategoryV2>()

            // The first pass records the names of main categories. The second pass adds each name
            // once, then removes it from the set, so later offers with the same name are skipped.
            val categoryFoundSet = mutableSetOf<String>()

            offers.forEach { offer ->
                offer.categories?.forEach { category ->
                    category.syncOffers?.let { allSyncOffers.addAll(it) }
                    if (category.main == true) {
                        categoryFoundSet.add(category.name.orEmpty())
                    }
                }
            }

            offers.forEachIndexed { index, offer ->
                offer.categories?.forEach { category ->
                    if (category.main == true && categoryFoundSet.contains(category.name)) {
                        val klNrList = arrayListOf<String>()
                        category.syncOffers?.forEach {
                            it.klNr?.let { categoryItemKlNr -> klNrList.add(categoryItemKlNr) }
                        }
                        // The index is the position of the first offer in the cache that carries
                        // this category. For example, "Fruit" found in offers 0 and 2 yields one
                        // category with index 0.
                        categories.add(
                            ShoppingListCategoryV2(
                                "",
                                category.colorCode,
                                "",
                                category.offerCategoryId,
                                category.name,
                                index,
                                "",
                                klNrList,
                                // the categorising below reads the category's offers by their numbers
                                offersByKlNr = klNrList
                            )
                        )
                        categoryFoundSet.remove(category.name)
                    }
                }
            }
            // Categories are published before any product lookup, so the list can be categorised
            // while products are still loading.
            _shoppingListCategoryItemsV2.emit(categories)
            val products = mutableListOf<Product>()

            // Each sync offer gets one lookup, so a number listed under several categories is
            // looked up and added again. Numbers that resolve to nothing are skipped.
            allSyncOffers.forEach { offer ->
                offer.klNr?.let { getProductByKlNr(it)?.let { product -> products.add(product) } }
            }
            _allOffers.emit(products)
        }
    }

    internal fun getProductByKlNr(klNr: String): Product? {
        return Offer.getByKlnr(context, klNr) ?: CblProduct.getByKlnr(context, klNr)
    }

    /**
     * Retrieves the category name for a certain product by its KL number
     *
     * @param categories   list of all categories
     * @param kLnR   KL number as a unique id for a certain product
     * @return   the category name of a certain product
     */
    internal fun getSLItemCategoryNameByKlNr(
        categories: List<ShoppingListCategoryV2> ,
        kLnR: String?
    ): String {
        // The result is empty for a missing number or when no category lists it. Otherwise the
        // first matching category in list order wins.
        if (kLnR.isNullOrEmpty()) return ""
        categories.forEach {
            if (it.offersByKlNr?.contains(kLnR) == true) return it.name.orEmpty()
        }
        return ""
    }

    /**
     * Retrieves shopping list item type for a certain product by offer entity and current shop country code
     *
     * @param offer   offer entity
     * @param country current shop country code
     * @return or the product type depending on an offer entity and current shop country code
     */
    internal fun getSLItemType(offer: OfferEntity?, country: String?) =
        if (!isOfferExpired(offer) && offer?.country?.uppercase() == country?.uppercase()) {
            SLItemType.OFFER
        } else {
            SLItemType.NONE_OFFER
        }

    /**
     * Returns if we have a shared shopping list
     *
     * @return true if it's shared, false if not
     */
    internal fun hasSharedSL(): Boolean = settingsPersister.isSharedSLHandled == true

    /**
     * Sets up the screen: loads the feature flags, the offers, the current shopping list with its items and all lists.
     *
     */
    internal fun init() {
        // These steps run concurrently, and their completion order is not fixed.
        updateFeatureFlags()
        getOffers()
        viewModelScope.launch {
            // The current list is published before its items are loaded.
            _currentShoppingList.emit(shoppingListV2Repository.getCurrentShoppingList())
            updateItemsForCurrentShoppingList()
        }
        viewModelScope.launch {
            shoppingListV2Repository.updateShoppingListSessionUsage(Settings.ShoppingListV2SyncState.SYNCED_LIST_USED)
        }
        viewModelScope.launch {
            // Only lists whose deletion flag is exactly false are kept. A null flag is excluded as
            // well.
            _allLists.emit(shoppingListV2Repository.getAllShoppingLists().filter { it.deletion == false })
        }
    }

    /**
     * Prepare list with shopping list items for show them with categories
     *
     * @param shoppingListItems   list with shopping list items
     * @param categoryListItems   list with shopping list category items
     * @param isCheckedItemsVisible if the done items are visible or not
     * @return the updated list of shopping list items with checked items
     */
    internal fun initCategorizedList(
        shoppingListItems: List<ShoppingListItemV2>,
        categoryListItems: List<ShoppingListCategoryV2>,
        isCheckedItemsVisible: Boolean
    ): List<ShoppingListItemV2> {
        val updatedList = arrayListOf<ShoppingListItemV2>()
        // An item's category: its own name, else the category whose offers hold its number (an item added from an
        // offer carries no name of its own)
        fun categoryOf(item: ShoppingListItemV2) =
            item.categoryName.takeUnless { it.isNullOrEmpty() } ?: getSLItemCategoryNameByKlNr(categoryListItems, item.klNr)

        // A category header is shown only when at least one unchecked item names it.
        val noneCheckedList = shoppingListItems.filter { it.checked == false }
        val neededCategoryList = noneCheckedList.map { categoryOf(it) }

        val allKlNrSet = mutableSetOf<String>()
        categoryListItems.forEach { category ->
            if (!category.offersByKlNr.isNullOrEmpty()) {
                // This list holds at most the one category name. The inner loop therefore runs
                // once, and return@forEach only leaves that loop.
                val neededListName = arrayListOf<String>()
                category.offersByKlNr?.let { allKlNrSet.addAll(it) }
                category.name?.let { neededListName.add(it) }

                if (neededListName.isNotEmpty()) {
                    neededListName.forEach { name ->
                        if (neededCategoryList.contains(name)) {
                            updatedList.add(
                                createNewSLItemV2(
                                    type = SLItemType.CATEGORY,
                                    id = category.categoryId,
                                    slCategoryItemData = SLCategoryItemData(
                                        categoryColor = category.color,
                                        categoryName = category.name
                                    )
                                )
                            )

                            // Items are matched to a category by name, not by the category's KL
                            // numbers.
                            val neededItems = shoppingListItems.filter {
                                neededListName.contains(categoryOf(it)) && it.checked == false
                            }

                            // This sets backgroundColor on the input objects themselves, which are
                            // the same instances held in the items flow.
                            neededItems
                                .filter {
                                    it.slItemType == SLItemType.CATEGORY
                                }
                                .forEach {
                                    it.backgroundColor = category.color
                                }

                            neededItems
                                .filter {
                                    // Only the manual item type in use for the current redesign
                                    // flag is coloured. A flag that is not loaded yet counts as
                                    // off.
                                    it.slItemType == if (isSlRedesign.value == true) {
                                        SLItemType.NEW_SL_ITEM
                                    } else {
                                        SLItemType.NONE_OFFER
                                    }
                                }
                                .forEach {
                                    it.backgroundColor = category.color
                                }

                            updatedList.addAll(neededItems.sortedBy { it.ordinal })
                            return@forEach
                        }
                    }
                }
            }
        }

        // add not classified shopping list items
        val shownCategoryNames = categoryListItems.filter { !it.offersByKlNr.isNullOrEmpty() }.mapNotNull { it.name }
        val notSortedItems = shoppingListItems.filter { categoryOf(it) !in shownCategoryNames && it.checked == false }
        if (notSortedItems.isNotEmpty()) {
            updatedList.add(
                createNewSLItemV2(
                    type = SLItemType.CATEGORY,
                    id = "other",
                    slCategoryItemData = SLCategoryItemData(
                        categoryName = context.resources.getString(R.string.shoppinglist_categorization_other),
                        categoryColor = "#000000"
                    )
                )
            )
            updatedList.addAll(notSortedItems.sortedBy { it.ordinal })
        }

        // add all checked items
        val checkedItems = shoppingListItems.filter { it.checked == true }
        // Checked items are appended in input order, not sorted by ordinal.
        updatedList.addAll(checkedItems)

        if (updatedList.isNotEmpty()) {
            if (checkedItems.isNotEmpty()) {
                // The separator goes right after the last unchecked row, which is where the
                // appended checked items begin. For example, [header, A, B, C✓] has its last
                // unchecked row at 2, so the separator goes to 3. If every row is checked,
                // indexOfLast gives -1 and the separator lands at 0.
                val donePosition = updatedList.indexOfLast {
                    it.checked == false
                } + 1

                updatedList.add(
                    donePosition,
                    createNewSLItemV2(
                        type = SLItemType.DONE_SEPARATOR,
                        id = DONE_ID
                    )
                )
            }

            if (!isCheckedItemsVisible) {
                updatedList.removeAll { it.checked == true }
            }
        }

        return updatedList
    }

    /**
     * Prepare list with shopping list items for show them without categories
     *
     * @param shoppingListItems   list with shopping list items
     * @param isCheckedItemsVisible if the done items are visible or not
     * @return the updated list of shopping list items with checked items
     */
    internal fun initNoneCategorizedList(
        shoppingListItems: List<ShoppingListItemV2>,
        isCheckedItemsVisible: Boolean
    ): List<ShoppingListItemV2> {
        val updatedItemsList = shoppingListItems
            .sortedBy { it.ordinal }
            .toMutableList()
        if (updatedItemsList.isNotEmpty()) {
            // Without any checked item the list is returned sorted, with no separator.
            if (updatedItemsList.none {
                    it.checked == true
                }
            ) return updatedItemsList
            // Checked items are re-added in their input order, not sorted by ordinal.
            val checkedItems = shoppingListItems.filter { it.checked == true }
            // add separator before "done" items
            val donePosition = updatedItemsList.indexOfLast {
                it.checked == false
            } + 1

            updatedItemsList.add(
                donePosition,
                createNewSLItemV2(
                    type = SLItemType.DONE_SEPARATOR,
                    id = DONE_ID,
                )
            )

            // remove all "done" items
            updatedItemsList.removeAll { it.checked == true }

            // re-add them in right order if visible
            if (isCheckedItemsVisible) {
                updatedItemsList.addAll(checkedItems)
            }
        }
        return updatedItemsList
    }

    /**
     * Determines if an offer already expired by given validity date
     *
     * @param offer   offer
     * @return  true if offer already expired by given validity date, false if not
     */
    internal fun isOfferExpired(offer: OfferEntity?) =
        try {
            val salesTo = DateUtil.tryParseDate(offer?.salesTo)
            val dateTo = DateUtil.tryParseDate(offer?.dateTo)
            // salesTo wins over dateTo. With neither date the offer counts as valid, and only a
            // date before today counts as expired.
            val validTo = salesTo ?: dateTo
            validTo != null && DateUtil.isDateBeforeToday(validTo)
        } catch (ex: ParseException) {
            // An unparseable date is treated as expired.
            true
        }

    /**
     * Stores in persistence the check status for an item after changing marked status by user
     *
     * @param item   shopping list item
     * @param isChecked   boolean if item is marked or not
     */
    internal fun onCheckChanged(item: ShoppingListItemV2, isChecked: Boolean) {
        viewModelScope.launch {
            shoppingListItemV2Repository.updateCheckedStatus(item, isChecked)
            prepareSortedList()
        }
    }

    /**
     * Delete items from current shopping list and emit them into the respective flows
     *
     * @param items   list with shopping list items
     * @param isCheckedOnly whether only the checked items are deleted
     */
    internal fun onDeleteAllItems(items: List<ShoppingListItemV2>, isCheckedOnly: Boolean) {
        viewModelScope.launch {
            shoppingListItemV2Repository.updateDeletionStatusAll(items)

            // Deleting everything clears the flow directly. A checked-only deletion reloads the
            // remaining items instead.
            if (!isCheckedOnly) {
                _shoppingListItems.emit(emptyList())
            } else {
                prepareSortedList()
            }
        }
    }

    /**
     * Removes the item from the shopping list items and marks it as deleted
     *
     * @param item shopping list item
     */
    internal fun onDeleteItem(item: ShoppingListItemV2) {
        viewModelScope.launch {
            // The item leaves the displayed flow before its deletion is persisted.
            val updatedShoppingList = _shoppingListItems.value - item
            _shoppingListItems.emit(updatedShoppingList)
            shoppingListItemV2Repository.updateDeletionStatus(item, true)
        }
    }

    /**
     * Triggers the emit to navigationCommand with navigation to ShoppingListOverview
     *
     */
    fun onListAdministrationClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ShoppingListOverview)
        }
    }

    /**
     * Triggers the emit to navigationCommand with navigation to ShoppingListNonOfferDetail
     *
     * @param id   ID of the none-offer shopping list item
     * @param isCountryOffer passed on to the navigation target
     */
    internal fun onNonOfferItemClick(id: String?, isCountryOffer: Boolean) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ShoppingListNonOfferDetail(id = id, isCountryOffer = isCountryOffer))
        }
    }

    /**
     * Triggers the emit to navigationCommand with navigation to ItemCountDialog
     *
     * @param item   shopping list item
     */
    internal fun openItemCountDialog(item: ShoppingListItemV2) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ItemCountDialog(item))
        }
    }

    /**
     * Triggers the emit to navigationCommand with navigation to ShoppingListDetail
     *
     * @param id   ID of the shopping list item
     * @param kLnR   KL number as a unique id for a certain product
     */
    internal fun openSLDetail(id: String?, kLnR: String?) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ShoppingListDetail(id = id, kLnR = kLnR))
        }
    }

    /**
     * Prepare the shopping list to be displayed on the screen.
     * This function is responsible for taking the current shopping list items and calculate the sorted items to be displayed
     */
    internal fun prepareSortedList() {
        // The reload runs in its own coroutine. The collector below picks up its result whenever
        // it is emitted.
        updateItemsForCurrentShoppingList()
        sortedListJob?.cancel()
        sortedListJob = viewModelScope.launch(ioDispatcher) {
            // Each list emitted by the items flow is recomputed with the category, sorting and
            // visibility values current at that moment.
            shoppingListItems.collect { shoppingListItems ->
                val currentList = shoppingListCategoryItemsV2.value.toList()
                // Until categories have loaded, only unchecked items are shown, whatever the
                // sorting and visibility settings are.
                val calculatedItems = if (currentList.isEmpty()) {
                    shoppingListItems.filter { it.checked == false }
                } else {
                    if (sortingActivated.value) {
                        initCategorizedList(
                            shoppingListItems = shoppingListItems,
                            categoryListItems = currentList,
                            isCheckedItemsVisible = checkedItemsVisible.value
                        )
                    } else {
                        initNoneCategorizedList(
                            shoppingListItems = shoppingListItems,
                            isCheckedItemsVisible = checkedItemsVisible.value
                        )
                    }
                }
                _sortedList.emit(calculatedItems)
            }
        }
    }

    /**
     * Process result when shopping list item will be cleared
     *
     * @param result   result bundle of the clear list dialog
     */
    internal fun processClearListResult(result: Bundle) {
        // This key must match the one the clear-list dialog writes into its result.
        if (result.getBoolean("Primary Button Clicked")) {
            viewModelScope.launch {
                onDeleteAllItems(shoppingListItems.value, isCheckedOnly = false)
                prepareSortedList()
            }
        }
    }

    /**
     * Respond the result from the shopping list item for processing will be done
     *
     * @param requestKey   request key of the fragment result
     * @param result   result bundle
     */
    internal fun processFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "MSS Change Quantity" -> processQuantityResult(result)
            CLEAR_LIST_REQUEST_KEY -> processClearListResult(result)
        }
    }

    /**
     * Update the quantity for the item if this item will be added or ordered
     *
     * @param result   result bundle with the item id and the new quantity
     */
    internal fun processQuantityResult(result: Bundle) {
        val itemId = result.getString("Item Id")
        // -1 marks a missing quantity. A quantity of 0 deletes the item instead of updating it.
        val newQuantity = result.getInt("New quantity", -1)
        if (itemId != null && newQuantity != -1) {
            viewModelScope.launch {
                // If several items share the id, the last one is used.
                shoppingListItems.value.findLast { it.itemId == itemId }?.let { item ->
                    when {
                        newQuantity == 0 -> onDeleteItem(item)
                        else -> shoppingListItemV2Repository.updateQuantity(item, newQuantity)
                    }
                    prepareSortedList()
                }
            }
        }
    }

    /**
     * Action to share a shopping list.
     *
     * @param listId   ID of the shopping list to share
     * @param list items used for tracking
     */
    internal fun shareList(listId: String, list: List<ShoppingListItemV2>? = null) {
        shareIntentController.share(listId, "called_from_shopping_list")
        trackShoppingListShareList(list = list)
    }

    /**
     * Emits whether the settings are shown
     *
     * @param isShown if the settings shown or not
     */
    internal fun showSettings(isShown: Boolean) {
        viewModelScope.launch {
            _showSettings.emit(isShown)
        }
    }

    /**
     * Tracks the page shown when no shopping list exists
     */
    fun trackNoExistingShoppingListPage() {
        shoppingListAnalyticsManager.trackNoExistingShoppingListPage()
    }

    /**
     * Tracks adding a product
     *
     * @param isSlRedesign if we have the redesigned version or not
     */
    fun trackShoppingListAddProduct(isSlRedesign: Boolean = true) {
        // Add and remove are tracked only when the caller reports the redesigned list.
        if (isSlRedesign) {
            shoppingListAnalyticsManager.trackSLAddProduct()
        }
    }

    /**
     * Tracks when there is a deletion
     *
     * @param conversionDetail conversion detail for tracking
     * @param list items to track
     */
    fun trackShoppingListDeleteItems(conversionDetail: String, list: List<ShoppingListItemV2>) {
        shoppingListAnalyticsManager.trackShoppingListDeleteItems(
            conversationDetail = conversionDetail,
            items = getFilteredTrackingList(list),
            isSorted = sortingActivated.value
        )
    }

    /**
     * Tracks managing the shopping lists
     *
     * @param list items to track
     */
    fun trackShoppingListManageLists(list: List<ShoppingListItemV2>) {
        shoppingListAnalyticsManager.trackShoppingListManageLists(list, sortingActivated.value)
    }

    /**
     * Tracks the shopping list page
     *
     * @param list items to track
     */
    fun trackShoppingListPage(list: List<ShoppingListItemV2>) {
        shoppingListAnalyticsManager.trackSLDetailPage(getFilteredTrackingList(list), sortingActivated.value)
    }

    /**
     * Tracks removing a product
     *
     * @param isSlRedesign if we have the redesigned version or not
     */
    fun trackShoppingListRemoveProduct(isSlRedesign: Boolean = true) {
        if (isSlRedesign) {
            shoppingListAnalyticsManager.trackSLRemoveProduct()
        }
    }

    /**
     * Tracks when there is a search
     *
     * @param conversionDetail conversion detail for tracking
     * @param list items to track
     */
    fun trackShoppingListSearch(conversionDetail: String, list: List<ShoppingListItemV2>) {
        shoppingListAnalyticsManager.trackShoppingListSearch(
            conversationDetail = conversionDetail,
            items = getFilteredTrackingList(list),
            isSorted = sortingActivated.value
        )
    }

    /**
     * Tracks opening of the shopping list settings
     *
     * @param list items to track
     */
    fun trackShoppingListSettingsOpening(list: List<ShoppingListItemV2>? = null) {
        if (list == null) {
            shoppingListAnalyticsManager.trackShoppingListSettingsOpening(
                pageType = "Shopping List Detail"
            )
        } else {
            shoppingListAnalyticsManager.trackShoppingListSettingsOpening(
                pageType = "Shopping List Detail",
                items = getFilteredTrackingList(list),
                isSorted = sortingActivated.value
            )
        }
    }

    /**
     * Tracks sharing of the shopping list
     *
     * @param list items to track
     */
    internal fun trackShoppingListShareList(list: List<ShoppingListItemV2>? = null) {
        if (list == null) {
            shoppingListAnalyticsManager.trackShoppingListShareList(
                pageType = "Shopping List Detail"
            )
        } else {
            shoppingListAnalyticsManager.trackShoppingListShareList(
                pageType = "Shopping List Detail",
                items = getFilteredTrackingList(list),
                isSorted = sortingActivated.value
            )
        }
    }

    /**
     * Trigger the emit to amountHandlerData and the item quantities
     *
     *  @param data wrapper for amount handler to determine actions for item quantity
     */
    internal fun triggerAmountHandler(data: SLAmountHandlerData?) {
        viewModelScope.launch {
            _amountHandlerData.emit(data)
        }
    }

    /**
     * Updates shopping list items with the updated checked items visibility status
     *
     * @param isVisible boolean if checked items visible or not
     */
    internal fun updateCheckedItemsVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _checkedItemsVisible.emit(isVisible)
            prepareSortedList()
        }
    }

    /**
     * Update the delete status for checked shopping list items
     *
     * @param isDelete boolean if the checked items are marked for deletion
     */
    internal fun updateDeleteCheckedItemsState(isDelete: Boolean) {
        viewModelScope.launch {
            _isDeleteCheckedSLItems.emit(isDelete)
        }
    }

    /**
     * Update the feature flags for the shopping list
     *
     */
    internal fun updateFeatureFlags() {
        viewModelScope.launch {
            // The redesign flag is emitted after the xtra flag and stays null until then.
            _hasXtra.emit(xtraFeaturesManagerImpl.isXtraFeatureEnabled())
            _isSlRedesign.emit(featuresManager.isFeatureEnabled(RemoteConfigKeys.SHOPPING_LIST_REDESIGN))
        }
    }

    /**
     * Updates shopping list items with the current assortment status
     *
     * @param isSorted boolean if assortment for all shopping list items is activated or not
     */
    internal fun updateItemsAssortment(isSorted: Boolean) {
        viewModelScope.launch {
            _sortingActivated.emit(isSorted)
            // The setting is persisted so that updateItemsForCurrentShoppingList, which re-reads
            // it, keeps the same mode.
            settingsPersister.setSLSorted(isSorted)
            prepareSortedList()
        }
    }

    /**
     * Updates shopping list items for current shopping list
     *
     */
    internal fun updateItemsForCurrentShoppingList() {
        viewModelScope.launch {
            val currentShopId = settingsPersister.currentShoppingListIdV2.orEmpty()
            // the list's items without the ones marked deleted (deleting marks them and unchecks them, so a read with
            // them showed the deleted done items again as open ones), read on this thread as before: a read on the IO
            // threads could end after "Delete all items" had emptied the list, and show the deleted items again
            val allItems = shoppingListItemV2Repository.getItemsForShoppingList(currentShopId).filter { it.deletion == false }
            _shoppingListItems.emit(allItems)
            // A preference that was never stored means unsorted.
            val isSorted = settingsPersister.isSLSorted() ?: false
            _sortingActivated.emit(isSorted)
        }
    }

    /**
     * Update the ordinal status for updated shopping list items if this ordinal has changed
     *
     * @param reOrderedShoppingItems   list with all shopping list items
     * @param isSorted boolean if assortment for all shopping list items is activated or not
     * @param draggedItemIndex index of a dragged item
     */
    internal fun updateItemsOrdinal(
        reOrderedShoppingItems: List<ShoppingListItemV2>,
        isSorted: Boolean,
        draggedItemIndex: Int?
    ) {
        viewModelScope.launch {
            // A rejected reorder still refreshes the list, so the display snaps back to the stored
            // order.
            if (!shouldUpdateOrdinal(reOrderedShoppingItems, draggedItemIndex, isSorted)) {
                prepareSortedList()
                return@launch
            }

            if (!isSorted) {
                // Ungrouped ordinals are plain positions, so the first row gets 0, the second 1,
                // and so on, separators and headers included.
                reOrderedShoppingItems.forEachIndexed { index, item ->
                    shoppingListItemV2Repository.updateOrdinalUngrouped(item, index.toLong())
                }
                return@launch
            }

            // Grouped mode needs a dragged index of at least 1. A null index or a drop at the top
            // saves nothing here, and no refresh follows.
            val itemDragged = draggedItemIndex ?: return@launch

            if (itemDragged <= 0) return@launch

            // The dragged item joins the group of the row directly above its drop position. For
            // example, a drop at index 3 takes the wgr of index 2, which may be a category header.
            val wgr = reOrderedShoppingItems[itemDragged - 1].wgr
            // In grouped mode every row gets its position in the reordered list as its ordinal.
            // The dragged row also gets its own index, but keeps a separate branch so that only it
            // changes wgr.
            reOrderedShoppingItems.forEachIndexed { index, item ->
                if (index != itemDragged) {
                    // update all items in these group; use index, as we have the filtered items here
                    shoppingListItemV2Repository.updateOrdinalGrouped(item, index.toLong())

                    // update all wgr of items in this group
                    item.wgr?.let { shoppingListItemV2Repository.updateWgr(item, it) }
                } else {
                    // the dragged item gets its new position as ordinal
                    shoppingListItemV2Repository.updateOrdinalGrouped(
                        item,
                        itemDragged.toLong()
                    )

                    // the dragged item takes over the wgr of the item above it
                    wgr?.let { shoppingListItemV2Repository.updateWgr(item, wgr) }
                }
            }
        }
    }

    /**
     * Updates shopping list items DB with the updated amount for a certain item
     *
     * @param item shopping list items
     * @param amount item amount
     */
    internal fun updateSLItemAmount(item: ShoppingListItemV2, amount: Int) {
        viewModelScope.launch {
            shoppingListItemV2Repository.updateQuantity(item, amount)
            prepareSortedList()
        }
    }

    /**
     * Updates the search query
     *
     * @param query  search query
     */
    internal fun updateSearchStatus(query: String) {
        viewModelScope.launch {
            // an empty query is emitted as null, so the screen shows the items again (as the step
            // ShoppingListViewModelV2UpdateSearchStatus has it), not an empty search
            _searchQuery.emit(query.ifEmpty { null })
        }
    }

    companion object {
        /**
         * processFragmentResult routes results with this key to the clear-list handling.
         */
        const val CLEAR_LIST_REQUEST_KEY = "CLEAR_LIST"
        /**
         * This is the category id given to the done separator row.
         */
        const val DONE_ID = "done"
    }
}
