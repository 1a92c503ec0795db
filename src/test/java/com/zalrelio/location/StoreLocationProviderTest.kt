/*
 * Checks that a nearest-store search run against an empty store database still reports both of its
 * calculation steps to a listener. The test sets up the document store and both persistence
 * configs, then takes the provider. It registers a callback that records every CalcStatus in
 * order, feeds one GPS location and idles the paused main looper until FINISHED appears.
 */
package com.zalrelio.location

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.store.CalcStatus
import com.zalrelio.common.store.StoreLocationChangeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.idleMainLooperUntil
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The nearest store to the user's location: its listeners hear that the search started and that it finished.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreLocationProviderTest {

    @Test
    fun `a search that finds no store still tells its listeners that it finished`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // CouchbaseLite has to be initialised before any database is opened, so this call comes
        // ahead of both configure calls and the provider.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val provider = StoreLocationProvider_.getInstance_(app)
        val statuses = mutableListOf<CalcStatus?>()
        provider.addListener(object : StoreLocationChangeCallback {
            override fun onNearestStoreChange(storeEntity: StoreEntity?) = Unit
            // Statuses are kept nullable, as the callback receives them; a null would be recorded
            // and would fail the exact-list check below.
            override fun onNearestStoreCalcChange(calcStatus: CalcStatus?) { statuses += calcStatus }
        })

        // no stores are synced yet
        provider.onLocationChange(Location("gps").apply { latitude = 49.19; longitude = 9.22 })
        idleMainLooperUntil { CalcStatus.FINISHED in statuses }

        assertEquals(listOf(CalcStatus.STARTED, CalcStatus.FINISHED), statuses)
    }
}
