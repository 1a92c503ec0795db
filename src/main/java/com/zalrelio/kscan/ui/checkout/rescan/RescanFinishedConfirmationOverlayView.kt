/*
 * Shows a yes/no confirmation about a finished rescan as a white rounded card inside
 * FullscreenBlur, stacking an illustration, a title, a description and two buttons top to bottom.
 * The caller passes onConfirm and onDecline: the primary button calls the first and the secondary
 * button the second. Apart from a remembered interaction source the overlay holds no state, so
 * what happens after either choice is up to the caller.
 */
package com.zalrelio.kscan.ui.checkout.rescan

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.FullscreenBlur
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Both callbacks default to empty lambdas, so the overlay can be shown without handlers, as the
 * preview does. The modifier goes on the card Box and also on both buttons.
 */
@Composable
fun RescanFinishedConfirmationOverlay(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDecline: () -> Unit = {}
) {
    FullscreenBlur(isClickable = true) {
        // The remember call keeps one interaction source across recompositions for the card's
        // click handler.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes before fillMaxWidth and background, so the white fill leaves a 20dp margin
        // on each side: on a 360dp-wide screen the card is 320dp wide.
        Box(
            modifier = modifier
                .padding(horizontal = 20.dp, vertical = Dp(0F))
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.kis_white),
                    shape = RoundedCornerShape(8.dp)
                )
                // Swallows clicks so they don't reach the blurred background
                .clickable(interactionSource = interactionSource, indication = null) {},
            contentAlignment = Alignment.TopStart
        ) {
            // The 38dp inner padding makes the content 76dp narrower than the card, so a 320dp
            // card leaves 244dp for the text and buttons.
            Column(
                modifier = Modifier.padding(horizontal = 38.dp, vertical = Dp(0F)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacers set the vertical rhythm: 32dp above and below the illustration, 8dp
                // between the title and description, 32dp before the buttons, 12dp between them
                // and 32dp at the bottom.
                Spacer(modifier = Modifier.height(32.dp))
                // A null contentDescription makes accessibility services skip the illustration as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.rescan_confirm_illustration),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(id = R.string.mss2_rescan_confirm_title),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        color = colorResource(R.color.kis_more_dark_grey),
                        lineHeight = 24.sp
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.mss2_rescan_confirm_description),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        color = colorResource(R.color.kis_more_dark_grey),
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The buttons use the caller's modifier rather than a fresh Modifier, so padding
                // or sizing given to the overlay is also applied to each button.
                ZalrelioPrimaryButton(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.yes)
                ) { onConfirm() }
                Spacer(modifier = Modifier.height(12.dp))
                ZalrelioSecondaryButton(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.no),
                    hasBorder = true
                ) { onDecline() }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Renders the overlay with its default no-op callbacks for the IDE preview.
 */
@Preview
@Composable
fun RescanFinishedConfirmationOverlayPreview() {
    RescanFinishedConfirmationOverlay()
}
