/*
 * Shows a modal card on top of a FullscreenBlur layer. The card is a white rounded box inset from
 * the screen edges, holding a centred column with an error icon, a headline, body text and a
 * full-width confirm button. The button is the only part wired to caller code, and it calls
 * onConfirm. Taps elsewhere on the card are absorbed by an empty click handler.
 */
package com.zalrelio.kscan.ui.cart.overlays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * onConfirm defaults to a no-op so the preview can call this without arguments, and modifier
 * applies to the card Box, not to the blur layer.
 */
@Composable
fun NotInAnyStoreOverlay(
    onConfirm: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    FullscreenBlur(isClickable = true) {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on each pass.
        val mutableInteraction = remember { MutableInteractionSource() }
        // Padding comes before background, so the 20dp side margins sit outside the white rounded
        // shape and the card is inset from the screen edges.
        Box(
            modifier = modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.kis_white), RoundedCornerShape(8.dp))
                // Consumes taps on the card without any visual feedback
                .clickable(interactionSource = mutableInteraction, null, onClick = {}),
            contentAlignment = Alignment.TopStart
        ) {
            // The 38dp side padding is inside the card, so the texts wrap within the card width
            // minus 76dp, and each child is centred horizontally.
            Column(
                Modifier.padding(horizontal = 38.dp),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                // Fixed vertical space totals 52 + 88 (icon) + 24 + 8 + 24 + 36 = 232dp, plus the
                // heights of both texts and the button.
                Spacer(modifier = Modifier.height(52.dp))
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_error_main),
                    modifier = Modifier.size(88.dp),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The headline uses 20sp Medium with a 24sp line height, and the body text below
                // uses 16sp Normal with a 20sp line height, in the same colour.
                Text(
                    text = stringResource(R.string.mss2_not_in_store_overlay_headline),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.kis_more_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        lineHeight = 24.sp,
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.mss2_not_in_store_overlay_text),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.kis_more_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 20.sp,
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Full width inside the Column, so the button is the card width minus 38dp
                // padding on each side.
                ZalrelioPrimaryButton(
                    stringResource(R.string.okay),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = onConfirm
                )
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

/**
 * The preview relies on the default no-op onConfirm and the default Modifier.
 */
@Composable
@Preview(showBackground = true)
fun NotInAnyStoreOverlayPreview() {
    NotInAnyStoreOverlay()
}
