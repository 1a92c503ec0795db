/*
 * Turns offer and product data into display values for shopping list items: price strings, text
 * and validity-badge colours, and a validity label. Price selection prefers loyalty values over
 * standard ones, with a country-specific exception. The background-colour helper matches the words
 * "until" and "from" in whatever validity text it receives, such as a label built by
 * getSLItemValidityText.
 */
package com.zalrelio.shoppinglist.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.shoppinglist.R
import com.zalrelio.util.DateUtil
import java.text.ParseException
import java.util.Locale

/**
 * For HR the main price is always formattedPrice, even when a loyalty price exists; other
 * countries, a null country and a null entity prefer loyaltyFormattedPrice. Old and alternative
 * prices fall back loyalty-first in both branches, and a null entity gives all-null fields.
 */
fun getOfferPricesData(offerEntity: OfferEntity?): OfferPriceData {
    when (offerEntity?.country) {
        "HR" -> {
          return  OfferPriceData(
                offerEntity.formattedPrice,
                offerEntity.loyaltyFormattedOldPrice ?: offerEntity.formattedOldPrice,
                offerEntity.prices?.alternative?.formatted?.loyalty
                    ?: offerEntity.prices?.alternative?.formatted?.standard,
                offerEntity.prices?.alternative?.formatted?.loyaltyOld
                    ?: offerEntity.prices?.alternative?.formatted?.old,
            )
        }

        else -> {
          return  OfferPriceData(
                (offerEntity?.loyaltyFormattedPrice ?: offerEntity?.formattedPrice),
                offerEntity?.loyaltyFormattedOldPrice ?: offerEntity?.formattedOldPrice,
                offerEntity?.prices?.alternative?.formatted?.loyalty
                    ?: offerEntity?.prices?.alternative?.formatted?.standard,
                offerEntity?.prices?.alternative?.formatted?.loyaltyOld
                    ?: offerEntity?.prices?.alternative?.formatted?.old,
            )
        }

    }
}

/**
 * Null or empty text gives Transparent, hiding it; any other text, including whitespace only, gets
 * the given colour.
 */
fun getSLItemTextColor(text: String?, color: Color): Color {
    if (text?.isEmpty() ?: return Color.Transparent) {
        return Color.Transparent
    }
    return color
}

/**
 * Matching ignores case and tests "until" before "from", so text containing both gets the yellow
 * colour.
 */
fun getSLItemValidityBackgroundColor(context: Context, validityText: String): Color {
    if (validityText.lowercase(Locale.ROOT).contains("until")) {
        return Color(context.getColor(R.color.kis_validity_yellow))
    }
    if (validityText.lowercase(Locale.ROOT).contains("from")) {
        return Color(context.getColor(R.color.kis_lighter_grey))
    }
    return Color.Transparent
}

/**
 * For each end, sales dates take precedence over offer dates. The result is empty when either end
 * is missing, the end is before today, the chosen formatted date is blank, or parsing throws
 * ParseException.
 */
fun getSLItemValidityText(context: Context, product: Product?): String {
    try {
        val validityFrom = DateUtil.tryParseDate(product?.salesFrom)
        val validityTill = DateUtil.tryParseDate(product?.salesTo)
        val offerFrom = DateUtil.tryParseDate(product?.dateFrom)
        val offerTill = DateUtil.tryParseDate(product?.dateTo)

        val from = validityFrom ?: offerFrom
        val till = validityTill ?: offerTill

        if (from != null && till != null) {
            val fromString = from.let { DateUtil.germanDateToValidityString(it) }
            val tillString = till.let { DateUtil.germanDateToValidityString(it) }
            // A running offer shows its end date and a future one its start date; e.g. from
            // yesterday until next week gives the upper-cased "to" label with next week's date.
            if (DateUtil.isDateEqualOrGreaterThanToday(till)) {
                if ((DateUtil.isDateEqualOrLessThanToday(from)) && tillString.isNotBlank()) {
                    // The label is upper-cased before being used as the format pattern; if it
                    // contains %s, that becomes %S, which also upper-cases the inserted date.
                    return String.format(
                        context.getString(R.string.offer_validity_to_label).uppercase(),
                        tillString
                    )
                }
                if (DateUtil.isDateGreaterThanToday(from) && fromString.isNotBlank()) {
                    return String.format(
                        context.getString(R.string.offer_validity_from_label).uppercase(),
                        fromString
                    )
                }
            }
        }
    } catch (ex: ParseException) {
        return ""
    }
    return ""
}
