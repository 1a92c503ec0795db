/*
 * Holds one checkout with its addresses, payment method, price, summary and items. Gson renames
 * bank_transfer_code, the address keys and payment_method.
 */
package com.zalrelio.marketplace.checkout.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.cart.network.SummaryResponse
import com.zalrelio.marketplace.common.price.domain.Price

/**
 * The id and invoice address are nullable, while the delivery address is not.
 */
data class CheckoutResponse(
    @SerializedName("bank_transfer_code")
    val transferCode: String,
    @SerializedName("delivery_address")
    val deliveryAddress: AddressResponse,
    val id: String?,
    @SerializedName("invoice_address")
    val invoiceAddress: AddressResponse?,
    @SerializedName("payment_method")
    val paymentMethod: String,
    val price: Price,
    val products: List<CheckoutItemResponse>,
    val summary: SummaryResponse
)
