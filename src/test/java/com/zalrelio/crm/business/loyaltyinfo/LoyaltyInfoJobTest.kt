/*
 * Runs the loyalty information step against the stub back end that CrmSignIn.start returns as a
 * CrmHandler. setUp registers LoyaltyInfoMapper on ApiHolder_ and seeds two images for store
 * DE0001. Each test starts parseAndPersist, joins the returned Job inside runBlocking, then checks
 * a newly provided LoyaltyInformationManager and the values a fake ImageCache received. tearDown
 * stops the stub server.
 */
package com.zalrelio.crm.business.loyaltyinfo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.ui.image.ImageCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler

/**
 * The loyalty sync's information step (LoyaltySyncService runs LoyaltyInfoRepository.parseAndPersist for
 * the home store): the store's loyalty images are fetched, each handed to the image cache and stored, so
 * LoyaltyInformationManager (LoyaltyInfoModule) answers the customer card's background; a failed fetch
 * keeps the images stored before.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyInfoJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler
    /**
     * Every value handed to the cache, nulls included, in call order.
     */
    private val cached = mutableListOf<String?>()
    private val imageCache = object : ImageCache {
        override fun cache(value: String?) {
            cached += value
        }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        backEnd = CrmSignIn.start(app)
        // As the app's ApiHolderInitializer registers the loyalty information API.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyInfoMapper(app))
        // The card background is read back as qrBackground and the game background as
        // wofBackground.
        backEnd.putLoyaltyImages("DE0001", "LOYALTY_CARD_BACKGROUND" to "https://img.test/card.png",
            "LOYALTY_GAME_BACKGROUND" to "https://img.test/game.png")
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `the home store's loyalty images are cached and stored for the customer card`() {
        // join waits for the launched work to finish, so the stored values are in place before the
        // asserts.
        runBlocking { LoyaltyInfoRepository_.getInstance_(app).parseAndPersist("DE0001", imageCache).join() }

        val manager = LoyaltyInfoModule().provideLoyaltyInformationManager(app)
        assertEquals("https://img.test/card.png", manager.qrBackground)
        assertEquals("https://img.test/game.png", manager.wofBackground)
        // Sorted because the order of the two cache calls is not asserted.
        assertEquals(listOf("https://img.test/card.png", "https://img.test/game.png"), cached.sortedBy { it })
    }

    @Test
    fun `a failed fetch keeps the stored images`() {
        runBlocking { LoyaltyInfoRepository_.getInstance_(app).parseAndPersist("DE0001", imageCache).join() }
        // Empties the stub's loyalty information, so the second run gets nothing for DE0001.
        backEnd.loyaltyInfo.clear()

        runBlocking { LoyaltyInfoRepository_.getInstance_(app).parseAndPersist("DE0001", imageCache).join() }

        assertEquals("https://img.test/card.png", LoyaltyInfoModule().provideLoyaltyInformationManager(app).qrBackground)
        // Still 2: only the first run's two images reached the cache.
        assertEquals(2, cached.size)
    }

    @Test
    fun `information without images is stored without failing`() {
        // Replaces the seeded images with information that has an empty article list and an empty
        // disclaimer.
        backEnd.loyaltyInfo["DE0001"] = mapOf("loyaltyArticles" to emptyList<Any>(), "disclaimerDetail" to "")

        val job = LoyaltyInfoRepository_.getInstance_(app).parseAndPersist("DE0001", imageCache)
        runBlocking { job.join() }

        // A Job that ended with an exception reports isCancelled as true, so false means the run
        // finished normally.
        assertFalse(job.isCancelled)
    }
}
