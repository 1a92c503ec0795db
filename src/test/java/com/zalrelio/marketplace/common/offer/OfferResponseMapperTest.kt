package com.zalrelio.marketplace.common.offer

import com.google.gson.Gson
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper
import com.zalrelio.marketplace.common.offer.data.ShippingResponseMapper
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.util.logging.RemoteLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The offer as the marketplace API's plain Gson reads it and OfferResponseMapper maps it for the cart, checkout and
 * recommendations: a status the app does not know is an offer that is not available.
 */
class OfferResponseMapperTest {

    private val mapper = OfferResponseMapper(SellerResponseMapper(RemoteLogger()), ShippingResponseMapper)

    @Test
    fun anOfferWithAStatusTheAppDoesNotKnowIsNotAvailable() {
        val response = Gson().fromJson(
            """{"id":"o-1","amount":2,"condition":"NEW","price":{"amount":19.99,"currency":"EUR"},
               "seller":{"id":"s-1","name":"Lamp shop"},"status":"RESERVED"}""",
            OfferResponse::class.java,
        )

        val offer = mapper.toOffer(response)

        assertEquals("o-1", offer.id)
        assertFalse(offer.isAvailable)
    }
}
