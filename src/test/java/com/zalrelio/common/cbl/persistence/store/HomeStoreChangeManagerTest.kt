package com.zalrelio.common.cbl.persistence.store

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.cbl.persistence.store.data.HomeStoreRepositoryImpl
import com.zalrelio.common.coroutine.DispatcherHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * A home store change clears the old country's loyalty data (customer, images, products) only when the country
 * changes: the first store picked after install (the settings' placeholder XX0000 before it) is no change.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStoreChangeManagerTest {

    @Test
    fun onlyAChangeFromAStoreOfAnotherCountryCountsAsACountryChange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val manager = HomeStoreChangeManager_.getInstance_(app)
        val appDispatchers = manager.dispatcherHelper
        // the manager works the change out on its IO dispatcher: here on the test's thread, so it is done on return
        manager.dispatcherHelper = object : DispatcherHelper() {
            override val ioDispatcher: CoroutineContext = Dispatchers.Unconfined
        }
        try {
            val changes = listOf(SettingsPersister_.getInstance_(app).homeStoreId to "DE0001", "DE0001" to "DE0002",
                "DE0002" to "AT0001").map { (old, new) ->
                manager.notifyListener(old, new)
                StoreCountryChangedStateImpl.storeCountryChanged
            }
            assertEquals(listOf(false, false, true), changes)
        } finally {
            manager.dispatcherHelper = appDispatchers
        }
    }

    @Test
    fun theHomeStoreInfoReportsACountryUpdateOnlyWhenTheCountryChanges() {
        // the update is emitted on the given scope: here on the test's thread, so it is there on return
        val repository = HomeStoreRepositoryImpl(CoroutineScope(Dispatchers.Unconfined))
        val updates = listOf("DE0001", "DE0002", "AT0001").map {
            repository.onStoreUpdate(it)
            repository.homeStoreInfo.value!!.countryUpdated
        }
        assertEquals(listOf(false, true), updates.drop(1))
    }
}
