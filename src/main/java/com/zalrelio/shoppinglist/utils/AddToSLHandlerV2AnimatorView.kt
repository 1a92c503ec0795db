/*
 * Toggles a product on the current shopping list after a pulse animation on the tapped view. The
 * click path records session usage, creates a current list if none exists, reloads its items, then
 * either flips the deletion flag of a matching non-deleted item or adds a new item. The cached
 * `items` snapshot is shared state: it is loaded at construction, reloaded before each toggle and
 * in hasSLItemByKlNr, and read afterwards for analytics and the unchecked count. Results reach the
 * UI on the main dispatcher through the click listener and the product's items-count listener.
 */
package com.zalrelio.shoppinglist.utils

import android.content.Context
import android.view.View
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.Settings
import com.zalrelio.shoppinglist.entities.SLCategoryItemData
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.createNewSLItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.AddToShoppingListHandlerV2Impl
import com.zalrelio.ui.offerbase.AddToShoppingListListener
import com.zalrelio.ui.offerbase.KAnimator
import com.zalrelio.ui.util.SL2ProductData
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Implements the V2 add-to-list handler interface, running repository work on the injected IO
 * dispatcher and listener callbacks on Dispatchers.Main.
 */
class AddToSLHandlerV2AnimatorView(
    private val shoppingListV2Repository: ShoppingListV2Repository,
    private val shoppingListItemV2Repository: ShoppingListItemV2Repository,
    private val settingsPersister: SettingsPersister,
    private val shoppingListAnalyticsUtil: ShoppingListAnalyticsUtil,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val context: Context
) : AddToShoppingListHandlerV2Impl {
    /**
     * Null until a load finishes, or when no list id was available; reassigned by init, by the
     * click flow and by hasSLItemByKlNr.
     */
    private var items: List<ShoppingListItemV2>? = null

    init {
        // Loads the cache in the background at construction; the scope is created here and not
        // stored.
        CoroutineScope(dispatcher).launch {
            items = updateSLItems()
        }
    }

    /**
     * Persists the computed count through settingsPersister before returning it, so the stored
     * value and the value sent to the listener match.
     */
    private fun getUncheckedItemsCount(
        items: List<ShoppingListItemV2>?,
        isCurrentItemExist: Boolean
    ): Int {
        // Only an explicit false passes, so items whose checked or deletion flag is null are not
        // counted; a null list counts as zero.
        val uncheckedItemsCount = items
            ?.count { it.checked == false && it.deletion == false } ?: 0
        // The loaded items do not yet reflect the item just added or removed
        // Worked example: with 3 unchecked items loaded, toggling an existing item gives 2 and
        // adding a new one gives 4. When none are unchecked, adding gives 1 and toggling gives 0.
        val totalCount =
            (if (isCurrentItemExist) uncheckedItemsCount - 1 else uncheckedItemsCount + 1).coerceAtLeast(0)
        settingsPersister.setSl2CurrentItemsCount(totalCount)
        return totalCount
    }

    /**
     * Runs on the snapshot taken before the toggle was written, so a matching non-deleted item
     * means this click removed it.
     */
    private fun trackSLItemAction(sL2ProductData: SL2ProductData) {
        // Takes the first item with the same klNr whatever its deletion flag; it is used only for
        // the checked flag in the removal event.
        val slItemData = items
            ?.filter { item ->
                item.klNr?.isNotEmpty() == true && item.klNr == sL2ProductData.klNr
            }
            ?.firstOrNull()
        // This local shadows the field and keeps only non-deleted matches; an empty or null klNr
        // on an item never matches.
        val items = items
            ?.filter { item ->
                item.klNr?.isNotEmpty() == true && item.klNr == sL2ProductData.klNr &&
                    item.deletion == false
            }
        if (items?.isNotEmpty() == true) {
            shoppingListAnalyticsUtil.trackItemRemoval(
                sL2ProductData.pageType.orEmpty(),
                ShoppingListItemDao(
                    title = sL2ProductData.title.orEmpty(),
                    klNr = sL2ProductData.klNr.orEmpty(),
                    isChecked = slItemData
                        ?.checked == true
                ),
                sL2ProductData.offerCycleType.orEmpty(),
                sL2ProductData.categoryName,
                null,
                ""
            )
        } else {
            // The addition event carries subtitle, WGR and image, while the removal event carries
            // the checked state instead.
            shoppingListAnalyticsUtil.trackItemAddition(
                sL2ProductData.pageType,
                ShoppingListItemDao(
                    title = sL2ProductData.title.orEmpty(),
                    klNr = sL2ProductData.klNr.orEmpty(),
                    subTitle = sL2ProductData.subtitle.orEmpty(),
                    wgr = sL2ProductData.detailWGR.orEmpty(),
                    listImage = sL2ProductData.img.orEmpty()
                ),
                sL2ProductData.offerCycleType,
                sL2ProductData.categoryName,
                null,
                ""
            )
        }
    }

    /**
     * Takes only the first emission of the item flow, giving a one-shot snapshot rather than a
     * subscription.
     */
    private suspend fun updateSLItems(): List<ShoppingListItemV2> {
        val shoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
        return shoppingListItemV2Repository.getItemsForShoppingListAsFlow(
            listId = shoppingListId
        ).first()
    }

    /**
     * Public entry point that is also reached through handleAddToSLClickV2.
     */
    fun handleAddToListClickV2(
        sL2ProductData: SL2ProductData,
        viewToAnimate: View,
        categoryName: String?,
        addToShoppingListListener: AddToShoppingListListener
    ) {
        // All data work starts from onAnimationEnd, so nothing is written before the pulse
        // animation finishes.
        KAnimator.Builder()
            .withAnimation(R.anim.pulse, viewToAnimate.context)
            .withCallback(object : KAnimator.AnimationCallback() {
                override fun onAnimationEnd() {
                    CoroutineScope(dispatcher).launch {
                        // Marks the session as SYNCED_LIST_USED on every click, before any list
                        // lookup.
                        shoppingListV2Repository.updateShoppingListSessionUsage(
                            syncState = Settings.ShoppingListV2SyncState.SYNCED_LIST_USED
                        )
                        var shoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
                        // A null or empty id leads to creating a list titled from a string
                        // resource, with empty text fields, no items and 0L.
                        if (shoppingListId.isNullOrEmpty()) {
                            val newSL = ShoppingListV2(
                                null,
                                context.getString(R.string.home_shopping_list_service_title),
                                "",
                                "",
                                "",
                                null,
                                listOf(),
                                0L,
                                false
                            )
                            val addedShoppingList =
                                shoppingListV2Repository.addNewShoppingList(shoppingList = newSL)
                            // The id is read back from the repository after setting it; if
                            // creation returns null, shoppingListId keeps its null or empty value.
                            addedShoppingList?.let {
                                shoppingListV2Repository.setCurrentShoppingListId(it)
                                shoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
                            }
                        }
                        // Reloads from the repository so the decision uses the stored list, not
                        // the snapshot from init.
                        items = shoppingListId?.let {
                            shoppingListItemV2Repository.getItemsForShoppingListAsFlow(
                                listId = it
                            ).first()
                        }
                        var existingItem: ShoppingListItemV2? = null
                        var isCurrentItemExist = false
                        // The loop does not break, so when several items match, the last one
                        // becomes existingItem.
                        items
                            ?.forEach { item ->
                                if (sL2ProductData.klNr?.isNotEmpty() == true &&
                                    item.klNr == sL2ProductData.klNr &&
                                    item.deletion == false
                                ) {
                                    isCurrentItemExist = true
                                    existingItem = item
                                }
                            }
                        if (isCurrentItemExist) {
                            existingItem?.let { item ->
                                val newDeletionStatus = item.deletion?.let { !it } ?: false
                                shoppingListItemV2Repository.updateDeletionStatus(
                                    item = item,
                                    deletion = newDeletionStatus
                                )
                            }
                        } else {
                            // The category comes from the categoryName argument, and listId may
                            // still be null if list creation returned null.
                            shoppingListItemV2Repository.addItemToShoppingList(
                                item = createNewSLItemV2(
                                    listId = shoppingListId,
                                    sL2ProductData = sL2ProductData,
                                    slCategoryItemData = SLCategoryItemData(
                                        categoryName = categoryName
                                    )
                                )
                            )
                        }
                        // Clicks whose pageType equals SL_REDESIGN_PAGE_TYPE are not tracked.
                        if (sL2ProductData.pageType != SL_REDESIGN_PAGE_TYPE) {
                            trackSLItemAction(
                                sL2ProductData = sL2ProductData
                            )
                        }
                        // shouldAdd is true when a new item was added; the count sent below is
                        // also persisted on the main thread.
                        withContext(Dispatchers.Main) {
                            addToShoppingListListener.updateListData(
                                shouldAdd = !isCurrentItemExist
                            )
                            sL2ProductData
                                .sL2ItemsUpdateListener
                                ?.onSL2ItemsCountUpdate(
                                    getUncheckedItemsCount(
                                        items = items,
                                        isCurrentItemExist = isCurrentItemExist
                                    )
                                )
                        }
                    }
                }
            })
            .startForView(
                view = viewToAnimate
            )
    }

    /**
     * Interface override that only delegates to handleAddToListClickV2.
     */
    override fun handleAddToSLClickV2(
        sL2ProductData: SL2ProductData,
        viewToAnimate: View,
        categoryName: String?,
        addToShoppingListListener: AddToShoppingListListener
    ) {
        handleAddToListClickV2(
            sL2ProductData = sL2ProductData,
            viewToAnimate = viewToAnimate,
            categoryName = categoryName,
            addToShoppingListListener = addToShoppingListListener
        )
    }

    /**
     * Refreshes the cache, calls the listener on the main dispatcher once per non-deleted match,
     * waits for that work with join, then reports whether any match exists.
     */
    override suspend fun hasSLItemByKlNr(
        kLnR: String,
        addToShoppingListListener: AddToShoppingListListener
    ): Boolean {
        val job = Job()
        CoroutineScope(dispatcher + job).launch {
            items = updateSLItems()
            withContext(Dispatchers.Main) {
                items
                    ?.forEach { item ->
                        if (item.klNr == kLnR && item.deletion == false) {
                            addToShoppingListListener.updateListData(shouldAdd = true)
                        }
                    }
            }
        }.join()
        // Job.complete() returns false only if the job was already completing or completed, which
        // this new job is not, so the result comes from the items check.
        return job.complete() &&
            items?.any { item ->
                item.klNr == kLnR && item.deletion == false
            } ?: false
    }

    companion object {
        /**
         * Page type compared before tracking in the click flow.
         */
        const val SL_REDESIGN_PAGE_TYPE = "SL redesign search"
    }
}
