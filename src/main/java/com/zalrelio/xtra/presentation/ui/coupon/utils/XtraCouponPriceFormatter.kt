/*
 * Turns coupon pricing into display strings, using the app context for string resources and
 * LocalePriceFormatter for money. formatFaceValue dispatches on the uppercased face value type to
 * a currency, percentage or bonus buy formatter. Any unknown or null type yields an empty string.
 * Every money amount is passed on as rounded cents, plus a flag saying whether it has a fractional
 * part.
 */
package com.zalrelio.xtra.presentation.ui.coupon.utils

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.zalrelio.translations.R
import com.zalrelio.uicore.util.LocalePriceFormatter
import com.zalrelio.xtra.domain.model.CouponPricing
import kotlin.math.roundToInt

class XtraCouponPriceFormatter @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    fun formatCurrencyAmount(amount: Double, currency: String): String {
        // isDecimal is true only when the amount has a fractional part: 12.0 gives false and 12.5
        // gives true.
        val isDecimal = !((amount % 1).toDouble() == 0.0)
        // Converts to whole cents by rounding, so 12.5 gives 1250.
        val amountInCent = (amount * 100).roundToInt()
        return LocalePriceFormatter.formatPricePerLocale(amountInCent, CURRENCY, context, isDecimal, currency)
    }

    fun formatFaceValue(coupon: CouponPricing): String {
        // Non-marketplace coupons get a leading minus, while marketplace ones get a trailing save
        // text.
        val isLoyaltyCoupons = !coupon.isMarketplaceCoupon
        return when (coupon.facevalueType?.uppercase()) {
            CURRENCY -> formatCurrencyDiscount(coupon, isLoyaltyCoupons)
            PERCENT -> formatPercentageDiscount(coupon, isLoyaltyCoupons)
            BONUS_BUY -> formatBonusBuyDiscount(coupon)
            else -> ""
        }
    }

    private fun formatBonusBuyDiscount(coupon: CouponPricing): String {
        val countStart = coupon.bbyCountToBuy
        val countBuy = coupon.bbyCountToPay
        val fixedPrice = coupon.bbyFixedPrice
        val bbyTotalFree = coupon.bbyCountForFree
        return when {
            // Branch order decides precedence: a buy/pay pair wins over a fixed price, which wins
            // over a free count.
            countStart != null && countBuy != null -> {
                context.getString(
                    R.string.loyalty_bonus_buy_type_two,
                    coupon.bbyCountToBuy,
                    coupon.bbyCountToPay,
                )
            }

            countStart != null && fixedPrice != null -> {
                val fixedPriceInCent = (fixedPrice * 100).roundToInt()
                val isDecimal = !((fixedPrice % 1).toDouble() == 0.0)
                val priceFormatted =
                    LocalePriceFormatter.formatPricePerLocale(fixedPriceInCent, null, context, isDecimal, coupon.currency)
                context.getString(
                    R.string.fixed_price,
                    countStart.toString(),
                    priceFormatted,
                )
            }

            // A free count of zero or below falls through to the empty string.
            bbyTotalFree != null && bbyTotalFree > 0 -> {
                context.getString(R.string.loyalty_bonus_buy_type_one)
            }

            else -> ""
        }
    }

    private fun formatCurrencyDiscount(coupon: CouponPricing, isLoyaltyCoupons: Boolean): String {
        var formatPrice: String? = ""
        coupon.discountAmount?.let {
            // Null, zero or negative discounts all produce an empty string.
            formatPrice = if (it.toDouble() > 0.0) {
                val isDecimal = !it.toDouble().mod(1.0).equals(0.0)
                val price = LocalePriceFormatter.formatPricePerLocale((it.toDouble() * 100).roundToInt(), CURRENCY, context, isDecimal, coupon.currency)
                if (isLoyaltyCoupons) "-$price" else "$price ${context.getString(R.string.coupon_save)}"
            } else {
                ""
            }
        }
        return formatPrice ?: ""
    }

    private fun formatPercentageDiscount(coupon: CouponPricing, isLoyaltyCoupons: Boolean): String {
        return coupon.discountPercentage?.let {
            // A discountPercentage of 20 gives "-20%" for loyalty coupons, and "20%" followed by
            // the save text otherwise.
            if (isLoyaltyCoupons) "-${it.toInt()}%" else "${it.toInt()}% ${context.getString(R.string.coupon_save)}"
        }.orEmpty()
    }

    companion object {
        /**
         * These are matched against the uppercased facevalueType, so they must stay uppercase.
         */
        private const val BONUS_BUY = "BONUSBUY"
        private const val CURRENCY = "CURRENCY"
        private const val PERCENT = "PERCENT"
    }
}
