/*
 * Builds the customer card's save-the-paper row view model with the arguments its generated
 * factory takes, and drives it against the stub back end. setUp starts the server, registers the
 * loyalty-customer auth mapper and saves user-1, then obtains the repository from CustomerModule.
 * rowViewModel hands that one repository to both the update use case and the row, so a patch made
 * by the use case shows in the repository.updatedCustomer the test reads. The home store country
 * code set at the start of each test decides the outcome: CZ patches the customer, while AT leaves
 * the row Disabled with no request.
 */
package com.zalrelio.crm.business.customer

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.analytics.CRMAnalyticsModule
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_
import com.zalrelio.crm.ui.customercard.qr.usecases.HasInternetConnectionUseCase
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel_Factory
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler
import testsupport.idleMainLooperUntil
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.analytics.analytics.AnalyticsEventController_

/**
 * The digital-receipt switch of the customer card (its row's view model, built as its Hilt factory
 * builds it): switching it on patches the loyalty customer through LoyaltyCustomerRepository (as
 * CustomerModule hands it out), the row shows the new state; outside the digital-receipt countries the
 * switch sends nothing; a refused patch publishes the error, and a signed-out user sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DigitalReceiptJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler
    private lateinit var repository: LoyaltyCustomerRepository

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        backEnd = CrmSignIn.start(app)
        // As the app's ApiHolderInitializer registers the customer API with the loyalty mapper.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // Obtained after the mapper and user id are in place; this single instance serves the
        // whole test.
        repository = CustomerModule().provideLoyaltyCustomerRepository(app)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * With the looper paused, anything the view model posts to Dispatchers.Main runs only when the
     * test idles the main looper.
     */
    private fun rowViewModel(): SaveThePaperRowViewModel = SaveThePaperRowViewModel_Factory.newInstance(
        NetworkUtils(app),
        CRMAnalyticsModule().provideCustomerCardAnalyticsHelper(AnalyticsEventController_.getInstance_(app)),
        DigitalReceiptToggleStatusHelper_.getInstance_(app),
        UpdateLoyaltyCustomerDigitalReceiptStatusUseCase(repository),
        repository,
        HasInternetConnectionUseCase(app),
        Dispatchers.IO,
        Dispatchers.Main,
    )

    @Test
    fun `switching digital receipts on patches the customer and shows it on`() {
        StoreDataCacheProxy.homeStoreCountryCode = "CZ"
        val row = rowViewModel()
        // The row starts from digital receipts off before the switch is turned on.
        row.initSaveThePaperState(false)

        row.onSwitchClicked(true)
        // Idles the main looper until the row shows Active(true) and the repository holds content;
        // the IO work can take more than one idle pass.
        idleMainLooperUntil { row.rowState.value == SaveThePaperRowViewModel.RowState.Active(true) && repository.updatedCustomer.value is RepositoryState.Content }

        assertEquals(true, backEnd.customers["user-1"]!!["digitalReceipt"])
        // The last received request is the PATCH that set digitalReceipt on the stored customer.
        assertEquals("PATCH", StubServer.received.last().method)
        assertEquals(SaveThePaperRowViewModel.RowState.Active(true), row.rowState.value)
        assertEquals(true, (repository.updatedCustomer.value as RepositoryState.Content).content.digitalReceipt)
    }

    @Test
    fun `outside the digital-receipt countries the switch sends nothing`() {
        StoreDataCacheProxy.homeStoreCountryCode = "AT"
        val row = rowViewModel()
        row.initSaveThePaperState(false)
        // The request count before the click; an unchanged count afterwards shows the click sent
        // nothing.
        val sent = StubServer.received.size

        row.onSwitchClicked(true)
        // One idle pass runs whatever the click posted to the main thread before the row state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SaveThePaperRowViewModel.RowState.Disabled, row.rowState.value)
        assertEquals(sent, StubServer.received.size)
    }

    @Test
    fun `a refused patch publishes the error and a signed-out user sends nothing`() {
        StoreDataCacheProxy.homeStoreCountryCode = "CZ"
        // Without user-1 the back end refuses the patch, so the use case call below ends in an
        // Error state instead of Content.
        backEnd.customers.remove("user-1")

        runBlocking { UpdateLoyaltyCustomerDigitalReceiptStatusUseCase(repository)(true) }
        assertTrue(repository.updatedCustomer.value is RepositoryState.Error)

        // After logout the update must not reach the back end at all, which the unchanged request
        // count checks.
        AuthController_.getInstance_(app).logout()
        val sent = StubServer.received.size
        runBlocking { repository.updateCustomer(mapOf("digitalReceipt" to true)) }
        assertEquals(sent, StubServer.received.size)
    }
}
