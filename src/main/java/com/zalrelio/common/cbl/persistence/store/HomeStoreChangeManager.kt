package com.zalrelio.common.cbl.persistence.store

import com.couchbase.lite.CouchbaseLiteException
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.util.StringUtils
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap

/**
 * Manager to handle changes of the home store currently used dring the app runtime.
 * The manager offers an easy and safe way to notifiy your callers about the store change and the related updateing your local db.
 */
@EBean(scope = EBean.Scope.Singleton)
class HomeStoreChangeManager() {

    @Bean
    lateinit var coreFacade: CoreFacade

    @Bean
    lateinit var dispatcherHelper: DispatcherHelper

    @Bean
    lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    lateinit var syncManager: SyncManager

    @Bean
    lateinit var cidaasConfig: CidaasConfig

    @Bean
    lateinit var settingsPersister: SettingsPersister

    /**
     * Weak keys drop listeners once nothing else references them; the synchronized wrapper guards
     * concurrent add and remove. Adding the same listener twice keeps one entry.
     */
    private val listener: MutableSet<HomeStoreChangeListener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<HomeStoreChangeListener, Boolean>()))

    fun addListener(listener: HomeStoreChangeListener) {
        this.listener.add(listener)
    }

    fun notifyListener(oldStoreId: String?, storeId: String) {

        for (l in synchronized(listener) { listener.toList() }) {
            // Listeners are called on the caller's thread before any clearing starts, so they see
            // the new id before cidaasConfig and coreFacade are updated.
            l.homeStoreChanged(storeId)
        }

        // Clear the data of the old store country in the background, then apply the new store id on the main dispatcher
        CoroutineScope(dispatcherHelper.ioDispatcher).launch {
            // Old-country data is cleared before the new id is applied, so the forced sync below
            // runs on an already emptied store.
            if (this@HomeStoreChangeManager.changedHomeStoreCountry(oldStoreId, storeId)) {
                this@HomeStoreChangeManager.clearOldPersonalisedOffersData()
                this@HomeStoreChangeManager.clearOldLoyaltyData()
            }

            withContext(dispatcherHelper.mainDispatcher) {
                cidaasConfig.setStoreId(storeId)
                coreFacade.updateStoreId(storeId)
                syncManager.forceSync()
            }
        }
    }

    private fun changedHomeStoreCountry(oldStoreId: String?, storeId: String): Boolean {
        val oldCountry = StringUtils.parseCountryFromStore(oldStoreId)
        // A change from XX0000 never counts as a country change, so nothing is cleared in that
        // case.
        val changedCountry = (oldCountry != StringUtils.parseCountryFromStore(storeId)) && (oldStoreId != "XX0000")

        // Recorded on every call, so a same-country change resets the flag to false.
        StoreCountryChangedStateImpl.setStoreCountryChanged(changedCountry)

        return changedCountry
    }

    private suspend fun clearOldPersonalisedOffersData() {
        // clear offers and offers date
        try {
            cblPersistenceManager.removeDocumentsByType("klapp_preferences_db", "PersonalisedOffer")
            // Resetting to the epoch makes the last offer sync look like it never ran. This is
            // skipped if the removal above throws.
            settingsPersister.setLastPersonalisedOfferSync(Date(0L))
        } catch (e: CouchbaseLiteException) {
            // noting to do
        }
    }

    private suspend fun clearOldLoyaltyData() {
        // Clear loyalty images
        coreFacade.loyaltyImagesHolderFacade?.removeAllLoyaltyImages()
        // Clear loyalty and club program product docs
        removeCblProductDocuments()
        // Clear loyalty customer
        coreFacade.loyaltyCustomerManagerFacade?.deleteLoyaltyCustomer()
    }

    private suspend fun removeCblProductDocuments() {
        // Clear club program products, then loyalty program products
        try {
            // If the club removal throws, the loyalty removal still runs.
            cblPersistenceManager.removeDocumentsByType("klapp_preferences_db", "loyaltyProductClub")
        } catch (e: CouchbaseLiteException) {
            // noting to do
        }
        try {
            cblPersistenceManager.removeDocumentsByType("klapp_preferences_db", "loyaltyProductLoyalty")
        } catch (e: CouchbaseLiteException) {
            // noting to do
        }
    }

    fun removeListener(listener: HomeStoreChangeListener) {
        this.listener.remove(listener)
    }

    companion object {
        val TAG: String = HomeStoreChangeManager::class.java.simpleName
    }
}
