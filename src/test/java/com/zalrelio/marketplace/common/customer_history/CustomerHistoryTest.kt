/*
 * These tests check how the customer history records events and reads them back. Each step builds
 * a fresh repository from the module, but all of them share one document store and one marketing
 * config manager, so their data and consent flag carry over. setUp first clears whatever an
 * earlier run stored by reading once with marketing off. Reads are turned into (class simple name,
 * category id) pairs so they can be compared directly.
 */
package com.zalrelio.marketplace.common.customer_history

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.config.CoreConfigModule
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The marketplace customer history in the document store, as the app's module builds it: the product views, cart
 * additions and purchases the screens record, newest first and at most 100, kept only while marketing is allowed.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerHistoryTest {

    private lateinit var app: Application
    /**
     * This is lazy because it needs app, which is a lateinit set only in setUp; using it before
     * then would throw.
     */
    private val marketing by lazy { CoreConfigModule().provideMarketingConfigManager(app) }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Couchbase Lite has to be initialised before the persistence layer is configured with its
        // connector.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        marketing.isMarketingEnabled = false
        runBlocking { repository().getHistory() } // without consent a read clears what is stored
        // Consent is switched back on so that each test starts out able to record.
        marketing.isMarketingEnabled = true
    }

    private fun repository() = CustomerHistoryModule().provideCustomerHistory(marketing)

    /**
     * The events are turned into pairs of simple class name and category id, so the assertions
     * never depend on how the event objects compare.
     */
    private fun history() = runBlocking { repository().getHistory() }.map { it::class.simpleName to it.categoryId }

    @Test
    fun recordedEventsAreKeptNewestFirstUpToAHundred() {
        repository().put(CustomerHistoryEvent.PdpViewed(11))
        repository().put(CustomerHistoryEvent.ProductAddedToCart(12))
        repository().put(CustomerHistoryEvent.ProductPurchased(13))
        assertEquals(listOf("ProductPurchased" to 13, "ProductAddedToCart" to 12, "PdpViewed" to 11), history())

        // Adding 98 views (100 through 197) to the three events above gives 101, one over the cap.
        // The newest is 197 and only the single oldest event falls out.
        val store = repository()
        (100..197).forEach { store.put(CustomerHistoryEvent.PdpViewed(it)) }
        val kept = history()
        assertEquals(100, kept.size)
        assertEquals("PdpViewed" to 197, kept.first())
        assertEquals("ProductAddedToCart" to 12, kept.last()) // the oldest (11) went
    }

    @Test
    fun withoutMarketingConsentNothingIsRecordedAndTheHistoryIsDropped() {
        repository().put(CustomerHistoryEvent.PdpViewed(21))

        marketing.isMarketingEnabled = false
        repository().put(CustomerHistoryEvent.PdpViewed(22))
        assertEquals(emptyList<Pair<String?, Int>>(), history())

        marketing.isMarketingEnabled = true
        // With consent on again the list is still empty, so the earlier read without consent
        // deleted event 21 rather than hiding it.
        assertEquals(emptyList<Pair<String?, Int>>(), history())
    }
}
