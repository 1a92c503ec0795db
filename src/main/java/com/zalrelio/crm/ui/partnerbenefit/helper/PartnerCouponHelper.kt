/*
 * Builds the display string for a partner coupon's face value, choosing the format from its
 * facevalueType. Currency amounts and percents get a leading minus, text coupons show their text,
 * and bonus-buy coupons go to formatBonusBuy. The injected context must be set before formatting,
 * because the price and string-resource lookups use it.
 */
package com.zalrelio.crm.ui.partnerbenefit.helper

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.uicore.util.LocalePriceFormatter
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class PartnerCouponHelper {
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @RootContext
    lateinit var context: Context

    /**
     * Counts are checked in a fixed order, null counting as zero, and the first positive one wins;
     * with bbyCountToPay 2 the type_two text is used even if a fixed price is also set, and with
     * none positive the raw type comes back.
     */
    private fun formatBonusBuy(partnerCoupon: PartnerCoupon, type: String): String = partnerCoupon.run {
        val reqBby = bbyCountToPay ?: 0
        val freeQuantity = bbyCountForFree ?: 0
        val fixedPrice = bbyFixedPrice ?: 0

        return when {
            reqBby > 0 -> context.getString(R.string.loyalty_bonus_buy_type_two, bbyCountToBuy, bbyCountToPay)
            freeQuantity > 0 -> context.getString(R.string.loyalty_bonus_buy_type_one)
            fixedPrice > 0 -> {
                // The last argument is true only when fixedPrice has a remainder modulo 100, so
                // 250 gives true and 300 gives false.
                val priceString = LocalePriceFormatter.formatPricePerLocale(
                        fixedPrice,
                        null,
                        context,
                        fixedPrice % 100 != 0
                )
                context.getString(R.string.fixed_price, bbyCountToBuy.toString(), priceString)
            }
            else -> type
        }
    }

    fun formatFaceValue(partnerCoupon: PartnerCoupon): String = partnerCoupon.run {
        val facevalue = facevalue
        // A null type becomes empty, so it matches no constant and takes the else branch.
        val type = facevalueType ?: ""
        return when (type) {
            CURRENCY -> {
                if (facevalue != null) {
                    val value = facevalue.toInt()

                    "-" + LocalePriceFormatter.formatPricePerLocale(value, type, context, value % 100 != 0)
                } else {
                    "$facevalue $type"
                }

            }
            PERCENT -> "-$facevalue%"
            TEXT -> facevalueText ?: ""
            BONUS_BUY -> formatBonusBuy(partnerCoupon, type)
            else -> "$facevalue $type"
        }
    }

    companion object {
        private const val BONUS_BUY = "BONUSBUY"
        private const val CURRENCY = "CURRENCY"
        private const val PERCENT = "PERCENT"
        private const val TEXT = "TEXT"
    }
}
