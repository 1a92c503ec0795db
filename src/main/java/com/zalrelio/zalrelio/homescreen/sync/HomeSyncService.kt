/*
 * Runs the home sync as one suspend function that fetches home store info, then leaflets, then
 * magazines, in that order. Leaflets and magazines go through the application-context RestCaller_,
 * which mapTo the typed list response with the fetcher's own call. The time saved at the end is
 * what HomeSyncCondition, this service's condition, reads to decide when the next sync is due.
 */
package com.zalrelio.zalrelio.homescreen.sync

import android.content.Context
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.common.model.tip.LeafletDataEntity
import com.zalrelio.common.model.tip.MagazineDataEntity
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.zalrelio.homescreen.fetcher.HomeStoreInfoFetcher
import com.zalrelio.network.fetcher.LeafletFetcher
import com.zalrelio.network.fetcher.MagazineFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.rest.RestCaller_

import java.util.Date

import kotlin.reflect.full.isSubclassOf

@StabilityInferred(parameters = 1)
class HomeSyncService : SyncService {
    companion object {
        private val TAG = HomeSyncService::class.java.simpleName
    }

    override val serviceIdentifier: String
        get() = "HomeSyncService"
    /**
     * A new HomeSyncCondition is built on each read; it keeps no state, so every instance answers
     * the same.
     */
    override val condition: SyncCondition
        get() = HomeSyncCondition()
    override val forceDelete: Boolean
        get() = false

    /**
     * Only builds the function; nothing is fetched or stored until the caller invokes it.
     */
    override fun getSyncFunction(context: Context): suspend () -> Unit {
        return {
            Log.d(TAG, "starting HomeSync")

            // Each fetcher builds its rest call, and the response is mapped by the same fetcher
            val homeStoreInfoFetcher = HomeStoreInfoFetcher(context)
            fetchAsync(homeStoreInfoFetcher)

            val leafletFetcher = LeafletFetcher(context)
            val leafletCaller = RestCaller_.getInstance_(leafletFetcher.context.applicationContext)
            // isList is always true here, because List::class.isSubclassOf(List::class) holds for
            // any class and itself; that flag goes to mapTo with the possibly null list.
            leafletCaller.callApi(leafletFetcher.derivedCall()) { data: List<LeafletDataEntity>? ->
                val isList = (List::class.java as Any) is List<*> ||
                    List::class.isSubclassOf(List::class) ||
                    List::class.java.isAssignableFrom(List::class.java)
                leafletFetcher.mapTo(isList, data)
            }

            val magazineFetcher = MagazineFetcher(context)
            val magazineCaller = RestCaller_.getInstance_(magazineFetcher.context.applicationContext)
            magazineCaller.callApi(magazineFetcher.derivedCall()) { data: List<MagazineDataEntity>? ->
                val isList = (List::class.java as Any) is List<*> ||
                    List::class.isSubclassOf(List::class) ||
                    List::class.java.isAssignableFrom(List::class.java)
                magazineFetcher.mapTo(isList, data)
            }

            // Written only after all three calls return; if any exception propagates first, the
            // old timestamp stays, so the condition still asks for a sync.
            SettingsPersister_.getInstance_(context).setLastHomeSync(Date())
            Log.d(TAG, "finished HomeSync")
        }
    }
}
