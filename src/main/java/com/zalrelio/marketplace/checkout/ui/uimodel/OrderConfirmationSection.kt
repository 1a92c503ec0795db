/*
 * Models each row of an order confirmation screen as one sealed variant: the confirmation message,
 * a header with the total, one entry per item, a price summary, an address header, addresses and
 * the payment method. Most fields are held as strings, and each variant carries a Types tag that
 * is fixed when it is built.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

import androidx.annotation.Keep
import com.zalrelio.marketplace.cart.ui.CartItemShipping

/**
 * Each subclass passes its own constant here, so type tells the variants apart without an
 * is-check.
 */
sealed class OrderConfirmationSection(val type: Types) {
    data class ConfirmationScreen(
        val email: String,
        val pendingPayment: Boolean,
        val amount: String,
        val transferCode: String
    ) : OrderConfirmationSection(Types.CONFIRMATION_SCREEN)

    data class CheckoutHeader(val totalText: String) : OrderConfirmationSection(Types.CHECKOUT_HEADER)

    /**
     * Holds both string fields and numeric ones (priceAmount, amount, shippingAmount) together
     * with currency.
     */
    data class CheckoutItem(
        val name: String,
        val brand: String?,
        val productImageUrl: String?,
        val sellerDetails: String,
        val referencePrice: String?,
        val price: String,
        val shippingCost: String?,
        val shipping: CartItemShipping?,
        val productId: String,
        val offerId: String,
        val discount: String?,
        val quantity: String,
        val index: Int,
        val sellerId: String,
        val categories: List<String>,
        val priceAmount: Float,
        val amount: Int,
        val shippingAmount: Float,
        val currency: String,
        val badge: String?
    ) : OrderConfirmationSection(Types.CHECKOUT_ITEM)

    data class Summary(
        val subtotal: String,
        val shipping: String,
        val total: String
    ) : OrderConfirmationSection(Types.SUMMARY)

    /**
     * An object because it carries no data, so one shared instance serves every use.
     */
    object AddressHeader : OrderConfirmationSection(Types.ADDRESS_HEADER)

    data class Address(
        val name: String,
        val address: String,
        val city: String,
        val country: String,
        val addressType: String,
        val addressTypeVisibility: Boolean,
        val isInvoiceAddressSame : Boolean = false
    ) : OrderConfirmationSection(Types.ADDRESS)

    data class PaymentMethod(
        val icon: Int,
        val name: String
    ) : OrderConfirmationSection(Types.PAYMENT_METHOD)

    /**
     * Keep stops code shrinking from removing or renaming these constants, so their names stay as
     * written.
     */
    @Keep
    enum class Types {
        CONFIRMATION_SCREEN,
        CHECKOUT_HEADER,
        CHECKOUT_ITEM,
        SUMMARY,
        ADDRESS_HEADER,
        ADDRESS,
        PAYMENT_METHOD
    }
}
