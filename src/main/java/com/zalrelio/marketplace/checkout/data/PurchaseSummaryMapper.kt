/*
 * Builds a PurchaseSummary from the purchase summary response, reading only the first checkout in
 * it. Addresses and items are passed to AddressMapper and CheckoutItemMapper. The payment method
 * and price summary are mapped here from the payment string and from Resources lookups. Absent
 * parts of the response fall back to defaults instead of being required.
 */
package com.zalrelio.marketplace.checkout.data

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.cart.network.SummaryResponse
import com.zalrelio.marketplace.checkout.domain.PaymentMethod
import com.zalrelio.marketplace.checkout.domain.PurchaseSummary
import com.zalrelio.marketplace.checkout.domain.Summary
import com.zalrelio.marketplace.checkout.network.PurchaseSummaryResponse
import com.zalrelio.marketplace.checkout.network.dto.PaymentType
import com.zalrelio.marketplace.common.price.domain.Price

class PurchaseSummaryMapper(
    private val resources: Resources,
    private val addressMapper: AddressMapper,
    private val checkoutItemMapper: CheckoutItemMapper,
) {

    /**
     * Looks up the PaymentType whose value equals the payment string; when nothing matches, find
     * returns null. The when has no else branch, so a new PaymentType constant must get its own
     * branch here before the code compiles. The fallback uses the same icon as CASH_IN_ADVANCE but
     * a different label resource.
     */
    private fun toPaymentMethod(payment: String?) = when (PaymentType.values().find {
        it.value == payment
    }) {
        // Unknown or missing payment values fall back to cash in advance
        null -> PaymentMethod(
            imageResId = R.drawable.ic_payment_sepa,
            label = resources.getString(R.string.mp_payment_cash_in_advance),
        )
        PaymentType.KLARNA -> PaymentMethod(
            imageResId = R.drawable.ic_payment_klarna,
            label = resources.getString(R.string.mp_payment_instant_bank_transfer),
        )
        PaymentType.FINANZ -> PaymentMethod(
            imageResId = R.drawable.ic_payment_consors_finanz,
            label = resources.getString(R.string.mp_payment_consors_finance),
        )
        PaymentType.DEBIT -> PaymentMethod(
            imageResId = R.drawable.ic_payment_mastercard,
            label = resources.getString(R.string.mp_payment_klarna_direct_debit),
        )
        PaymentType.PAYPAL -> PaymentMethod(
            imageResId = R.drawable.ic_payment_paypal,
            label = resources.getString(R.string.mp_payment_paypal),
        )
        PaymentType.KLARNA_INVOICE -> PaymentMethod(
            imageResId = R.drawable.ic_payment_klarna,
            label = resources.getString(R.string.mp_payment_klarna_invoice),
        )
        PaymentType.CASH_IN_ADVANCE -> PaymentMethod(
            imageResId = R.drawable.ic_payment_sepa,
            label = resources.getString(R.string.mp_payment_payment_in_advance),
        )
        PaymentType.KLARNA_CREDIT -> PaymentMethod(
            imageResId = R.drawable.ic_payment_klarna,
            label = resources.getString(R.string.mp_payment_klarna_credit),
        )
        // Both credit card providers share one icon and one label.
        PaymentType.UNZER_CREDIT_CARD,
        PaymentType.ADYEN_CREDIT_CARD,
        -> PaymentMethod(
            imageResId = R.drawable.ic_payment_visa,
            label = resources.getString(R.string.mp_payment_unzer_credit_card),
        )
        PaymentType.ADYEN_ONLINE_BANKING -> PaymentMethod(
            imageResId = R.drawable.ic_payment_card,
            label = resources.getString(R.string.mp_payment_online_banking),
        )
    }

    /**
     * A null summary, or any null field in it, becomes a default Price(), so Summary always has
     * all five values.
     */
    private fun toSummary(
        summary: SummaryResponse?,
    ) = Summary(
        shipping = summary?.shipping ?: Price(),
        total = summary?.total ?: Price(),
        subTotal = summary?.subTotal ?: Price(),
        taxes = summary?.taxes ?: Price(),
        commission = summary?.commission ?: Price(),
    )

    /**
     * Only checkouts.firstOrNull() is read, and let runs even when the list is empty. An empty
     * list therefore gives an empty transaction code, no items, a null id, the fallback payment
     * method and two null addresses.
     */
    fun toCheckout(
        response: PurchaseSummaryResponse,
        zipCode: String,
    ) = response.checkouts.firstOrNull().let { checkout ->
        PurchaseSummary(
            transactionCode = checkout?.transferCode ?: "",
            addresses = listOf(
                checkout?.deliveryAddress?.let {
                    // The addresses list always holds two entries, delivery first and then
                    // invoice, and an entry is null when that address is missing.
                    addressMapper.toAddress(
                        it,
                    )
                },
                checkout?.invoiceAddress?.let {
                    addressMapper.toAddress(
                        it,
                    )
                },
            ),
            paymentMethod = toPaymentMethod(checkout?.paymentMethod),
            checkoutItems = checkout?.products?.map {
                checkoutItemMapper.toCheckoutItem(
                    it,
                    zipCode,
                )
            } ?: emptyList(),
            summary = toSummary(checkout?.summary),
            id = checkout?.id,
        )
    }
}
