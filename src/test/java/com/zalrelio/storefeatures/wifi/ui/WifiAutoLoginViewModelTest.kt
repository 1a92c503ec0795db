/*
 * Builds a WifiAutoLoginViewModel over real feature managers, the core facade and analytics, once
 * the document store is set up. Analytics first gets a settings facade with a home store id, and
 * the country configuration is replaced by one whose only part is a Wi-Fi terms URL. The test
 * reads uiState after idling the main looper and switches auto-login on. It then asks for the
 * settings and back navigations and collects the two events they emit, in order.
 */
package com.zalrelio.storefeatures.wifi.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.zalrelio.common.model.countryConfig.wifi.WifiConfigWrapper
import com.zalrelio.storefeatures.wifi.data.analytics.WifiAnalyticsManager
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The store Wi-Fi auto-login screen's model: the terms link of the home store's country, the
 * auto-login switch, the way to the Wi-Fi settings and back.
 */
@RunWith(RobolectricTestRunner::class)
class WifiAutoLoginViewModelTest {

    @Test
    fun `the screen shows the country's terms link, switches auto-login and opens the Wi-Fi settings`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Couchbase Lite is initialised before both persistence configurations get their
        // connectors.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The app hands the analytics its settings at start; the click tracking reads the home store from them.
        AnalyticsFacade_.getInstance_(app).setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? = null
            override fun getHomeStoreId(): String? = "DE0001"
            override fun getHomeStoreZip(): String? = null
        })
        val wifi = WifiConfigWrapper.create().builder()
            .setTermsConditions(URLDataWrapper.create().builder().setUrl("https://wifi.example/terms").exit()).exit()
        // The home store's country configuration holds only the Wi-Fi part built above, whose
        // terms URL should become the disclaimer link.
        CoreFacade_.getInstance_(app).countryConfigManagerFacade = object : CountryConfigManagerFacade {
            override val countryConfigForHomeStore = CountryConfigWrapper.create().builder().setWifi(wifi).exit()
        }
        val model = WifiAutoLoginViewModel(XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl), FeaturesManager_.getInstance_(app),
            CoreFacade_.getInstance_(app), WifiAnalyticsManager(AnalyticsEventController_.getInstance_(app)))
        // Runs the tasks queued on the main looper, so the model's start-up work is done before
        // uiState is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://wifi.example/terms", model.uiState.value.disclaimerLink)
        // Switching on is expected to move the state to Enabled once the main looper has run.
        model.updateAutoLoginStatus(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WifiAutoLoginStates.Enabled, model.uiState.value.state)
        model.openWifiSettings()
        model.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        // Each first() collects one event, the settings one and then the back one; withTimeout
        // fails the test after 60 seconds if either never comes.
        val events = runBlocking { withTimeout(60_000) { listOf(model.events.first(), model.events.first()) } }
        assertEquals(listOf(WifiAutoLoginEvents.NavigateToWifiSettings, WifiAutoLoginEvents.NavigateBack), events)
    }
}
