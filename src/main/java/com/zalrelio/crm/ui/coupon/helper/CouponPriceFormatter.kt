/*
 * Turns a coupon's face value into display text, choosing the format from facevalueType: currency,
 * percent, bonus buy, or a plain fallback. isPrimaryFaceValue chooses between facevalue/currency
 * and facevalue2/currency2. isLoyaltyCoupons chooses a leading minus or a trailing coupon_save
 * string. A null facevalueType gives "". The class and formatFaceValue are open, so they can be
 * overridden.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.uicore.util.LocalePriceFormatter
import org.androidannotations.annotations.EBean

@StabilityInferred(parameters = 1)
@EBean
open class CouponPriceFormatter {

    open fun formatFaceValue(
        coupon: Coupon,
        isLoyaltyCoupons: Boolean,
        isPrimaryFaceValue: Boolean = true,
        context: Context
    ): String {

        val facevalue = if (isPrimaryFaceValue) coupon.facevalue else coupon.facevalue2
        val currencyCode = if (isPrimaryFaceValue) coupon.currency else coupon.currency2

        return coupon.facevalueType?.let { facevalueType ->
            when (facevalueType) {
                // A null, zero or negative face value gives an empty string.
                CURRENCY -> {
                    facevalue?.let {
                        var price = ""
                        if (it > 0) {
                            price = getModifiedCurrency(it, facevalueType, isLoyaltyCoupons, currencyCode, context)
                        }
                        price
                    } ?: ""
                }
                PERCENT -> {
                    // Percent text is built only for the primary value. For example, 20 gives
                    // "-20%" for loyalty coupons, otherwise "20%" followed by the save string.
                    if (isPrimaryFaceValue) {
                        when (isLoyaltyCoupons) {
                            true -> "-$facevalue%"
                            false -> {
                                val save = context.getString(R.string.coupon_save)
                                "$facevalue% $save"
                            }
                        }
                    } else {
                        ""
                    }
                }
                BONUS_BUY -> {
                    formatBonusBuy(coupon, facevalue, facevalueType, currencyCode, isPrimaryFaceValue, context)
                }
                else -> {
                    defaultCase(isPrimaryFaceValue, facevalue, facevalueType)
                }
            }

        } ?: ""
    }

    /**
     * Decimals are requested only when the price is not a multiple of 100. For example, 250
     * requests them and 300 does not. The loyalty form adds a leading minus; the other adds a
     * space and the save string.
     */
    private fun getModifiedCurrency(price: Int,
                                    facevalueType: String,
                                    isLoyaltyCoupon: Boolean,
                                    currencyCode: String?,
                                    context: Context): String {

        return when(isLoyaltyCoupon) {
            true -> "-" + LocalePriceFormatter.formatPricePerLocale(price, facevalueType, context, price % 100 != 0, currencyCode)
            false -> {
                val save = context.getString(R.string.coupon_save)
                LocalePriceFormatter.formatPricePerLocale(price, facevalueType, context, price % 100 != 0, currencyCode) + " " + save
            }
        }
    }

    /**
     * Joins the value and type with a space, for example 5 with type X gives "5 X". For the
     * secondary value it gives "".
     */
    private fun defaultCase(isPrimaryFaceValue: Boolean, facevalue: Int?, facevalueType: String): String {
        return if (isPrimaryFaceValue) {
            "$facevalue $facevalueType"
        } else {
            ""
        }
    }

    /**
     * Branch order sets priority for the primary value: count-to-pay, then count-for-free, then
     * fixed price. The secondary value checks only bbyFixedPrice2. Anything else falls back to
     * defaultCase.
     */
    private fun formatBonusBuy(
        coupon: Coupon,
        facevalue: Int?,
        facevalueType: String,
        currencyCode: String?,
        isPrimaryFaceValue: Boolean = true,
        context: Context
    ): String {
        return when {
            // The elvis operator binds tighter than >, so this reads (bbyCountToPay ?: 0) > 0. The
            // string is filled with bbyCountToBuy and bbyCountToPay.
            isPrimaryFaceValue && coupon.bbyCountToPay != null && coupon.bbyCountToPay ?: 0 > 0 -> {
                context.getString(R.string.loyalty_bonus_buy_type_two, coupon.bbyCountToBuy, coupon.bbyCountToPay)
            }
            isPrimaryFaceValue && coupon.bbyCountForFree != null && coupon.bbyCountForFree ?: 0 > 0 -> {
                context.getString(R.string.loyalty_bonus_buy_type_one)
            }
            isPrimaryFaceValue && coupon.bbyFixedPrice != null && coupon.bbyFixedPrice ?: 0 > 0 -> {
                coupon.bbyFixedPrice?.let {
                    // This uses the same rule as getModifiedCurrency: for example, 199 shows
                    // decimals and 200 does not. No facevalueType is passed to the locale
                    // formatter here.
                    val withDecimals = it % 100 != 0
                    context.getString(
                        R.string.fixed_price,
                        coupon.bbyCountToBuy.toString(),
                        LocalePriceFormatter.formatPricePerLocale(it, null, context, withDecimals, currencyCode)
                    )
                } ?: defaultCase(isPrimaryFaceValue, facevalue, facevalueType)
            }
            // The secondary fixed price uses the same format as the primary one, with currency2 as
            // its currency code.
            !isPrimaryFaceValue && coupon.bbyFixedPrice2 != null && coupon.bbyFixedPrice2 ?: 0 > 0 -> {
                coupon.bbyFixedPrice2?.let {
                    val withDecimals = it % 100 != 0
                    context.getString(
                        R.string.fixed_price,
                        coupon.bbyCountToBuy.toString(),
                        LocalePriceFormatter.formatPricePerLocale(it, null, context, withDecimals, currencyCode)
                    )
                } ?: "$facevalue $facevalueType"
            }
            else -> defaultCase(isPrimaryFaceValue, facevalue, facevalueType)
        }
    }

    /**
     * These are matched exactly against facevalueType. The bonus-buy value is "BONUSBUY", without
     * an underscore.
     */
    companion object {
        private const val CURRENCY = "CURRENCY"
        private const val PERCENT = "PERCENT"
        private const val BONUS_BUY = "BONUSBUY"
    }
}
