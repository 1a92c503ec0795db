/*
 * Checks the imprint texts that ImprintViewModel shows, with labels served per country by a stub
 * server. setUp starts the server, points CoreConfig at it and files the labels for DE and AT.
 * imprintFor sets the country on the shared StoreDataCacheProxy and builds the API, the labels
 * repository and the view model. It then pumps the main looper until the main imprint text
 * appears. tearDown clears that country and stops the server, because the proxy's value outlives
 * the test.
 */
package com.zalrelio.zalrelio.imprint

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.zalrelio.imprint.fragments.ImprintModule
import com.zalrelio.zalrelio.imprint.fragments.ImprintViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The imprint screen's text: the labels are fetched from the data API through the repository
 * ImprintModule builds, and the imprint of the home store's country is shown, the German one when
 * that country has none.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImprintTest {

    private lateinit var app: Application
    private lateinit var backEnd: MoreHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        StubServer.start()
        backEnd = MoreHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        backEnd.putLabels("DE", mapOf("imprint" to "Publisher: Example Retail GmbH", "imprint.template" to ""))
        // Test 1 expects "Register ", so the %5$s placeholder comes out empty here.
        backEnd.putLabels("AT", mapOf("imprint" to "Medieninhaber: Example Retail AT", "imprint.template" to "Register %5\$s"))
    }

    @After
    fun tearDown() {
        // StoreDataCacheProxy is an object: without this reset a later test would start with this
        // test's country.
        StoreDataCacheProxy.homeStoreCountryCode = null
        StubServer.stop()
    }

    private fun imprintFor(country: String): ImprintViewModel.ImprintState {
        StoreDataCacheProxy.homeStoreCountryCode = country
        val api = RestApiFactory_.getInstance_(app).createClientApi(KlDataApi::class.java)
        // The repository loads on Dispatchers.IO, off the main thread, so the result arrives only
        // after a wait and the loop below polls for it.
        val labels = ImprintModule().provideLabelsRepository(app, Dispatchers.IO, api)
        val viewModel = ImprintViewModel(labels, StoreDataCacheProxy)
        // Each pass runs the main looper's pending work and sleeps 20 ms. check throws
        // IllegalStateException("timed out") once 5 seconds have passed with imprintMain still
        // null or empty.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.imprint.value.imprintMain.isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.imprint.value
    }

    @Test
    fun `the imprint of the home store's country is shown with its template`() {
        val imprint = imprintFor("AT")
        assertEquals("Medieninhaber: Example Retail AT", imprint.imprintMain)
        assertEquals("Register ", imprint.imprintSub)
    }

    @Test
    fun `a country without an imprint gets the German one`() {
        // No labels are filed for PL, so the view model falls back to the DE labels.
        assertEquals("Publisher: Example Retail GmbH", imprintFor("PL").imprintMain)
    }
}
