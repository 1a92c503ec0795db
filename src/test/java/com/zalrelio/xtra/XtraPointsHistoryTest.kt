/*
 * Tests the customer's points history against the stub back end. setUp seeds one customer with
 * three history entries: 40 earned, 5 from the wheel of fortune and blocked, and 30 burned. It
 * also registers the Xtra API mapper. Each test builds a fresh repository over the loyalty history
 * store, which tearDown deletes before stopping the stub, so a first page kept by one test never
 * carries into the next. Pages load through LoyaltyHistoryPagingSource, or through
 * getLoyaltyPointsData directly, and the kept page is checked in loyaltyPoints. The last test
 * drives the points history view model over the same repository.
 */
package com.zalrelio.xtra

import android.app.Application
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import org.robolectric.Shadows.shadowOf
import com.zalrelio.xtra.presentation.util.LoyaltyPointsHistoryAnalyticsManager
import com.zalrelio.xtra.presentation.loyaltypointshistory.LoyaltyPointHistoryViewModel
import com.zalrelio.xtra.domain.usecase.LoyaltyPointsCollectionMethodsRepository
import com.zalrelio.xtra.domain.usecase.GetLoyaltyPointsUseCase
import com.zalrelio.xtra.domain.model.CollectPoints
import com.zalrelio.util.LocaleHelper
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.common.cache.StoreDataCacheProxy
import android.net.ConnectivityManager
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheWrapper_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.NetworkUtils
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.di.XtraNetworkModule
import com.zalrelio.xtra.data.local.db.LoyaltyHistoryEntity
import com.zalrelio.xtra.data.mapper.LoyaltyPointsHistoryMapper
import com.zalrelio.xtra.data.paging.LoyaltyHistoryPagingData
import com.zalrelio.xtra.data.paging.LoyaltyHistoryPagingSource
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper
import com.zalrelio.xtra.data.repository.LoyaltyPointsHistoryRepositoryImpl
import com.zalrelio.xtra.domain.model.LoyaltyPointHistoryTransactionCode
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistoryCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.XtraHandler
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * The customer's points history as the points history screen pages it (LoyaltyHistoryPagingSource over
 * LoyaltyPointsHistoryRepositoryImpl): fetched from the Xtra back end a page at a time, newest first,
 * the first page kept in the loyalty history store and served from there for five minutes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class XtraPointsHistoryTest {

    /**
     * The context for every singleton and system service used here.
     */
    private lateinit var app: Application
    /**
     * Tests change its page size and customers to shape the next fetch.
     */
    private lateinit var backEnd: XtraHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CrmSignIn.start(app)
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        backEnd = XtraHandler().register()
        backEnd.putCustomer("user-1", points = 120)
        // Entries are added oldest first, so newest first reads −30, +5, +40.
        backEnd.putHistoryEntry("user-1", 40, LoyaltyPointsHistoryCode.TRANSACTION_STATIONARY.value)
        backEnd.putHistoryEntry("user-1", 5, LoyaltyPointsHistoryCode.WOF.value, blocked = true)
        backEnd.putHistoryEntry("user-1", -30, LoyaltyPointsHistoryCode.CONVERTIBLE_STATIONARY.value, LoyaltyPointHistoryTransactionCode.BURN.value)
        ApiHolder_.getInstance_(app).addApiMapper(XtraApiMapper(XtraNetworkModule.provideXtraHeaderInterceptor(StoreDataCacheWrapper_.getInstance_(app)), app))
    }

    @After
    fun tearDown() {
        // Deletes the store that each repository() writes its first page to.
        LoyaltyHistoryEntity.create("klapp_loyalty_history").delete()
        StubServer.stop()
    }

    // As XtraDataModule.provideLoyaltyPointsHistoryRepository builds it.
    private fun repository() = LoyaltyPointsHistoryRepositoryImpl(
        XtraNetworkModule.provideXtraApi(app), LoyaltyPointsHistoryMapper, Dispatchers.IO, NetworkUtils(app),
        LoyaltyHistoryEntity.create("klapp_loyalty_history"), XtraAuthGuard(AuthController_.getInstance_(app)),
        LoyaltyCustomerManager_.getInstance_(app),
    )

    /**
     * A refresh with a null key loads the first page. The stub's page size decides how many
     * entries come back, not the load size of 20.
     */
    private fun firstPage(repository: LoyaltyPointsHistoryRepositoryImpl) = runBlocking {
        LoyaltyHistoryPagingSource(repository).load(PagingSource.LoadParams.Refresh(null, 20, false))
    }

    @Test
    fun `the points history is paged newest first and the first page is kept`() {
        // With 2 entries per page, the three entries span two pages.
        backEnd.historyPageSize = 2
        val repository = repository()

        val first = firstPage(repository) as PagingSource.LoadResult.Page
        // Points arrive as signed strings, newest first.
        assertEquals(listOf("-30", "+5"), first.data.map { it.points })
        assertEquals(LoyaltyPointsHistoryCode.CONVERTIBLE_STATIONARY, first.data[0].code)
        assertEquals(LoyaltyPointHistoryTransactionCode.BURN, first.data[0].transaction)
        assertTrue(first.data[1].blocked)
        // The second page's key is 2, and that page's prevKey points back to 1.
        assertEquals(2, first.nextKey)
        // A new paging source appends page 2 through the same repository.
        val second = runBlocking { LoyaltyHistoryPagingSource(repository).load(PagingSource.LoadParams.Append(2, 20, false)) }
            as PagingSource.LoadResult.Page
        // The oldest entry, +40, is alone on the last page.
        assertEquals(listOf("+40"), second.data.map { it.points })
        assertEquals(1, second.prevKey)

        // A new start reads the kept first page from the store.
        assertEquals(listOf("-30", "+5"), repository().loyaltyPoints.value.loyaltyHistory.map { it.points })
    }

    @Test
    fun `the first page is fetched again only after five minutes`() {
        // The default page size holds all three entries on the first page.
        val repository = repository()
        firstPage(repository)
        // This entry is added after the first page was kept, so a cached read must not include it.
        backEnd.putHistoryEntry("user-1", 12, LoyaltyPointsHistoryCode.QUALIFIO.value)

        // Within five minutes the repository serves page 1 from the store and flags it as cached:
        // still 3 items, without the new entry.
        val cached = runBlocking { repository.getLoyaltyPointsData(1) } as LoyaltyHistoryPagingData.AvailableItems
        assertTrue(cached.isListCached)
        assertEquals(3, cached.items.size)
        assertEquals(3, repository.loyaltyPoints.value.loyaltyHistory.size)
    }

    @Test
    fun `offline the first page is an error page and the kept one stays`() {
        val repository = repository()
        firstPage(repository)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the repository's network check fail, as
        // the Error result below shows.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        assertTrue(runBlocking { repository.getLoyaltyPointsData(1) } is LoyaltyHistoryPagingData.Error)
        // The error leaves the kept first page in place.
        assertEquals(3, repository.loyaltyPoints.value.loyaltyHistory.size)
    }

    @Test
    fun `a refused fetch is an error page`() {
        // Without the customer, the back end refuses and the paging source returns an Error page.
        backEnd.customers.remove("user-1")

        assertTrue(firstPage(repository()) is PagingSource.LoadResult.Error)
    }

    @Test
    fun `the points history screen opens on its start tab, switches tabs and lists the ways to collect points`() {
        // As the screen's assisted view-model factory builds it for start tab 1 (collect points).
        val resources = GetLocalisedResourcesUseCase(app, LocaleHelper, GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy))
        // Start tab 1 is the collect points tab; the mapper and collection methods repository come
        // from the same localised resources.
        val viewModel = LoyaltyPointHistoryViewModel(
            1, resources, GetLoyaltyPointsUseCase(LoyaltyCustomerManager_.getInstance_(app)),
            LoyaltyPointsHistoryAnalyticsManager(AnalyticsEventController_.getInstance_(app)), repository(),
            LoyaltyPointsHistoryMapper, LoyaltyPointsCollectionMethodsRepository(resources),
        )
        // The main looper is paused, so it is idled to run the work the view model posted at
        // start.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), viewModel.tabs.value.map { it.selected })
        val methods = viewModel.collectionMethods.value
        // The collection methods are framed by a title at the start and more info at the end.
        assertTrue(methods.first() is CollectPoints.StaticCollectionTitle && methods.last() is CollectPoints.MoreInfo)
        // Exactly two collection method entries sit in the list.
        assertEquals(2, methods.count { it is CollectPoints.CollectionMethods })

        // Selecting tab 0 moves the selection, which is seen once the looper is idled again.
        viewModel.updateSelectedTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), viewModel.tabs.value.map { it.selected })
    }
}
