/*
 * Draws the digital receipts row with a cart icon and a localized title; a tap always starts the
 * shopping history activity from the given context, with no analytics call or payment check.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.view

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.KCardRowView
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity

@Composable
fun DigitalReceiptsRowView(
    context: Context,
) {
    // The two test tags let UI tests find the start and end icons.
    KCardRowView(
        icon = R.drawable.ic_store_shopping_cart,
        title = stringResource(R.string.customer_card_digital_receipts),
        startTestTag = "digital_receipts_logo_icon",
        endTestTag = "digital_receipts_arrow_icon",
        onClick = {
            val shoppingHistoryIntent = Intent(context, ShoppingHistoryActivity::class.java)
            context.startActivity(shoppingHistoryIntent)
        },
    )
}
