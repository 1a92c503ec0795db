/*
 * Builds a modal card on top of FullscreenBlur that shows a warning icon, a headline and body text
 * from string resources, the caller's store address, and two full-width buttons, stacked top to
 * bottom. WrongStoreOverlay keeps no state of its own beyond an interaction source. It passes
 * onUpdateStore and onClose straight to the two buttons, so the caller decides what either choice
 * does.
 */
package com.zalrelio.kscan.ui.cart.overlays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.FullscreenBlur
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * actualStoreAddress is rendered verbatim in bold. The modifier is applied to the white card Box,
 * not to the blur layer, so a caller can restyle only the card. Both callbacks default to no-ops,
 * which the preview relies on.
 */
@Composable
fun WrongStoreOverlay(
    actualStoreAddress: String,
    modifier: Modifier = Modifier,
    onUpdateStore: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    FullscreenBlur(
        isClickable = true
    ) {
        // remember keeps one interaction source across recompositions. It is paired with
        // indication = null below, so a tap on the card shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes before background in the chain, so the 20dp side margins stay outside the
        // white rounded area. Clickable comes last and covers that same white area, so a tap
        // inside the card is taken by this no-op handler rather than by any enclosing clickable
        // layer.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(
                    shape = RoundedCornerShape(8.dp),
                    color = colorResource(R.color.kis_white)
                )
                // Consumes taps on the card without a ripple
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { }
                )
        ) {
            // The inner 38dp is added to the card's outer 20dp. Text and buttons therefore sit
            // 58dp in from each edge of the space the card is given.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 38.dp)
            ) {
                // The fixed spacers total 52+24+8+24+24+16+36 = 184dp. Together with the 88dp
                // icon, that is 272dp of height before any text or button content.
                Spacer(modifier = Modifier.height(52.dp))
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_big),
                    contentDescription = null,
                    modifier = Modifier.size(88.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The three texts share colour, font family and centring. The headline differs by
                // its larger 20sp Medium style.
                Text(
                    text = stringResource(id = R.string.mss2_wrong_store_overlay_headline),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_more_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        lineHeight = 24.sp
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.mss2_wrong_store_overlay_text),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_more_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Same size and line height as the body text above, but Bold, so the address
                // stands out.
                Text(
                    text = actualStoreAddress,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_more_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoFontFamily,
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The fillMaxWidth here spans the column, that is the card width minus 2×38dp, and
                // the secondary button below matches it.
                ZalrelioPrimaryButton(
                    text = stringResource(id = R.string.mss2_wrong_store_overlay_update_store_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onUpdateStore
                )
                Spacer(modifier = Modifier.height(16.dp))
                ZalrelioSecondaryButton(
                    text = stringResource(id = R.string.mss2_wrong_store_overlay_close_button),
                    modifier = Modifier.fillMaxWidth(),
                    hasBorder = true,
                    onClick = onClose
                )
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Only the address is given, so both buttons in the preview fall back to the no-op defaults.
 */
@Preview(showBackground = true)
@Composable
fun WrongStoreOverlayPreview() {
    WrongStoreOverlay(
        actualStoreAddress = "MY STORE, ADDRESS"
    )
}
