/*
 * Shows a full-screen blurred overlay with a white card that asks the customer to rescan, holding
 * a title, a description, a QR code framed with the customer id and name, and a close button. The
 * close button stays disabled during a countdown that ticks once per second, and the back press is
 * swallowed while the button is composed. Because of this, the button, once it is enabled, is the
 * only way this code offers to call onClose.
 */
package com.zalrelio.kscan.ui.checkout.rescan

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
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
import com.elviren.selfscan.shared.eot.qrcode.AdditionalQrContent
import com.elviren.selfscan.shared.eot.qrcode.QrCodeView
import com.elviren.selfscan.shared.eot.qrcode.QrFrameStyle
import kotlinx.coroutines.delay

/**
 * Button that is disabled until its countdown reaches zero; the label shows the remaining seconds
 * until then, e.g. "label (30)", "label (29)" and so on, and shows only the plain label once the
 * count hits zero.
 */
@Composable
private fun CountDownButton(
    modifier: Modifier = Modifier,
    countDownSeconds: Int = 30,
    label: String = stringResource(R.string.mss2_rescan_overlay_close_button),
    onClick: () -> Unit,
) {
    // Remembered without a key, so a later change of countDownSeconds restarts the effect below
    // but does not reset this value.
    var remainingTime by remember { mutableStateOf(countDownSeconds) }

    LaunchedEffect(countDownSeconds) {
        // With the default of 30, the loop runs 30 times, about 30 seconds, and ends at zero; a
        // start of zero skips the loop entirely.
        while (remainingTime > 0) {
            // The delay is cancelled when the button leaves composition, which stops the countdown
            // with it.
            delay(1000)
            remainingTime--
        }
    }

    // The button is enabled only when the count is exactly zero.
    val enabled = remainingTime == 0

    // Always enabled with an empty body, so system back presses are consumed while this button is
    // composed, even after the countdown has finished.
    BackHandler(enabled = true) {
        // Do nothing
    }

    ZalrelioPrimaryButton(
        text = if (enabled) label else "${label} ($remainingTime)",
        modifier = modifier,
        enabled = enabled
    ) {
        // Called only once the button is enabled, which means after the countdown has ended.
        onClick()
    }
}

@Composable
fun RescanOverlay(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = { },
    qrCodeData: String,
    customerId: String,
    customerName: String,
) {
    // The card is placed inside the blur wrapper that covers the screen.
    FullscreenBlur(isClickable = true) {
        // Remembered so the card's clickable keeps the same interaction source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // The no-op clickable with no indication consumes taps on the card, so they are handled
        // here rather than by whatever is underneath.
        Box(
            modifier = modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.kis_white),
                    RoundedCornerShape(8.dp)
                )
                .clickable(
                    indication = null, // Disable ripple effect
                    interactionSource = interactionSource,
                    onClick = {
                        // Absorb the click
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 38.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = stringResource(id = R.string.mss2_rescan_overlay_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_more_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        lineHeight = 24.sp,
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.mss2_rescan_overlay_description),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_more_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 20.sp,
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Draws the QR code for qrCodeData inside an animated frame that also shows the
                // customer id and name.
                QrCodeView(
                    data = qrCodeData,
                    additionalQrContent = AdditionalQrContent.CustomerIdAndName(
                        customerId = customerId,
                        name = customerName,
                        frameStyle = QrFrameStyle.Animated,
                    )
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Uses the default 30-second countdown and the default label resource.
                CountDownButton { onClose() }

                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Preview with sample values; onClose keeps its default no-op.
 */
@Composable
@Preview
fun RescanOverlayPreview() {
    RescanOverlay(
        qrCodeData = "Some Data",
        customerId = "123456 456789873785",
        customerName = "John Snow"
    )
}
