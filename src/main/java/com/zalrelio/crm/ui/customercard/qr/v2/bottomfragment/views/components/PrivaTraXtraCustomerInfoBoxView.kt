/*
 * Shows the loyalty customer's first name and card number in a left-aligned column, and copies
 * that number to the clipboard on a long press. The customer comes from the view model's
 * loyaltyCustomer flow, which is collected as Compose state so the view redraws whenever the flow
 * emits. Each line is drawn only when its value is non-null, so the column is empty before the
 * first emission. After a copy, the view model's displayCopyIdToast is called to give feedback.
 * The card number also gets a spoken description that separates its characters.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.utils.getDisplayCardNumber
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.uicore.R

@Composable
fun PrivaTraXtraCustomerInfoBoxView(
    customerCardViewModel: CustomerCardViewModel
) {

    val context = LocalContext.current
    // The clipboard manager is looked up from the current context on every recomposition, and it
    // is used only inside the long-press handler.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    //receive loyalty customer
    val loyaltyCustomerToShow: State<LoyaltyCustomerEntity?> = customerCardViewModel
        .loyaltyCustomer
        .collectAsState(null)

    // Both values are null until the flow emits, because collection starts from null. They are
    // also null when the entity lacks them.
    val cardNumber = loyaltyCustomerToShow.value?.extendedCardNumber
    val firstName = loyaltyCustomerToShow.value?.firstname

    // The gesture block is keyed on cardNumber, so it restarts when the number changes. Without
    // the key, the long press would keep copying the value captured first.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .pointerInput(cardNumber) {
                // long press copies the card number to the clipboard
                detectTapGestures (
                    onLongPress = {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Card Number", cardNumber))
                        customerCardViewModel.displayCopyIdToast()
                    }
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        //Display first name
        if (firstName != null) {

            Text(
                text = firstName,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        //Display loyalty card number
        if (cardNumber != null) {

            Text(
                text = getDisplayCardNumber(cardNumber),
                modifier = Modifier.semantics {
                    // Spells out the raw number with spaces between its characters, so "1234"
                    // becomes "1 2 3 4". The description is then read one character at a time
                    // rather than as one large number.
                    contentDescription = context.getString(
                        R.string.customer_card_k_card_number,
                        cardNumber
                            .toCharArray()
                            .joinToString(" ")
                    )
                },
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }
    }

}
