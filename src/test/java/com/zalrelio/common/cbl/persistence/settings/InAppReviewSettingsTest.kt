package com.zalrelio.common.cbl.persistence.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The in-app review's two settings writes as `InAppReviewer.startInAppReview` makes them when a list shows with no fewer
 * items than last time: the trigger count (saved on `Dispatchers.Default`) and at once the shopping-items state (saved
 * on the caller's thread), both on the persister's one settings entity. Unlocked, the two saves iterated and changed
 * the entity's pending changes at once: a `ConcurrentModificationException` on a user's opening of her list.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewSettingsTest {

    @Test
    fun theReviewsTwoWritesAtOnceThrowNothing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val settings = SettingsPersister_.getInstance_(app)
        val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            repeat(2000) { i ->
                try {
                    settings.setInAppReviewTriggerCount(i + 1)
                    settings.setInAppReviewShoppingItemsState(i)
                } catch (e: ConcurrentModificationException) {
                    thrown += e
                }
            }
            Thread.sleep(1000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<String>(), thrown.map { it.javaClass.simpleName })
    }
}
