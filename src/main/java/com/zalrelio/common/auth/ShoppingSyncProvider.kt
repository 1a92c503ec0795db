/*
 * Configures the singleton Couchbase Lite sync provider for shopping lists. It supplies the local
 * and remote database names and stores the sync username in account data. When the database
 * closes, it resets the default list selection and invalidates the item cache through the
 * generated singletons, not the injected persister field.
 */
package com.zalrelio.common.auth

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cbl.CblSyncProvider
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class ShoppingSyncProvider : CblSyncProvider() {

    @Bean
    lateinit var accountData: AccountData

    @Bean
    lateinit var shoppingListPersister: ShoppingListPersister

    override fun saveUsername(username: String) {
        accountData.cblUsername = username
    }

    override val localDbName = DB_NAME

    override val remoteDbName = REMOTE_DB

    override val databaseClosedListener = object : DatabaseClosedListener {
        override fun onClosed() {
            // Passes null to selectNextListAsDefault before clearing the cache.
            ShoppingListPersister_.getInstance_(context).selectNextListAsDefault(null)
            ShoppingItemCache_.getInstance_(context).invalidateCache()
        }
    }

    companion object {
        const val DB_NAME = "klapp_shopping_db"
        private const val REMOTE_DB = "sync_klapp"
    }
}
