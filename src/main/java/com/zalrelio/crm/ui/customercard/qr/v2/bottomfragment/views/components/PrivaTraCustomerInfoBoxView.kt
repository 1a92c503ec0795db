/*
 * Shows the loyalty customer's extended card number and full name in one row, with a copy icon
 * that puts the card number on the clipboard. The composable collects the view model's
 * loyaltyCustomer state, so the row recomposes on each new emission. The private helper builds the
 * name line from that same state value. A tap on the icon writes to the clipboard first, then asks
 * the view model to show a toast and to record tracking.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.uicore.R

@Composable
fun PrivaTraCustomerInfoBoxView(customerCardViewModel: CustomerCardViewModel) {
    // Clipboard and context are read here during composition because the click lambda and the
    // semantics block cannot read composition locals themselves.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context: Context = LocalContext.current
    val loyaltyCustomerState = customerCardViewModel.loyaltyCustomer.collectAsState()
    // This is null when no customer has been emitted yet or the customer has no extended number.
    // In that case the number line is left out and a tap copies nothing.
    val loyaltyCustomerCardNumber = loyaltyCustomerState.value?.extendedCardNumber

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column and the icon share the width in a 1 to 0.1 ratio, so the text gets about 91
        // percent and the icon about 9 percent.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            loyaltyCustomerCardNumber?.let {
                Text(
                    text = it,
                    modifier = Modifier.semantics {
                        // Spell out the card number digit by digit for screen readers
                        val formattedKCardNumber = it.toCharArray().joinToString(" ")
                        // For example, "123" becomes "1 2 3" before it is inserted into the string
                        // resource.
                        contentDescription = context.getString(
                            R.string.customer_card_k_card_number,
                            formattedKCardNumber
                        )
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily
                    )
                )
            }


            // customer name
            Text(
                text = getCustomerFullName(loyaltyCustomerState.value),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily
                )
            )


        }

        // The icon stays visible and clickable even when there is no card number to copy.
        Image(
            painter = painterResource(id = R.drawable.ic_copy_card_id),
            contentDescription = stringResource(id = R.string.customer_card_k_card_number_copy),
            modifier = Modifier
                .weight(0.1f)
                .clickable {
                    loyaltyCustomerCardNumber?.let {
                        clipboardManager.setText(
                            AnnotatedString(it)
                        )
                    }
                    // The toast and the tracking call run on every tap, whether or not a number
                    // was copied.
                    customerCardViewModel.displayCopyIdToast()
                    customerCardViewModel.trackCopyId()

                }
        )
    }

}

/**
 * With firstname "Ana" and lastname "Lee" this gives "Ana Lee". A null firstname gives "Lee", a
 * null lastname gives "Ana " with its trailing space, and a null customer gives an empty string.
 */
private fun getCustomerFullName(loyaltyCustomer: LoyaltyCustomerEntity?): String {
    return "${loyaltyCustomer?.firstname?.let { "$it " } ?: ""}${loyaltyCustomer?.lastname ?: ""}"


}
