/*
 * Each test writes through persister instances and reads back through new ones, so the assertions
 * cover what the store holds rather than one instance's memory. setUp initialises Couchbase Lite,
 * configures both persistence layers with their own connector wrappers and empties the search
 * terms and the wishlist, so no test sees another's data; the zip code test resets its value by
 * writing an empty one first.
 */
package com.zalrelio.marketplace.persistence

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.network.implementation.ZipCodeHeaderBuilderImpl
import com.zalrelio.marketplace.util.HeaderCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The marketplace's local data in the document store: the search history the search screen keeps,
 * the wishlist's offer ids with their user, and the zip code that goes out in the Cookie header.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplacePersistenceTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        // The two configs come from different packages and each gets its own connector wrapper;
        // both are set before any persister is built.
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StoredSearchTermPersister().clearSearchTerms()
        StoredWishlistPersister().clear()
    }

    @Test
    fun searchHistoryKeepsTheLastFiveTermsNewestFirst() {
        val persister = StoredSearchTermPersister()
        // Six terms against a limit of five: "a", the oldest, drops out, and the rest come back
        // newest first.
        listOf("a", "b", "c", "d", "e", "f").forEach { persister.persist(it) }
        assertEquals(listOf("f", "e", "d", "c", "b"), StoredSearchTermPersister().getStoredSearchTerms())

        // a repeated term moves to the front once; a blank one is not kept
        persister.persist("c")
        // After this, "c" has moved from fourth to first, the list still holds five, and the blank
        // term has changed nothing: c, f, e, d, b.
        persister.persist("  ")
        assertEquals(listOf("c", "f", "e", "d", "b"), persister.getStoredSearchTerms())

        persister.clearSearchTerms()
        assertEquals(emptyList<String>(), persister.getStoredSearchTerms())
    }

    @Test
    fun wishlistOfferIdsAndTheirUserAreStoredUntilCleared() {
        StoredWishlistPersister().putOfferIds(listOf("o-1", "o-2"))
        StoredWishlistPersister().putUserId("user-7")

        val reread = StoredWishlistPersister()
        assertEquals(listOf("o-1", "o-2"), reread.getOfferIds())
        assertEquals("user-7", reread.getUserId())

        reread.clear()
        // After clear(), the offer ids come back as an empty list while the user id comes back as
        // null.
        assertEquals(emptyList<String>(), StoredWishlistPersister().getOfferIds())
        assertNull(StoredWishlistPersister().getUserId())
    }

    @Test
    fun theStoredZipCodeGoesIntoTheCookieHeaderOnlyWhenSet() {
        val header = ZipCodeHeaderBuilderImpl(ZipCodePersister, HeaderCreator)

        // An empty zip code adds no part to the header at all, not even "ZIP_CODE=".
        ZipCodePersister.put("")
        assertEquals("", header.zipCode)

        ZipCodePersister.put("80331")
        assertEquals("80331", ZipCodePersister.get())
        // A set zip code yields its part with a trailing "; ", ready for other cookies to follow.
        assertEquals("ZIP_CODE=80331; ", header.zipCode)
    }
}
