/*
 * Checks that CrateOverlayViewViewModel ends in the Failed state when the item catalogue answers
 * with a crate that has no descriptions. A fake KLMSSAPI answers only getCatalogItems; every other
 * call throws. The fake is wrapped in a real MSSService and MSSRepository, and the same repository
 * and persistence feed the start, add and crate-items use cases, just as the app's modules wire
 * them.
 */
package com.zalrelio.mss.ui.crateoverlay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.networking.KLMSSAPI
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.MSSService
import com.zalrelio.mss.networking.model.gson.AddToBasketRequest
import com.zalrelio.mss.networking.model.gson.DeleteItemRequest
import com.zalrelio.mss.networking.model.gson.FinishBasketRequest
import com.zalrelio.mss.networking.model.gson.FinishBasketResponse
import com.zalrelio.mss.networking.model.gson.GetBasketRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsResponse
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.networking.model.gson.StartBasketRequest
import com.zalrelio.mss.networking.model.gson.UpdateQuantityRequest
import com.zalrelio.mss.ui.crateoverlay.CrateOverlayViewViewModel.ViewState
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.usecases.AddToBasketUseCase
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.GetCrateItemsUseCase
import com.zalrelio.mss.usecases.PersistBasketUseCase
import com.zalrelio.mss.usecases.StartBasketUseCase
import com.zalrelio.network.rest.CoroutineRestCaller
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import zalrelio.com.analytics.analytics.AnalyticsEventController_

/**
 * The crate overlay's list as the item catalogue answers it, built the way MSSModule and NetworkingModule provide
 * the view model's use cases.
 */
@RunWith(RobolectricTestRunner::class)
class CrateOverlayViewViewModelTest {

    @After
    fun tearDown() {
        // The test sets these static proxy fields itself, so clearing them here keeps them from
        // reaching other tests.
        StoreDataCacheProxy.homeStoreId = null
        StoreDataCacheProxy.homeStoreCountryCode = null
    }

    @Test
    fun `a crate without descriptions makes the overlay fail`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StoreDataCacheProxy.homeStoreId = "DE1234"
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        // The first crate has a short description; the second has an empty Descriptions list,
        // which is what makes the overlay fail.
        val crates = Gson().fromJson(
            """{"CatalogItems":[{"Barcode":"9901","Descriptions":[{"Type":"Short","Description":"Crate 20 x 0.5 l"}]},
                {"Barcode":"9941","Descriptions":[]}]}""",
            GetCatalogItemsResponse::class.java
        )
        // Only the catalogue request answers; every other endpoint throws, so any start, add or
        // basket call during loading would make the test fail.
        val api = object : KLMSSAPI {
            override suspend fun getCatalogItems(finishBasketRequest: GetCatalogItemsRequest?) = crates
            override suspend fun addToBasket(addToBasketRequest: AddToBasketRequest?): SelfScanningResponse = error("not called")
            override suspend fun delete(deleteItemRequestBody: DeleteItemRequest?): SelfScanningResponse = error("not called")
            override suspend fun finishBasket(finishBasketRequest: FinishBasketRequest?): FinishBasketResponse = error("not called")
            override suspend fun getBasket(getBasketRequest: GetBasketRequest): SelfScanningResponse = error("not called")
            override suspend fun startBasket(startBasketRequest: StartBasketRequest?): Response<SelfScanningResponse> = error("not called")
            override suspend fun updateItemQuantity(updateItemQuantityRequest: UpdateQuantityRequest?): SelfScanningResponse = error("not called")
        }
        // Dispatchers.Unconfined runs the repository's calls on the caller's thread, so draining
        // the main looper is enough for the load to finish.
        val repository = MSSRepository(MSSService(CoroutineRestCaller(), api), GsonBuilder(), Dispatchers.Unconfined)
        // A plain HomeStoreChangeManager rather than the app singleton, so this test leaves no
        // listeners on shared state and needs no listener cleanup.
        val stores = HomeStoreChangeManager()
        val persistence = MSSPersistenceManager(stores)
        val persistBasket = PersistBasketUseCase(
            persistence, MSSAnalyticsHelper(AnalyticsEventController_.getInstance_(app)),
            BasketProvider(stores, ReminderToAddCrateSharedPrefsWrapper(app)),
        )
        // A plain MSSFacade with no loyalty customer provider.
        val startBasket = StartBasketUseCase(repository, persistence, MSSFacade(), persistBasket)

        val viewModel = CrateOverlayViewViewModel(
            repository, GetCrateItemsUseCase(repository, startBasket),
            AddToBasketUseCase(repository, persistence, startBasket, persistBasket),
        )
        // No load method is called here: the Failed state checked below comes from construction
        // plus this drain of the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ViewState.Failed, viewModel.viewState.value)
    }
}
