/*
 * Drives the concessionaire view model's rating against a stub back end, under Robolectric with
 * the main looper paused. setUp gives the active network an internet capability, starts the stub
 * server and registers the handler that records ratings per store. It then points the core config
 * at that server and adds the concessionaire API mapper. The test rates a bakery, polls the view
 * model's result until it arrives, then reads what the handler received. tearDown stops the
 * server, so each test starts its own.
 */
package com.zalrelio.zalrelio.concessionaire

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.concessionaire.network.ConcessionaireApiMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.MoreHandler

/**
 * Rating a concessionaire of a store, as the concessionaire screen's view model does: the rating
 * goes to the data API for the concessionaire's store, with the concessionaire's contract numbers.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConcessionaireTest {

    private lateinit var app: Application
    /**
     * Collects the ratings the stub server receives, keyed by store id; the test reads them under
     * "DE0001".
     */
    private lateinit var backEnd: MoreHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The shadow's active network reports the internet capability for the rest of the test,
        // before the view model makes any request.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        StubServer.start()
        backEnd = MoreHandler().register()
        // Follows StubServer.start, so baseUrl is the address of the running server.
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        ApiHolder_.getInstance_(app).addApiMapper(ConcessionaireApiMapper(app))
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * The store id is the parameter; the contract number, intreno and object number are the values
     * the test expects the back end to receive.
     */
    private fun bakery(storeId: String) = StoreConcessionaire(
        stepId = "50", sapId = "sap-1", name = "Corner bakery", phone = null, email = null,
        linkedStoreId = storeId, linkedCity = "Neckarsulm", keyWords = null, paymentOptions = null,
        description = null, links = null, categoryName = "Bakery", contractNumber = "C-7", intreno = "I-3",
        objectNumber = "O-9", lastRating = null, openingHours = null, imprint = null, mappedCategoryName = null,
    )

    @Test
    fun `a rating goes to the back end for the concessionaire's store`() {
        val viewModel = ConcessionaireViewModel(app)
        viewModel.rateConcessionaire(bakery("DE0001"), 4)

        // With the looper paused, results posted to the main thread appear only when it is idled.
        // The loop idles it every 20 ms and fails after five seconds.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.rateConcessionaireResult.value == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(viewModel.rateConcessionaireResult.value is Result.Success)
        // single() also fails if the store received the rating more than once.
        val rating = backEnd.ratings.getValue("DE0001").single()
        assertEquals(4.0, rating["rating"])
        assertEquals(listOf("C-7", "I-3", "O-9"), listOf(rating["contractNumber"], rating["intreno"], rating["objectNumber"]))
    }
}
