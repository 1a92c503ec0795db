package com.zalrelio.marketplace.checkout.ui.uimodel

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.checkout.domain.Address
import com.zalrelio.marketplace.checkout.domain.CheckoutItem
import com.zalrelio.marketplace.checkout.domain.PaymentMethod
import com.zalrelio.marketplace.checkout.domain.Summary
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.price.ui.PriceMapper

/**
 * Maps all UseCase's to an easier to use model for filling widgets
 */
internal class OrderConfirmationUiMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper
) {
    /**
     * Maps the UseCase Summary Object to an easier to use model for filling widgets
     *
     * @return Summary section
     */
    fun toCheckoutSummarySection(summary: Summary) = OrderConfirmationSection.Summary(
        total = priceMapper.toPriceText(summary.total),
        shipping = summary.shipping.toShippingText(),
        subtotal = priceMapper.toPriceText(summary.subtotal)
    )

    /**
     * Argument order differs from this signature: the section takes email, isPaymentPending,
     * amount, then transferCode, so reordering either side silently swaps the two String values.
     */
    fun toConfirmationScreenSection(
        transferCode: String,
        isPaymentPending: Boolean,
        email: String,
        amount: String
    ) = OrderConfirmationSection.ConfirmationScreen(email, isPaymentPending, amount, transferCode)

    /**
     * Maps the UseCase PaymentMethod Object to an easier to use model for filling widgets
     *
     * @return PaymentMethod section
     */
    fun toPaymentSection(paymentMethod: PaymentMethod) = OrderConfirmationSection.PaymentMethod(
            paymentMethod.icon, paymentMethod.name
        )

    /**
     * Maps to the relevant string based on whether the payment is pending
     */
    fun toCheckoutHeaderSection(size: Int, isPaymentPending: Boolean) =
        OrderConfirmationSection.CheckoutHeader(
            if (isPaymentPending) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument, so size 3 selects the "other" form and shows "3".
                resources.getQuantityString(
                    R.plurals.mp_checkout_header_text_vorkase,
                    size, size
                )
            } else {
                // Same plural lookup as the pending branch, but with the header text used when
                // payment is not pending.
                resources.getQuantityString(
                    R.plurals.mp_checkout_header_text_other,
                    size, size
                )
            }
        )

    /**
     * Maps the shipping price to the free shipping text when it is zero, otherwise to its price text
     */
    private fun Price.toShippingText(): String = when {
        // Exact float comparison: only an amount of exactly 0.0 shows the free shipping text; a
        // tiny nonzero value such as 0.001 still goes through the price text.
        amount == 0.0f -> resources.getString(R.string.mp_free_shipping_text)
        else -> priceMapper.toPriceText(this)
    }

    /**
     * Maps the UseCase Address Object to an easier to use model for filling widgets
     *
     * @return Address sections
     */
    fun toAddressSection(items: List<Address?>) = items.map {
        // A null address still yields a section with empty strings and emptyPlaceFiller set, so
        // list size and positions are kept. showNonCompliantText is the same for every entry: true
        // only when no element is null, and true for an empty list.
        OrderConfirmationSection.Address(
            name = it?.name.orEmpty(),
            line = it?.address.orEmpty(),
            city = it?.city.orEmpty(),
            country = it?.country.orEmpty(),
            type = it?.type.orEmpty(),
            showNonCompliantText = !items.contains(null),
            emptyPlaceFiller = it == null
        )
    }

    /**
     * Maps the UseCase list of CheckoutItem objects to a easier to use model for filling widgets
     *
     * @return CheckoutItem sections
     */
    fun toCheckoutItemSection(items: List<CheckoutItem>) =

        items.mapIndexed { index, item ->

            OrderConfirmationSection.CheckoutItem(
                title = item.name,
                brand = item.brand,
                imageUrl = item.productImageUrl,
                vendor = resources.getString(R.string.mp_vendor, item.offer.seller.name),
                uvp = item.offer.referencePrice?.let { priceMapper.toUvpPriceText(it) },
                price = priceMapper.toPriceText(item.offer.price),
                shippingPrice = priceMapper.toShippingPriceText(item.offer.shipping.price),
                productPrice = item.offer.price.amount,
                shippingPriceAmount = item.offer.shipping.price.amount,
                shipping = item.shipping,
                productId = item.productId,
                offerId = item.offer.id,
                discount = priceMapper.toDiscountText(item.offer.discount),
                quantity = resources.getString(R.string.mp_quantity, item.quantity),
                index = index,
                categories = item.categories,
                sellerId = item.offer.seller.id,
                productQuantity = item.quantity,
                productCurrency = item.offer.price.currency,
                badge = item.offer.badge
            )
        }
}
