/*
 * Shows a compact customer box in Compose, with a left column holding the card number and the
 * customer name and a copy icon on the right. Each text is held to one line and cut with an
 * ellipsis. Tapping the icon puts the card number on the system clipboard and then calls the
 * caller's callback.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.uicore.R

/**
 * The width defaults to 0.dp, and Modifier.width then gives the row zero width, so callers must
 * pass a real width for the box to appear.
 */
@Composable
fun CustomerInfoBoxV2View(
    width: Dp = 0.dp,
    cardNumber: String,
    customerName: String,
    onCopyIdClick: () -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .width(width)
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column and the icon share the width left after padding in a 1 : 0.1 ratio. For
        // example, a 252dp row with 32dp of padding leaves 220dp, which gives the column 200dp and
        // the icon 20dp.
        Column(
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.semantics {
                    // The semantics block is not composable, so stringResource cannot be used here
                    // and the Context is used instead. The number is spaced out, so "1234" becomes
                    // "1 2 3 4" and a screen reader reads each digit.
                    contentDescription = context.getString(
                        R.string.customer_card_k_card_number,
                        cardNumber.toCharArray().joinToString(" ")
                    )
                },
                text = cardNumber,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = customerName,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }


        Image(
            modifier = Modifier
                .weight(0.1f)
                .clickable {
                    // The clipboard is set before the callback runs, so the callback can count on
                    // the number already being copied.
                    clipboardManager.setText(AnnotatedString(cardNumber))
                    onCopyIdClick()
                },
            painter = painterResource(R.drawable.ic_copy_card_id),
            contentDescription = stringResource(id = R.string.customer_card_k_card_number_copy)
        )
    }
}
