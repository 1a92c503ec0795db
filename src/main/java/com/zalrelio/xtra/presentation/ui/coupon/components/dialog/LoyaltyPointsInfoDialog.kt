/*
 * Shows a full-width modal dialog that explains how loyalty points are earned: a title, a
 * subtitle, two rows that each pair a "+1" coin badge with a description, and a dismiss button.
 * The caller passes onDismiss, and it is wired to both the dialog's dismiss request and the
 * button, so the caller owns the visibility state and must stop composing the dialog when it
 * fires. PointCollectionMethod draws each row, and the preview composes the dialog with a no-op
 * callback. Test tags on the card, texts, rows and button let UI tests find each element.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.zalrelioHeavyFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.R

/**
 * The optional modifier goes to the inner card, not to the dialog window, so callers can only
 * adjust the card itself.
 */
@Composable
fun LoyaltyPointsInfoDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Back press, a tap outside and the button all end in the same onDismiss call, so the caller
    // sees no difference between them.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
    ) {
        Card(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("loyalty_points_info_dialog"),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 28.dp, top = 52.dp, end = 28.dp, bottom = 36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.loyalty_points_dialog_title),
                    style =
                        TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp,
                        ),
                    color = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .testTag("loyalty_points_dialog_title"),
                )
                Text(
                    text = stringResource(R.string.loyalty_points_dialog_subtitle),
                    style =
                        TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = robotoFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 20.sp,
                        ),
                    color = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 18.dp)
                            .testTag("loyalty_points_dialog_subtitle"),
                )

                // Alignment.Start keeps both rows at the left edge. The 50dp bottom padding is the
                // gap above the button, and spacedBy puts 20dp only between the two rows.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    PointCollectionMethod(
                        text = stringResource(R.string.loyalty_points_dialog_in_store_method),
                        modifier =
                            Modifier
                                .testTag("loyalty_points_dialog_in_store_method"),
                    )
                    PointCollectionMethod(
                        text = stringResource(R.string.loyalty_points_dialog_online_method),
                        modifier =
                            Modifier
                                .testTag("loyalty_points_dialog_online_method"),
                    )
                }

                // The button is always enabled and calls the same onDismiss, so pressing it closes
                // the dialog like any other dismiss request.
                ZalrelioPrimaryButton(
                    text = stringResource(R.string.loyalty_points_dialog_dismiss_button),
                    modifier = Modifier.testTag("loyalty_points_dialog_dismiss_button"),
                    enabled = true,
                    onClick = onDismiss,
                )
            }
        }
    }
}

@Preview(name = "Loyalty Points Info Dialog")
@Composable
private fun LoyaltyPointsInfoDialogPreview() {
    // The empty callback means the preview never hides the dialog.
    LoyaltyPointsInfoDialog(onDismiss = {})
}

/**
 * Draws one row: a pill-shaped "+1" coin badge and then the given text, with 12dp between them.
 * The badge is measured first, and the text wraps in the width that is left.
 */
@Composable
private fun PointCollectionMethod(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 76.dp)
                    .background(
                        color = colorResource(com.zalrelio.ui.R.color.secondary_orange_50),
                        shape = RoundedCornerShape(20.dp),
                    ).padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both rows show the same fixed "+1"; only the description text differs between them.
            Text(
                text = "+1",
                style =
                    TextStyle(
                        color = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = zalrelioHeavyFontFamily,
                    ),
            )
            Icon(
                painter = painterResource(R.drawable.xtra_coin),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(16.dp),
            )
        }
        // Uses the same font, size and color as the dialog subtitle, so the row text matches the
        // text above it.
        Text(
            text = text,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                ),
            color = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey),
        )
    }
}
