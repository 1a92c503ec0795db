/*
 * Checks offer equality through SyncOfferWrapper: an offer never equals a plain string, and two
 * offers that share offerId and klNr but differ in label collapse to one entry in a hash set.
 * Before each test, setUp initialises Couchbase Lite with the Robolectric application context,
 * then configures persistence with a connector built on that context.
 */
package zalrelio.com.business.data.dto

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.business.model.gson.offer.SyncOfferWrapper
import zalrelio.com.coachbasebinderapi.PersistenceConfig

/** Offers compared and hashed by their offer id and KL number. */
@RunWith(RobolectricTestRunner::class)
class OfferBaseTest {

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        CouchbaseLite.init(context)
        PersistenceConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    /**
     * Each offer built here has offerId o-1 and klNr K100, so two calls differ only in their
     * label.
     */
    private fun offer(label: String) = SyncOfferWrapper(mapOf("offerId" to "o-1", "klNr" to "K100", "label" to label))

    @Test
    fun anOfferIsNotEqualToSomethingThatIsNoOffer() {
        // The string is the offer's own id, so this also catches an equals that matches on the id
        // value alone.
        assertFalse(offer("bby").equals("o-1"))
    }

    @Test
    fun theSameOfferWithAnotherLabelIsKeptOnceInASet() {
        // A hash set keeps a single element only when hashCode agrees and equals holds, so size 1
        // shows both ignore the label.
        assertEquals(1, hashSetOf<OfferBase>(offer("bby"), offer("new")).size)
    }
}
