/*
 * Lays out a full-width column holding a confirm button, a caption read from a string resource,
 * and bottom spacing. It hands the caller's onConfirm to the button. The caller's modifier comes
 * before fillMaxWidth and background, so anything the caller adds wraps the filled area. The
 * preview renders it with a no-op callback.
 */
package com.zalrelio.kscan.ui.checkout.bottom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.checkout.holdtoconfirmbutton.HoldToConfirmButton
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Stacks its children from the top and centres them horizontally; onConfirm is reached only
 * through the button's callback.
 */
@Composable
fun BottomSheetView(
    modifier: Modifier = Modifier,
    onConfirm:() -> Unit,
) {
    // Resolved from R.color.kis_white and painted as the column background.
    val primaryGreen = colorResource(R.color.kis_white)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(primaryGreen)
    ) {
        // The wrapping lambda forwards to onConfirm whenever HoldToConfirmButton invokes it.
        HoldToConfirmButton({ onConfirm() })
        Text(
            text = stringResource(R.string.mss2_eot_payment_confirm_button),
            style = TextStyle(
                color = colorResource(id = R.color.kis_more_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp,
            )
        )
        // Leaves 16 dp below the caption, inside the coloured column.
        Spacer(modifier = Modifier.height(16.dp))
    }

}

@Preview
@Composable
fun BottomSheetViewPreview() {
    // Passes a no-op confirm callback so the preview has nothing to trigger.
    BottomSheetView ( Modifier, {} )
}
