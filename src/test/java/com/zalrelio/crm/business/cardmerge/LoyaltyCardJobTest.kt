/*
 * Drives LoyaltyCardService against the stub server that CrmSignIn.start brings up for the
 * application, then checks both the service's answer and the customer kept by the returned
 * handler. setUp starts the server before each test and tearDown stops it afterwards. The one test
 * adds card 95555 for user-1 twice. The first call yields token-95555-1 and one physical card,
 * sent with a Bearer token and the crm-client id. The second call yields a failure.
 */
package com.zalrelio.crm.business.cardmerge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.crm.CrmSignIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyCardService_
import com.zalrelio.crm.business.cardmerge.networking.models.request.AddLoyaltyCardRequest

/**
 * Adding a physical card through the loyalty REST chain (LoyaltyCardService -> LoyaltyAPIFactory ->
 * LoyaltyRetrofitFactory -> LoyaltyHttpClientFactory) as the signed-in user: the back end keeps the card
 * and answers its token; the same card a second time is refused.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyCardJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The handler kept here is the one the test reads the stored customer from.
        backEnd = CrmSignIn.start(app)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `a card is added to the signed-in customer once`() {
        val service = LoyaltyCardService_.getInstance_(app)

        val added = runBlocking { service.addCard("user-1", AddLoyaltyCardRequest("95555"), "DE") }

        // getOrThrow rethrows a failed call's exception, so a transport or parsing error surfaces
        // here instead of as a wrong token.
        assertEquals("token-95555-1", added.getOrThrow())
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as Map<String, Any?>)["physicalCards"] as List<Map<String, Any?>>
        assertEquals(listOf("95555"), cards.map { it["extendedCardnumber"] })
        assertTrue(StubServer.received.last().header("Authorization")!!.startsWith("Bearer "))
        assertEquals("crm-client", StubServer.received.last().header("client-id"))

        // The same card number for the same user a second time; the back end refuses it, so the
        // Result is a failure.
        val again = runBlocking { service.addCard("user-1", AddLoyaltyCardRequest("95555"), "DE") }
        assertTrue(again.isFailure)
        assertEquals(1, cards.size)
    }
}
