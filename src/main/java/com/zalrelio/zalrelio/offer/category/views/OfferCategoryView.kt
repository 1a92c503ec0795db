/*
 * Renders one offer category row: a single-line semibold name, then a single-line date range
 * beneath it. The item is cast to OfferCategoryWrapper. The range comes from the sales date pair,
 * or else from the mobile date pair. getCategorySalesDate parses each end through DateUtil,
 * formats it and joins the two with " - ".
 */
package com.zalrelio.zalrelio.offer.category.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.common.model.Item
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils

import java.text.ParseException

@Composable
fun OfferCategoryView(item: Item) {
    // Callers must pass an OfferCategoryWrapper; the as cast throws ClassCastException for any
    // other Item.
    val offerItem = item as OfferCategoryWrapper
    val salesFrom = offerItem.salesFrom
    val salesTo = offerItem.salesTo
    val offerMobileDateFrom = offerItem.dateFrom
    val offerMobileDateTo = offerItem.dateTo

    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = offerItem.name ?: "",
            modifier = Modifier.padding(bottom = 2.dp),
            maxLines = 1,
            style = TextStyle(
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                lineHeight = 23.sp,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                textAlign = TextAlign.Start,
            )
        )

        // Sales dates win only when both are non-blank; with salesFrom "x" and salesTo null, the
        // mobile pair is used instead, and with neither pair complete the second line is empty.
        when {
            StringUtils.isNotBlank(salesFrom) && StringUtils.isNotBlank(salesTo) -> getCategorySalesDate(
                salesFrom!!,
                salesTo!!
            )

            StringUtils.isNotBlank(offerMobileDateFrom) && StringUtils.isNotBlank(
                offerMobileDateTo
            ) -> getCategorySalesDate(offerMobileDateFrom!!, offerMobileDateTo!!)

            else -> ""
        }.let { text ->
            Text(
                text = text,
                modifier = Modifier.padding(top = 2.dp),
                maxLines = 1,
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    lineHeight = 19.sp,
                    color = colorResource(R.color.kis_secondary_grey),
                    textAlign = TextAlign.Start,
                )
            )
        }
    }

}

// Empty when a date is missing or cannot be parsed
private fun getCategorySalesDate(dateFrom: String, dateTo: String): String {
    try {
        return if (StringUtils.isNotBlank(dateFrom) && StringUtils.isNotBlank(
                dateTo
            )
        ) {
            // Both ends are parsed before anything is returned, so if either one throws
            // ParseException the catch returns an empty string and never half a range.
            DateUtil.germanDateToValidityString(DateUtil.parseDate(dateFrom)) +
                    " - " +
                    DateUtil.germanDateToValidityString(DateUtil.parseDate(dateTo))
        } else ""
    } catch (e: ParseException) {
        e.toString()
        return ""
    }
}
