/*
 * Tests the product data layer against the stub back end. A catalogue sync stores the stub's
 * products locally. Later look-ups are then answered from that store, with no new request reaching
 * the stub. A product missing both locally and remotely surfaces as an ApiException that carries
 * the item number.
 */
package com.elviren.selfscan.shared

import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.error.ApiErrorType
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.product.domain.download.ProductSyncResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.handlers.SelfscanHandler

/**
 * Product data: the catalogue download is stored locally and product look-ups use it first; an
 * unknown product from the back end is an ApiException.
 */
@RunWith(RobolectricTestRunner::class)
class SelfscanProductTest {
    private lateinit var sdk: SelfscanTestSdk

    @Before
    fun setUp() {
        sdk = SelfscanTestSdk()
    }

    @After
    fun tearDown() = sdk.close()

    @Test
    fun downloadedCatalogueAnswersLookupsWithoutRemoteCall() = runBlocking {
        // The success result carries a count equal to the number of products in the stub's
        // catalogue.
        assertEquals(ProductSyncResult.Success(SelfscanHandler.products.size), sdk.productSyncManager.syncProducts("DE", "1234"))
        // The stub's request count is taken before the look-up and compared after it; an unchanged
        // count shows no request was made.
        val before = StubServer.received.size
        val product = sdk.getProductUseCase("DE", "1234", "10004", "4000000000042")
        assertEquals("Red wine 0.75 l", product.description)
        assertEquals(16, product.ageRestriction?.minimumAge)
        assertEquals(before, StubServer.received.size)
    }

    @Test
    fun unknownProductIsApiException() {
        val error = assertThrows(ApiException::class.java) {
            // This item number is not in the local store, so the use case asks the back end. The
            // request path checked below confirms that call was made.
            runBlocking { sdk.getProductUseCase("DE", "1234", "99999", "0000") }
        }
        assertEquals(ApiError(ApiErrorType.PRODUCT_NOT_FOUND, itemNr = "99999"), error.apiError)
        assertTrue(StubServer.received.last().path.endsWith("/v1/products/DE/1234/99999"))
    }
}
