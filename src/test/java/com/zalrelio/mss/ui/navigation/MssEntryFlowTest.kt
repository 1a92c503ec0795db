/*
 * Checks which first screen MSSEntryNavigationHelper.getNextEntryFragment returns for a given
 * entry step. The helper is built through NavigationModule and MSSHelperModule over real
 * singletons. setUp puts the home store and the terms version "terms-2" into StoreDataCacheProxy
 * and builds persistence, the basket provider and the terms manager over the shared
 * HomeStoreChangeManager. Each test then changes one input: the accepted terms version through the
 * terms manager, the distance through standFromHomeStore, or the basket through the provider.
 * tearDown removes the listeners and clears the location and proxy fields, so the next test starts
 * with no location and no accepted terms.
 */
package com.zalrelio.mss.ui.navigation

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.location.UserLocationProvider_
import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import com.zalrelio.mss.facade.MSSFacade_
import com.zalrelio.mss.ui.checkout.MSSCheckoutFragment
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsReminderFragment
import com.zalrelio.mss.ui.helper.MSSHelperModule
import com.zalrelio.mss.ui.helper.MSSUserLocationValidator
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.uicore.navigation.ViewManager_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * Entering self-scanning from the app (the home screen's service tile calls
 * MSSEntryNavigationHelper.navigateToNext(0)): the helper as NavigationModule builds it decides the
 * first screen from the store's terms, the customer's distance to the home store and the basket.
 */
@RunWith(RobolectricTestRunner::class)
class MssEntryFlowTest {

    private lateinit var app: Application
    private lateinit var persistence: MSSPersistenceManager
    private lateinit var basketProvider: BasketProvider
    private lateinit var terms: MSSTermsAndConditionsManager
    private lateinit var helper: MSSEntryNavigationHelper

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StoreDataCacheProxy.homeStoreId = "DE1234"
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        // The store's current terms version; until saveTermsAndConditionsVersion runs, the helper
        // puts the terms reminder first.
        StoreDataCacheProxy.mobileSelfScanningVersion = "terms-2"
        val homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(app)
        persistence = MSSPersistenceManager(homeStoreChangeManager)
        basketProvider = BasketProvider(homeStoreChangeManager, ReminderToAddCrateSharedPrefsWrapper(app))
        terms = MSSTermsAndConditionsManager(persistence)
        val userLocationProvider = UserLocationProvider_.getInstance_(app)
        val features = FeaturesManager_.getInstance_(app)
        // The location helper is built from the same location provider and feature manager
        // singletons the navigation helper receives.
        val locationHelper = MSSHelperModule().provideMssLocationHelper(
            userLocationProvider, features, MSSUserLocationValidator(userLocationProvider), MSSFacade_.getInstance_(app),
        )
        helper = NavigationModule().provideMSSEntryNavigationHelper(
            ViewManager_.getInstance_(app), basketProvider, terms, locationHelper, features,
        )
    }

    @After
    fun tearDown() {
        HomeStoreChangeManager_.getInstance_(app).apply {
            removeListener(persistence)
            removeListener(basketProvider)
        }
        // Clears the singleton's location so a later test starts with no position, as the first
        // test's opening steps expect.
        UserLocationProvider_.getInstance_(app).userLocation = null
        StoreDataCacheProxy.distanceToPosition = null
        StoreDataCacheProxy.homeStoreId = null
        StoreDataCacheProxy.homeStoreCountryCode = null
        StoreDataCacheProxy.mobileSelfScanningVersion = null
    }

    /**
     * Any non-null location will do; the proxy's distanceToPosition carries the metres the helper
     * compares against.
     */
    private fun standFromHomeStore(meters: Int) {
        UserLocationProvider_.getInstance_(app).userLocation = Location("gps")
        StoreDataCacheProxy.distanceToPosition = meters
    }

    @Test
    fun `a trip starts with the store's new terms, then the store check away from the home store, then scanning`() {
        assertTrue(helper.getNextEntryFragment(0) is MSSTermsAndConditionsReminderFragment)

        // Saves the store's current version as accepted, so the reminder is no longer the first
        // screen.
        terms.saveTermsAndConditionsVersion()
        assertTrue(helper.getNextEntryFragment(0) is MSSConfirmStoreFragment)

        // At exactly 300 m the store check is skipped and scanning opens; at 301 m in the next
        // test the store must be confirmed, so the limit lies between the two.
        standFromHomeStore(meters = 300)
        assertTrue(helper.getNextEntryFragment(0) is MSSplitScreenFragment)
    }

    @Test
    fun `more than 300 m from the home store the store must be confirmed, after the terms too`() {
        terms.saveTermsAndConditionsVersion()
        standFromHomeStore(meters = 301)

        assertTrue(helper.getNextEntryFragment(0) is MSSConfirmStoreFragment)
        // the step after the terms asks the same
        assertTrue(helper.getNextEntryFragment(2) is MSSConfirmStoreFragment)
        // the confirmed store opens scanning
        assertTrue(helper.getNextEntryFragment(3) is MSSplitScreenFragment)
    }

    @Test
    fun `a basket already handed to the till reopens at the checkout, before the terms`() = runBlocking {
        // No terms are accepted in this test, yet a basket with a checkout QR code sends entry to
        // the checkout, so the basket is checked before the terms.
        basketProvider.updateBasket(MSSBasket("B-1", null).apply { checkoutQRCode = "EOT-0815:B-1" })

        assertTrue(helper.getNextEntryFragment(0) is MSSCheckoutFragment)
    }
}
