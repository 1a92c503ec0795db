/*
 * Pages through receipts with a ShoppingHistoryRepository built directly from the service and
 * dispatcher instances, against the stub back end seeded with three receipts for user-1. setUp
 * registers the shopping-history auth mapper and saves the user id the receipts are keyed by.
 * Receipts r-1, r-2 and r-3 are put in that order and come back reversed, so the last one put
 * counts as the newest. The detail checks add up the item amounts of r-1 and compare them with its
 * sum and taxes.
 */
package com.zalrelio.crm.business.shoppinghistory

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.coroutine.DispatcherHelper_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.network.api.base.ApiHolder_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * The receipts of the signed-in customer as the shopping-history screens page through them
 * (ShoppingHistoryRepository over ShoppingHistoryService, as ShoppingHistoryModule provides it): newest first, a page at a time, each with
 * the items and taxes its detail shows.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShoppingHistoryJobTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val backEnd = CrmSignIn.start(app)
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideShoppingHistoryAuth(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // Each item is a name and an integer amount, so r-1 totals 119 + 250 = 369.
        backEnd.putReceipt("user-1", "r-1", "Main Street", "Milk" to 119, "Bread" to 250)
        backEnd.putReceipt("user-1", "r-2", "Station", "Apples" to 299)
        backEnd.putReceipt("user-1", "r-3", "Main Street", "Coffee" to 699, "Sugar" to 99, "Tea" to 199)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `receipts come newest first a page at a time with their items`() {
        val repository = ShoppingHistoryRepository(
            ShoppingHistoryService_.getInstance_(app), DispatcherHelper_.getInstance_(app)
        )

        // Page (0, 2) gives two of the three receipts and (2, 2) gives the one left, so the first
        // number counts the receipts already read.
        val first = runBlocking { repository.getReceipts(0, 2) }.getOrThrow()
        val next = runBlocking { repository.getReceipts(2, 2) }.getOrThrow()

        assertEquals(listOf("r-3", "r-2"), first.map { it.id })
        assertEquals(listOf("r-1"), next.map { it.id })
        val receipt = next.single()
        assertEquals(listOf("Milk", "Bread"), receipt.positions!!.map { it.name })
        // 119 + 250 = 369, from Milk and Bread.
        assertEquals(369, receipt.sum)
        // Each tax line's net plus tax, summed over all lines, must equal the receipt sum; a null
        // field throws through !!.
        assertEquals(receipt.sum, receipt.taxes!!.sumOf { it.totalNet!! + it.totalTax!! })
        assertEquals("Main Street", receipt.store.name)
    }
}
