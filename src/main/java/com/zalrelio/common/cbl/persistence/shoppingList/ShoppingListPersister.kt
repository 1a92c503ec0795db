/*
 * Creates, edits, deletes and leaves shopping list documents in the "klapp_shopping_db" database,
 * and keeps the default list id in SettingsPersister in step with these changes. New lists get an
 * owner from the account data when the user is logged in, and merging gives ownerless stored lists
 * that owner later. Removing a list deletes its item documents before the list document, and
 * creating or removing a list invalidates the shopping item cache. Leaving a list drops the user's
 * member entry and then picks another list as the default.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.zalrelio.common.R
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.auth.ShoppingSyncProvider
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import com.zalrelio.common.model.shoppingList.ShoppingListUserWrapper
import com.zalrelio.util.ColorUtil
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Creates, updates and removes shopping lists and their members
 * in the CBL database
 */
@EBean
class ShoppingListPersister {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    lateinit var authController: AuthController

    @Bean
    lateinit var accountData: AccountData

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var shoppingListCblFetcher: ShoppingListCblFetcher

    @Bean
    lateinit var shoppingItemCblFetcher: ShoppingItemCblFetcher

    @Bean
    lateinit var shoppingItemCache: ShoppingItemCache

    /**
     * Serialises the blank check on the stored list id with createNewList's write of it, so that
     * two concurrent calls cannot both see a blank id and each create a first list.
     */
    private val shoppingListIdMutex = Mutex()

    suspend fun createInitialShoppingList() {
        shoppingListIdMutex.withLock {
            val id = settingsPersister.shoppingListId
            if (id.isNullOrBlank()) {
                try {
                    // Without a home store no list is created, and the id stays blank so a later
                    // call can try again.
                    val storeId = settingsPersister.homeStoreId ?: return@withLock
                    val title = context.getString(R.string.shoppinglist)
                    val color = ContextCompat.getColor(context, R.color.shopping_list_oci_petrol)

                    createNewList(title, color, storeId)
                } catch (e: CoachBinderException) {
                    Log.e(TAG, "First ShoppingList could not be created!")
                }
            }
        }
    }

    suspend fun createNewList(title: String, color: Int, storeId: String): String {
        val newList = ShoppingListEntity.create().builder()
            .setColor(ColorUtil.convertColorToHexColor(color))
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
            .setCreatedAt(DateUtil.timestampAsISO8601StandardString)
            .setStoreId(storeId)
            .setMembers(arrayListOf())
            .setTitle(title)
            .exit()

        // The owner is set before the first save, so the new document is stored with its owner
        // already in place.
        val ownedList = updateOwner(newList)
        ownedList.save()

        val id = ownedList.id

        // The new list becomes the default list at once, and the cache is then invalidated so item
        // reads follow the new default.
        settingsPersister.shoppingListId = id
        shoppingItemCache.invalidateCache()
        // Returns an empty string when the saved entity has no id, although the settings have
        // already been given that null id.
        return id ?: ""
    }

    fun leaveList(listId: String, username: String?) {
        val entity = ShoppingListEntity.create(listId)
        // indexOfLast removes only the last entry whose user matches, so duplicate entries for one
        // user need repeated calls. A null username matches members whose user is null.
        val pos: Int? = entity.members?.indexOfLast { m -> username == m.user }
        if (pos != -1 && pos != null) {
            val members = entity.members?.toMutableList()
            members?.removeAt(pos)
            members?.let { entity.builder().setMembers(it.toMutableList<ShoppingListUserWrapper?>()) }
            entity.save()
            // The default selection runs in its own coroutine and is not awaited, so it may read
            // the lists before or after the delete below.
            selectNextListAsDefault(entity)
            entity.delete()
        }
    }

    suspend fun mergeLocalWithRemoteShoppingLists() {
        val shoppingLists = shoppingListCblFetcher.execute()
        // Lists without an owner are reloaded by id and saved through updateOwner. If the user is
        // not logged in, updateOwner returns the entity unchanged, but it is still saved.
        shoppingLists.filter { it.owner == null }.forEach { list ->
            list.id?.let {
                ShoppingListEntity.findById(it)?.let { entity ->
                    updateOwner(entity).save()
                }
            }
        }
    }

    suspend fun removeList(listId: String) {
        val list = ShoppingListEntity.findById(listId)
        // Items are deleted first, while the list can still be found. If findById returns null, no
        // items are removed, but deletion of the list document is still attempted.
        list?.id?.let { removeShoppingItems(it) }
        cblPersistenceManager.deleteDocumentById(listId, "klapp_shopping_db")
        ShoppingItemCache_.getInstance_(context).invalidateCache()
    }

    private suspend fun removeShoppingItems(listId: String) {
        val items = shoppingItemCblFetcher.execute(listId)
        items.forEach { item ->
            item.id?.let { itemId ->
                cblPersistenceManager.deleteDocumentById(itemId, "klapp_shopping_db")
            }
        }
    }

    private suspend fun updateOwner(shoppingList: ShoppingListEntity): ShoppingListEntity {
        return if (authController.isLoggedIn() && StringUtils.isNotBlank(accountData.cblUsername, accountData.cidaasName)) {
            val owner = ShoppingListUserWrapper.create().builder()
                .setUser(accountData.cblUsername)
                .setDisplay(accountData.cidaasName)
                .exit()
            shoppingList.builder().setOwner(owner).exit()
        } else {
            shoppingList
        }
    }

    /**
     * A member who is not the owner only leaves, and only when ShoppingSyncProvider is included.
     * Otherwise nothing happens. A non-member has the whole list removed. A list with a null id is
     * ignored.
     */
    fun deleteOrLeaveIfMember(shoppingList: ShoppingListEntity): Job {
        return CoroutineScope(Dispatchers.Default).launch {

            val listId = shoppingList.id
            listId?.let {
                val isMember = isMember(shoppingList)
                if (isMember) {
                    val isShoppingSyncProviderIncluded = authController.isProviderIncluded(ShoppingSyncProvider::class.java)
                    if (isShoppingSyncProviderIncluded) {
                        leaveList(listId, accountData.cblUsername)
                    }
                } else {
                    removeList(listId)
                }
            }
        }
    }

    fun removeMember(listId: String, userName: String) {
        // Reads the raw document map and builds the entity from a mutable copy. Nothing is saved
        // when the user is not found or the document is missing.
        val listMap = cblPersistenceManager.findDocumentById(listId, "klapp_shopping_db")?.toMap()

        listMap?.let {
            val entity = ShoppingListEntity.create(listMap.toMutableMap())

            val pos: Int? = entity.members?.indexOfLast { m -> userName == m.user }
            if (pos != -1 && pos != null) {
                val members = entity.members?.toMutableList()
                members?.removeAt(pos)
                members?.let { entity.builder().setMembers(it.toMutableList<ShoppingListUserWrapper?>()) }
                entity.save()
            }
        }
    }

    /**
     * Overwrites title, color and updatedAt only. The createdAt value and the members are not
     * changed.
     */
    fun update(id: String, title: String, color: Int) {
        val entity = ShoppingListEntity.create(id)
        entity.builder()
                .setTitle(title)
                .setColor(ColorUtil.convertColorToHexColor(color))
                .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
                .exit().save()
    }

    private suspend fun getShoppingLists(): List<ShoppingListEntity> {
        return shoppingListCblFetcher.execute()
    }

    fun isMember(shoppingList: ShoppingListEntity): Boolean {
        return shoppingList.memberContainsUsername(accountData.cblUsername)
    }

    /**
     * Picks a new default after entity is gone. For example, with lists [A, B, C], removing A
     * (index 0) selects B, and removing B (index 1) selects A. If entity is not found (index -1)
     * but its id matches A, B is chosen. With only [A] and entity A, no branch before else
     * applies.
     */
    fun selectNextListAsDefault(entity: ShoppingListEntity?): Job {

        return CoroutineScope(Dispatchers.Default).launch {

            val allLists = getShoppingLists()

            val currentListIndex = allLists.indexOf(entity)
            when {
                currentListIndex == 0 && allLists.size > 1 -> {
                    settingsPersister.shoppingListId = allLists[1].id
                }
                currentListIndex != 0 && allLists.size > 1 -> {
                    if (entity?.id == allLists[0].id) {
                        settingsPersister.shoppingListId = allLists[1].id
                    } else {
                        settingsPersister.shoppingListId = allLists[0].id
                    }
                }
                // Reached only with one or no lists: the single remaining list is chosen if it is
                // not entity itself.
                allLists.isNotEmpty() && allLists[0].id != entity?.id -> {
                    settingsPersister.shoppingListId = allLists[0].id
                }
                else -> {
                    // With no other list left the stored id becomes empty, which lets
                    // createInitialShoppingList create a fresh list on its next run.
                    settingsPersister.shoppingListId = ""
                }
            }
        }
    }

    companion object {
        private val TAG: String? = ShoppingListPersister::class.simpleName
    }
}
