/*
 * Drives PreparingOverlayViewModel through four customer positions against two stores saved in a
 * local Couchbase Lite database, and checks which PreparationResult its callback reports and which
 * part of its combined state ends Ready or Failed. setUp initialises the database and both
 * persistence configurations, grants the camera permission, marks DE1234 as the home store and
 * installs a store cache holding both ids. prepareAt builds a fresh view model for each position
 * and feeds it one localization. Every result lands in the shared results list, so the test reads
 * the newest entry after each call and counts four at the end.
 */
package com.zalrelio.kscan.ui.cart.overlays

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.From
import com.couchbase.lite.Query
import com.zalrelio.common.cache.KDataIdCache
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.location.UserLocationProvider_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.kscan.usecases.HasPermissionUseCase
import com.zalrelio.mss.facade.MSSFacade_
import com.zalrelio.mss.ui.helper.MSSHelperModule
import com.zalrelio.mss.ui.helper.MSSUserLocationValidator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The checks kscan's cart runs before a trip (its preparation overlay): with the location check,
 * the customer's position decides between starting at the home store, offering the store the
 * customer stands in, and no store at all.
 */
@RunWith(RobolectricTestRunner::class)
class KScanPreparationTest {

    private lateinit var app: Application
    /**
     * Collects every result the view models report through their callback, in order; it is shared
     * by all prepareAt calls within one test, so each check reads the last entry.
     */
    private val results = mutableListOf<PreparationResult>()

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // CouchbaseLite.init has to run before any database use, so it comes ahead of the
        // StoreEntity saves below.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The camera permission is granted up front, so the checks here vary only the position.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        StoreDataCacheProxy.homeStoreId = "DE1234"
        // Both stores share the latitude and differ only in longitude: 0.0295 degrees at 52.52°N
        // is about 0.0295 × 111.3 km × cos 52.52° ≈ 2.0 km.
        StoreEntity.create("DE1234").builder().setStoreId("DE1234").setStreet("Main St 1").setZipcode("10115").setCity("Berlin")
            .setLatitude(52.5200).setLongitude(13.4050).exit().save()
        StoreEntity.create("DE5678").builder().setStoreId("DE5678").setStreet("Market Sq 2").setZipcode("10179").setCity("Berlin")
            .setLatitude(52.5200).setLongitude(13.4345).exit().save()
        // the app hands the facade its store list (MSSFacadeHandler); here the two stores above
        MSSFacade_.getInstance_(app).storeDataCache = object : KDataIdCache() {
            override fun createWhere(from: From): Query? = null
            override fun getDBName() = StoreEntity.DB_NAME
        }.apply { cache.addAll(listOf("DE1234", "DE5678")) }
    }

    @After
    fun tearDown() {
        // Cleared so the facade instance's cache and the static home store id do not carry over
        // into other tests.
        MSSFacade_.getInstance_(app).storeDataCache = null
        StoreDataCacheProxy.homeStoreId = null
    }

    private fun prepareAt(latitude: Double?, longitude: Double = 0.0): PreparingOverlayViewModel {
        val locationProvider = UserLocationProvider_.getInstance_(app)
        // Each call builds a new view model with its own location helper, made from the same
        // provider, features manager and facade that setUp filled.
        val viewModel = PreparingOverlayViewModel(
            true, { results += it }, HasPermissionUseCase(app),
            MSSHelperModule().provideMssLocationHelper(
                locationProvider, FeaturesManager_.getInstance_(app), MSSUserLocationValidator(locationProvider), MSSFacade_.getInstance_(app),
            ),
        )
        // A null latitude sends a null pair, so prepareAt(null) reports no position and ignores
        // the default longitude.
        viewModel.onLocalization(latitude?.let { Pair(it, longitude) })
        return viewModel
    }

    @Test
    fun `the trip starts in the home store, offers the store the customer stands in, and refuses elsewhere`() {
        // about 50 m from the home store
        val atHome = prepareAt(52.52045, 13.4050)
        assertEquals(PreparationResult.Success, results.last())
        assertEquals(PreparationState.Ready, atHome.combinedPreparationState.value.getBasket())

        // This position is exactly DE5678, about 2 km from home; the expected address joins
        // street, zip code and city.
        val elsewhere = prepareAt(52.5200, 13.4345)
        assertEquals(PreparationResult.AtWrongStore("Market Sq 2, 10179 Berlin", "DE5678", "10179"), results.last())
        assertEquals(PreparationState.Failed, elsewhere.combinedPreparationState.value.location)

        // the nearest store is 2 km away
        prepareAt(52.5200, 13.4640)
        // 13.4640 is another 0.0295 degrees east, about 2 km past DE5678 and about 4 km from home.
        assertEquals(PreparationResult.AtNoStore, results.last())

        // no position at all
        prepareAt(null)
        assertEquals(PreparationResult.AtNoStore, results.last())
        // Four prepareAt calls, four results: each view model reports exactly once.
        assertEquals(4, results.size)
    }
}
