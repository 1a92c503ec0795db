/*
 * Shows a customer's name and card number in one row, with a tap on the card number copying it to
 * the clipboard. The composable reads the system clipboard service and the home store country
 * code, then lays out the name above the number. Tap handling is built once per set of inputs and
 * passed both as the key and as the block of the pointer input. The visible number comes from
 * getDisplayCardNumber, while the copied text and the accessibility description use the raw
 * cardNumber.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.ui.customercard.qr.v2.utils.getDisplayCardNumber
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.uicore.R

/**
 * isWide only widens the horizontal padding from 16dp to 24dp. onCopyIdClick runs after the clip
 * is set.
 */
@Composable
fun XtraCustomerInfoBoxView(
    cardNumber: String,
    customerName: String,
    isWide: Boolean,
    onCopyIdClick: () -> Unit
) {
    val context = LocalContext.current
    // Looked up on every recomposition. The cast assumes the service is present and is a
    // ClipboardManager.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val displayCardNumber = getDisplayCardNumber(cardNumber)
    // SpaceBetween spreads the children of the row across its full width. The row currently has a
    // single Column, so the Column stays at the start.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start = if (isWide) 24.dp else 16.dp,
                top = 0.dp,
                end = if (isWide) 24.dp else 16.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Show customer name in all countries except SK
            if (StoreDataCacheProxy.homeStoreCountryCode != "SK") {
                Text(
                    text = customerName,
                    style =
                    TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            // Keying remember on cardNumber, clipboardManager and onCopyIdClick keeps the same
            // handler instance while they are unchanged. Because that instance is also the
            // pointerInput key, a change to any of them restarts gesture detection. This way a tap
            // never copies an old number or calls an old callback.
            val pointerInputEventHandler = remember(cardNumber, clipboardManager, onCopyIdClick) {
                val handler: suspend PointerInputScope.() -> Unit = {
                    detectTapGestures(
                        onTap = {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Card Number", cardNumber))
                            onCopyIdClick()
                        }
                    )
                }
                handler
            }
            // Unlike the name, this text allows up to four lines, although softWrap is false.
            Text(
                text = displayCardNumber,
                modifier =
                Modifier
                    .semantics {
                        // The raw number's characters are joined with spaces so it is read one
                        // character at a time. For example, "604" becomes "6 0 4" before it is
                        // inserted into the string resource.
                        contentDescription = context.getString(
                            R.string.customer_card_k_card_number,
                            cardNumber.toCharArray().joinToString(separator = " ")
                        )
                    }.pointerInput(pointerInputEventHandler, block = pointerInputEventHandler),
                style =
                TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 4
            )
        }
    }
}

/**
 * Preview with a fixed sample card number and name, shown on a background.
 */
@Preview(showBackground = true)
@Composable
fun XtraCustomerInfoBoxViewPreview() {
    // isWide is false, so the preview uses the narrow 16dp side padding and does nothing on copy.
    XtraCustomerInfoBoxView(
        cardNumber = "60049 832579222 34",
        customerName = "John Doe",
        isWide = false,
        onCopyIdClick = {}
    )
}
