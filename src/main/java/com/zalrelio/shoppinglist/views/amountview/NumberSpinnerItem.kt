/*
 * Draws one integer amount as text centred in a full-width box, using the app's font family, a
 * colour resource, 20sp size and medium weight.
 */
package com.zalrelio.shoppinglist.views.amountview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

/**
 * One page of the quantity picker: the amount, centred on the highlight box of the spinner.
 */
@Composable
fun NumberSpinnerItem(amount: Int) {
    // fillMaxWidth together with Center alignment keeps the number centred across the whole row,
    // whatever its number of digits.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The test tag includes the amount; for example, 3 gives
        // shopping_list_amount_handler_number_3, so tests can find each number by its value.
        Text(
            text = amount.toString(),
            modifier = Modifier.testTag(tag = "shopping_list_amount_handler_number_$amount"),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getZalrelioFontFamily()
            )
        )
    }
}
