/*
 * Fetches shopping-list categories over REST, hands the list response to the fetcher for mapping,
 * then stores the sync time that SLCategoriesSyncCondition reads to judge the next sync.
 */
package com.zalrelio.zalrelio.shoppinglist.sync

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.shoppingList.SLCategoryEntity
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.zalrelio.shoppinglist.fetcher.ShoppingListCategoryApiFetcher
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller
import com.zalrelio.network.rest.RestCaller_
import org.androidannotations.annotations.EBean
import java.util.Date
import kotlin.reflect.full.isSubclassOf

/**
 * AndroidAnnotations singleton scope gives one shared instance per application.
 */
@EBean(scope = EBean.Scope.Singleton)
open class SLCategoriesSyncService : SyncService {
    override val serviceIdentifier: String
        get() = "SLCategoriesSyncService"

    /**
     * The timestamp is written only after callApi returns normally, so an exception thrown by the
     * call leaves the previous sync time in place.
     */
    override fun getSyncFunction(context: Context): suspend () -> Unit = {
        Log.i(TAG, "starting SLCategoriesSyncService")
        val fetcher = ShoppingListCategoryApiFetcher(context)
        val caller: RestCaller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker: BaseRestInvoker = fetcher.derivedCall()
        caller.callApi(invoker) { response: List<SLCategoryEntity> ->
            // the expected result type is a list, so the response is mapped as one
            val isList = List::class.isSubclassOf(List::class) ||
                List::class.java.isAssignableFrom(List::class.java)
            fetcher.mapTo(isList, response)
        }

        SettingsPersister_.getInstance_(context).lastSLCategoriesSync = Date()
    }

    /**
     * The sync function should run only when this condition reports that more than two hours have
     * passed.
     */
    override val condition = SLCategoriesSyncCondition()

    override val forceDelete = false

    companion object {
        /**
         * Exposes TAG as a static field to Java code rather than through a getter.
         */
        @JvmField
        val TAG: String? = SLCategoriesSyncService::class.simpleName
    }
}
