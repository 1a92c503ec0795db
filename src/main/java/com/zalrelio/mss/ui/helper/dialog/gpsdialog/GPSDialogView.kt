/*
 * Draws the body of a centered, white-backed location/GPS dialog from a GPSDialogData plus
 * optional button labels, and provides four previews that feed it sample data. GPSDialogView
 * stacks an icon, then a title, a message and a second message, each drawn only when its value is
 * non-null, followed by up to two buttons. Whether each button appears depends only on whether its
 * label is passed. Both click callbacks are required parameters even when the matching button is
 * not shown.
 */
package com.zalrelio.mss.ui.helper.dialog.gpsdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily

import com.zalrelio.uicore.R

/**
 * Elements are laid out in a fixed top-to-bottom order, and the texts and buttons share a 244dp
 * width so their edges line up. Leaving out an optional field simply removes that element along
 * with its padding.
 */
@Composable
fun GPSDialogView(
    dialogData: GPSDialogData,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    onClickPrimaryButton: () -> Unit,
    onClickSecondaryButton: () -> Unit
) {
    // Background comes before padding in the chain, so the white fills the padded area too. The
    // top inset is 52dp and the other sides are 36dp, which leaves extra room above the icon.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.kis_white))
            .padding(start = 36.dp, top = 52.dp, end = 36.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is the only element that is always drawn, so every GPSDialogData must carry a
        // valid drawable id. A null contentDescription makes accessibility services treat it as
        // decorative. Because padding comes before the size, the 24dp gap sits outside the 88x88dp
        // box.
        Image(
            painter = painterResource(id = dialogData.iconId),
            contentDescription = null,
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(bottom = 24.dp)
                .width(88.dp)
                .height(88.dp),
            contentScale = ContentScale.Crop
        )
        // Because the width is fixed at 244dp, a long title wraps onto centered lines instead of
        // widening the dialog. The 8dp bottom padding is the only gap between the title and the
        // message.
        dialogData.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .width(244.dp)
                    .padding(bottom = 8.dp)
                    .align(CenterHorizontally),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = getZalrelioFontFamily(),
                    fontWeight = FontWeight.W500,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
        }
        // The message has no padding of its own, so it sits directly under the title's 8dp gap. If
        // the title is null, it follows the icon's 24dp gap instead.
        dialogData.message?.let {
            Text(
                text = it,
                modifier = Modifier
                    .width(244.dp)
                    .align(CenterHorizontally),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = getRobotoFontFamily(),
                    fontWeight = FontWeight.W400,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
        // This is the only text without a fixed width, so it sizes to its content up to the
        // column's width. It uses weight W700 and sits 24dp below whatever precedes it.
        dialogData.secondMessage?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(CenterHorizontally),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = getRobotoFontFamily(),
                    fontWeight = FontWeight.W700,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
        // This button is only composed when a label is given, and its elevation is zeroed so it
        // stays flat against the white background.
        primaryButtonText?.let {
            ZalrelioPrimaryButton(
                primaryButtonText, modifier = Modifier
                    .width(244.dp)
                    .padding(top = 24.dp),
                elevation = ButtonDefaults.elevation(0.dp),
                onClick = onClickPrimaryButton
            )
        }

        // All four elevation states are set to 0dp, so the secondary button never shows a shadow.
        // The positional buttonColors arguments are the background, which is transparent, and the
        // content color, which is dark grey. Together these make it look like a text link below
        // the primary button.
        secondaryButtonText?.let {
            Button(
                onClick = onClickSecondaryButton,
                modifier = Modifier
                    .width(244.dp)
                    .padding(top = 16.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp,
                    hoveredElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    Color.Transparent, colorResource(id = R.color.kis_secondary_dark_grey)
                )
            ) {
                // The style sets no color, so the text takes the dark grey content color that the
                // enclosing Button supplies.
                Text(
                    text = secondaryButtonText, style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = getZalrelioFontFamily(),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }

}

/**
 * This preview fills every field and passes both labels. The address resource gets two format
 * arguments, and the second one starts with a newline, so the city wraps onto its own line in the
 * bold second message.
 */
@Preview
@Composable
fun StoreNotMatchLocationDialog() {
    GPSDialogView(
        GPSDialogData(
            title = stringResource(id = R.string.mss_gps_store_location_not_match),
            message = stringResource(id = R.string.mss_gps_store_update_store_below),
            secondMessage = stringResource(
                id = R.string.mss_checkout_store_address,
                "Example Street 1",
                "\n00000 Example City"
            ),
            iconId = R.drawable.ic_warning_big
        ),
        stringResource(id = R.string.mss_gps_store_primary),
        stringResource(id = R.string.mss_gps_store_secondary),
        onClickPrimaryButton = {}, onClickSecondaryButton = {})
}

/**
 * The cancel label comes from the com.zalrelio.mss R class, while the other strings come from the
 * uicore R.
 */
@Preview
@Composable
fun LocationPermissionsNeededDialog() {
    // With secondMessage set to null, the primary button follows the message directly with its
    // 24dp top gap.
    GPSDialogView(
        GPSDialogData(
            title = stringResource(id = R.string.mss_no_location_permission_dialog_title),
            message = stringResource(id = R.string.mss_no_location_permission_dialog_message),
            secondMessage = null,
            iconId = R.drawable.ic_info
        ),
        stringResource(id = R.string.mss_no_location_permission_dialog_button_allow),
        stringResource(id = com.zalrelio.mss.R.string.cancel),
        onClickPrimaryButton = {}, onClickSecondaryButton = {})
}

/**
 * Only one label is passed, so secondaryButtonText falls back to null and only the primary button
 * is drawn. The empty secondary callback is still required.
 */
@Preview
@Composable
fun InvalidLocationDialog() {
    GPSDialogView(
        GPSDialogData(
            title = stringResource(id = R.string.mss_wrong_location_dialog_message),
            message = stringResource(id = com.zalrelio.mss.R.string.mss_wrong_location_dialog_message),
            secondMessage = null,
            iconId = R.drawable.ic_error_main
        ),
        stringResource(id = R.string.okay),
        onClickPrimaryButton = {}, onClickSecondaryButton = {})
}

/**
 * This produces the same single-button layout as the previous preview, but with the large warning
 * icon.
 */
@Preview
@Composable
fun unableToFindLocationDialog() {
    GPSDialogView(
        GPSDialogData(
            title = stringResource(id = R.string.mss_unable_to_find_location_dialog_tile),
            message = stringResource(id = com.zalrelio.mss.R.string.mss_unable_to_find_location_dialog_message),
            secondMessage = null,
            iconId = R.drawable.ic_warning_big
        ),
        stringResource(id = R.string.okay),
        onClickPrimaryButton = {}, onClickSecondaryButton = {})
}
