/*
 * Saves loyalty customer answers through LoyaltyCustomerPersister_ into Couchbase Lite and reads
 * them back with LoyaltyCustomerEntity.findById under the fixed LoyaltyCustomer.DOCUMENT_ID, so
 * every save in these tests lands in one document. Each test parses a JSON answer with Gson, saves
 * it and checks the stored fields. The second test then applies partial updates and checks that
 * the other fields survive. setUp must run first: Couchbase Lite is initialised before the
 * connector is configured, and a listener is added to the observer. With the main looper paused,
 * observer callbacks run only when a test idles it.
 */
package com.zalrelio.crm.business.customer

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.gson.Gson
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import com.zalrelio.crm.model.customer.LoyaltyCustomer
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The loyalty customer that the back end answers is saved as the "loyaltycustomer" document, read back
 * by the entity the screens use, and announced to the customer's observers.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyCustomerPersistenceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Gets one entry per callback, in call order, so a test can check both which notifications
     * came and how many.
     */
    private val persisted = mutableListOf<String>()
    private val listener = object : LoyaltyCustomerObserver.LoyaltyCustomerListener {
        override fun onLoyaltyCustomerPersisted() { persisted += "persisted" }
        override fun onLoyaltyCustomerDeleted() { persisted += "deleted" }
    }

    @Before
    fun setUp() {
        // Couchbase Lite has to be initialised before any of its API is used, so this comes before
        // the connector is configured.
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        // Removed again in tearDown, so no listener of a finished test stays on the observer.
        LoyaltyCustomerObserver_.getInstance_(context).addListener(listener)
    }

    @After
    fun tearDown() {
        LoyaltyCustomerObserver_.getInstance_(context).removeListener(listener)
    }

    /**
     * points goes into the JSON as written, so 120.0 stays a decimal there; the answer carries one
     * physical card and one permission so nested lists are stored too.
     */
    private fun response(points: Double) = Gson().fromJson(
        """{"contactId":"c-1","firstname":"Ana","digitalReceipt":true,
           "loyaltyAccount":{"cardnumber":"4001","extendedCardnumber":"94001","qrCardnumber":"q4001","points":$points,
             "physicalCards":[{"extendedCardnumber":"95555"}]},
           "permissions":[{"type":"coupons","status":"granted","versionOfTermsAndConditions":"3"}]}""",
        LoyaltyCustomerResponse::class.java
    )

    @Test
    fun theFetchedCustomerIsSavedAndItsObserversAreTold() {
        // The reads right after need no looper idling, so the document is written by the time
        // saveEntity returns; only the notification is deferred.
        LoyaltyCustomerPersister_.getInstance_(context).saveEntity(response(120.0))

        val stored = LoyaltyCustomerEntity.findById(LoyaltyCustomer.DOCUMENT_ID)!!
        assertEquals("c-1", stored.contactId)
        assertEquals("4001", stored.loyaltyCustomerCardNumber)
        // The answer's 120.0 reads back as the Int 120.
        assertEquals(120, stored.points)
        assertEquals(listOf("95555"), stored.loyaltyAccount?.physicalCards?.map { it.extendedCardnumber })
        assertEquals("granted", stored.permissions?.single()?.status)
        // Nothing is delivered before the paused main looper runs.
        assertTrue(persisted.isEmpty())
        // The observers hear of it on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one persisted event and no deleted event.
        assertEquals(listOf("persisted"), persisted)
    }

    @Test
    fun newPointsAndTheOnboardingFlagChangeOnlyTheirOwnFields() {
        val persister = LoyaltyCustomerPersister_.getInstance_(context)
        persister.saveEntity(response(120.0))

        // These two calls change only the points and the onboarding flag; the card number and
        // contact id from the first save must stay, as checked below.
        persister.saveUpdatedPoints(35.0)
        persister.setCouponOnboardingShown()

        val stored = LoyaltyCustomerEntity.findById(LoyaltyCustomer.DOCUMENT_ID)!!
        // 35.0 reads back as 35.
        assertEquals(35, stored.points)
        assertEquals("4001", stored.loyaltyCustomerCardNumber)
        assertEquals(true, stored.couponOnboardingShown)
        assertEquals("c-1", stored.contactId)
    }

    @Test
    fun aCustomerWithoutAccountIsSavedWithoutCardOrPoints() {
        // An answer with only contactId and no loyaltyAccount.
        LoyaltyCustomerPersister_.getInstance_(context)
            .saveEntity(Gson().fromJson("""{"contactId":"c-2"}""", LoyaltyCustomerResponse::class.java))

        val stored = LoyaltyCustomerEntity.findById(LoyaltyCustomer.DOCUMENT_ID)!!
        assertEquals("c-2", stored.contactId)
        // Missing account fields stay null rather than taking a default, so no points gives null,
        // not 0.
        assertNull(stored.loyaltyCustomerCardNumber)
        assertNull(stored.points)
    }

    @Test
    fun theStatusBlockedPointsAndContentPartnershipAreSavedToo() {
        // Status is keyed with a capital S here, and blockedPoints is a string in the answer.
        LoyaltyCustomerPersister_.getInstance_(context).saveEntity(Gson().fromJson(
            """{"Status":0,"contactId":"c-3","loyaltyAccount":{"cardnumber":"4001","blockedPoints":"15"},
               "contentPartnership":{"today":"2024-05-01"}}""",
            LoyaltyCustomerResponse::class.java
        ))

        val stored = LoyaltyCustomerEntity.findById(LoyaltyCustomer.DOCUMENT_ID)!!
        assertEquals(0, stored.status)
        // blockedPoints "15" is kept as the string "15", not turned into a number.
        assertEquals("15", stored.blockedLoyaltyPoints)
        assertEquals("2024-05-01", stored.contentPartnership?.today)
    }
}
