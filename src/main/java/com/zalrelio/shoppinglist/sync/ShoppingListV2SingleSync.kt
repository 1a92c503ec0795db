/*
 * Pushes every locally stored shopping list, with its items, to the server in one PUT, then
 * rebuilds or reconciles local storage from the list set the server returns. A successful response
 * body or a 409 error body is read as that set. If the list was not modified since the last sync,
 * local data is replaced wholesale; otherwise only locally created lists are swapped for their
 * server copies and existing lists take the server's updatedAt. Afterwards the current list id is
 * repaired and the open-item count is stored. Finally, the sync time is recorded, the sync state
 * is advanced and the modified flag is cleared.
 */
package com.zalrelio.shoppinglist.sync

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.model.Settings
import com.zalrelio.shoppinglist.api.ShoppingListV2Api
import com.zalrelio.shoppinglist.api.models.ShoppingListV2Response
import com.zalrelio.shoppinglist.api.models.toShoppingListItemV2
import com.zalrelio.shoppinglist.api.models.toShoppingListV2
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher_
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.toShoppingListItemV2
import com.zalrelio.shoppinglist.entities.toShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.schwarz.crystalapi.PersistenceException
import zalrelio.com.accountkit.oauth.AuthController_
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.util.Date

class ShoppingListV2SingleSync(
    val context: Context,
    val shoppingListV2Repository: ShoppingListV2Repository,
    val shoppingListItemV2Repository: ShoppingListItemV2Repository
) {

    companion object {
        private const val TAG = "ShoppingListV2Sync"
    }

    private var featuresManager: FeaturesManager? = null

    /**
     * A 409 body holds the same list JSON as a success body, so it is parsed into the response
     * type. The TypeToken keeps the List element type, which a plain class literal would lose to
     * erasure.
     */
    private fun parseErrorBody(errorJson: String): List<ShoppingListV2Response> {
        val listType = object : TypeToken<List<ShoppingListV2Response>>() {}.type
        return Gson().fromJson(errorJson, listType)
    }

    private suspend fun persistShoppingLists(
        context: Context,
        shoppingLists: List<ShoppingListV2Response>?
    ) {
        // The flag decides the strategy: false means local data can be discarded and rebuilt from
        // the server; true means local lists may carry edits or local ids that must be reconciled
        // rather than dropped.
        if (!shoppingListItemV2Repository.wasSLModifiedSinceLastSync) {
            Log.i(TAG, "replaceLocalDataWithServerResponse")
            replaceLocalDataWithServerResponse(context, shoppingLists)
        } else {
            Log.i(TAG, "updateLocalDataWithServerResponse")
            updateLocalDataWithServerResponse(context, shoppingLists)
        }
    }

    private suspend fun replaceLocalDataWithServerResponse(
        context: Context,
        shoppingLists: List<ShoppingListV2Response>?
    ) {
        val persistenceManager = CblPersistenceManager_.getInstance_(context)

        // Both document types are removed before anything is saved. A PersistenceException while
        // saving stops the remaining saves and is rethrown.
        persistenceManager.removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2")

        persistenceManager.removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2")

        Log.i(TAG, "deleted old entries from db")

        try {
            Log.i(TAG, "saving new entries to db, amount=${shoppingLists?.size}")
            // If shoppingLists is null, nothing is saved, so the database is left with no lists or
            // items after the removals above.
            shoppingLists?.forEach { slResponse ->
                slResponse.toShoppingListV2().toDBEntity().save()
                slResponse.items?.map {
                    // Each item is tied to its parent list's server id, so items from the response
                    // follow the list they were returned under.
                    it.toShoppingListItemV2(slResponse.id)
                }?.forEach {
                    it.toDBItem().save()
                }
            }
        } catch (ex: PersistenceException) {
            Log.i(TAG, "Failed to save new entries to db: ${ex.message}")
            throw ex
        }
    }

    private suspend fun updateCurrentShoppingList(newShoppingLists: List<ShoppingListV2Response>?) {
        val currentShoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
        // When no list is current, the first server list becomes current; an empty or null
        // response leaves the id empty.
        if (currentShoppingListId.isEmpty()) {
            Log.i(TAG, "currentShoppingListId was null")
            newShoppingLists?.firstOrNull()?.id?.let {
                shoppingListV2Repository.setCurrentShoppingListId(it)
            }
        } else {
            // A current id with the local_ prefix names a list created on the device. For example,
            // if it is local_3 and the server returns a list with localId local_3 and id abc, the
            // current id becomes abc.
            if (currentShoppingListId.startsWith("local_")) {
                newShoppingLists?.firstOrNull { it.localId == currentShoppingListId }?.id.let {
                    if (it != null) {
                        Log.i(
                            TAG,
                            "setCurrentShoppingListId, currentShoppingListId=$currentShoppingListId, updatedCurrentShoppingList=$it"
                        )
                        shoppingListV2Repository.setCurrentShoppingListId(it)
                    }
                }
            }

            // This completes before the item count below is computed, and its failures are
            // swallowed. The item count reads the current id as it stands afterwards.
            runCatching {
                shoppingListV2Repository.getAllShoppingLists().let {
                    // The id is read again because the step above may have just replaced it.
                    val currentShoppingListId = shoppingListV2Repository.getCurrentShoppingListId()
                    // If the current id matches no stored list, for example because that list was
                    // removed during the replace path, the first server list is chosen instead.
                    if (it.find { sl -> sl.listId == currentShoppingListId } == null) {
                        Log.i(TAG, "currentShoppingListId was not existent")
                        newShoppingLists?.firstOrNull()?.id?.let {
                            shoppingListV2Repository.setCurrentShoppingListId(it)
                        }
                    }
                }
            }
        }

        val currentItems =
            shoppingListItemV2Repository.getItemsForShoppingListAsFlow(shoppingListV2Repository.getCurrentShoppingListId())
                .first()
        // Only items whose checked and deletion are both false are counted. For example, with 5
        // items, of which 2 are checked and 1 is marked for deletion, the count is 2; a null item
        // list gives 0.
        val validItemsCount = currentItems?.filter { it.checked == false && it.deletion == false }?.size ?: 0
        val settingsPersister = SettingsPersister_.getInstance_(context)
        settingsPersister.setSl2CurrentItemsCount(validItemsCount)
    }

    private suspend fun updateLocalDataWithServerResponse(
        context: Context,
        shoppingLists: List<ShoppingListV2Response>?
    ) {
        val shoppingListEntitiesLocal =
            AllShoppingListsV2CblFetcher_.getInstance_(context).execute()
        shoppingListEntitiesLocal.forEach {
            if (it.hasLocalId()) { // new
                val localId = it.id
                Log.i(TAG, "shopping list with localId found=$localId")

                // A local list is matched to a server list through the server's localId field.
                // Local lists with no match are kept unchanged.
                shoppingLists?.firstOrNull { backendSl ->
                    backendSl.localId == localId
                }?.let { backendSl ->
                    if (localId != null && backendSl.id != null) {
                        // Items are moved to the server id before the local list is deleted, so
                        // they are not left pointing at a list id that no longer exists.
                        shoppingListItemV2Repository.getItemsForShoppingList(localId)
                            .forEach { item ->
                                shoppingListItemV2Repository.updateListId(
                                    item,
                                    backendSl.id
                                )
                            }
                    }
                    // The local list is deleted and the server copy is saved even when either id
                    // is null and no items were moved.
                    it.delete()
                    Log.i(TAG, "local shopping list deleted with id=${it.id}")
                    backendSl.toShoppingListV2().toDBEntity().save()
                    Log.i(TAG, "backend shopping list stored with id=${backendSl.id}")
                }
            } else { // existent
                // For lists already known to the server, only updatedAt is copied. Server lists
                // absent from local storage and the items in the response are not written on this
                // path.
                shoppingLists?.firstOrNull { backendSl ->
                    backendSl.id == it.id
                }?.updatedAt?.let { serverUpdateAt ->
                    it.updatedAt = serverUpdateAt
                    it.save()
                }
            }
        }
    }

    private fun updateShoppingListSyncState(settingsPersister: SettingsPersister_) {
        // Only the INITIAL state is advanced; every other state is left as it is.
        if (settingsPersister.slV2SyncState == Settings.ShoppingListV2SyncState.INITIAL) {
            shoppingListV2Repository.updateShoppingListSessionUsage(Settings.ShoppingListV2SyncState.SYNCED_LIST_UNUSED)
        }
    }

    suspend operator fun invoke() {
        runCatching {
            if (featuresManager == null) {
                featuresManager = FeaturesManager_.getInstance_(context)
            }

            val isAuthorized = AuthController_.getInstance_(context).isAuthorized()
            if (!isAuthorized) {
                // Because runCatching is inline, this return leaves invoke itself, so an
                // unauthorized user gets no request and no sync time, and the modified flag keeps
                // its value.
                return
            }

            Log.i(TAG, "starting shopping list sync")

            val shoppingListResponses = mutableListOf<ShoppingListV2Response>()

            val shoppingListEntities =
                AllShoppingListsV2CblFetcher_.getInstance_(context).execute()
            Log.i(TAG, "shopping list entities amount=${shoppingListEntities.size}")
            shoppingListEntities.forEach {
                val items = mutableListOf<ShoppingListItemV2>()
                // A list with a null id is still sent, but with an empty item list.
                it.id?.let { listId ->
                    items.addAll(
                        ShoppingListAllItemsV2CblFetcher_.getInstance_(context)
                            .execute(listId)
                            .map { item -> item.toShoppingListItemV2() }
                    )
                }
                shoppingListResponses.add(it.toShoppingListV2().toShoppingListResponse(items))
            }

            //SYNC SHOPPING LISTS TO SERVER
            val response =
                ShoppingListV2Api.getInstance(context).putShoppingLists(shoppingListResponses)
            try {
                val serverSynchronizedLists = if (response.isSuccessful) {
                    response.body()
                } else if (response.code() == 409) {
                    // Reading the error body can throw IOException, which the catch below absorbs
                    // so that the settings updates still run.
                    response.errorBody()?.string()?.let { errorJson ->
                        parseErrorBody(errorJson)
                    }
                } else {
                    null
                }

                // A null result, from any other status code or from a missing body, skips both
                // local updates.
                serverSynchronizedLists?.let {
                    persistShoppingLists(context, it)
                    updateCurrentShoppingList(it)
                }
            } catch (e: IOException) {
                Log.i(TAG, "Failed to sync ShoppingListV2: ${e.message}")
            }

            val settingsPersister = SettingsPersister_.getInstance_(context)
            // This is recorded whenever the run gets this far, including after a failed response
            // or a caught IOException.
            settingsPersister.setLastShoppingListV2Sync(Date())

            updateShoppingListSyncState(settingsPersister)

            // Clearing the flag makes the next sync take the replace path unless something sets
            // the flag again in between.
            shoppingListItemV2Repository.wasSLModifiedSinceLastSync = false
        }.onFailure {
            Log.i(TAG, "Failed to sync ShoppingListV2: ${it.message}")
        }
    }

}
