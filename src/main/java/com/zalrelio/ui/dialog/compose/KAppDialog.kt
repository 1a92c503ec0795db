/*
 * Builds a reusable Compose dialog whose content is driven entirely by a KAppDialogParams value.
 * KAppDialog puts KAppDialogContent inside a Compose Dialog and a rounded Card. The content draws
 * the icon, title, description and up to three buttons top to bottom, and each one appears only
 * when its nullable field is set. Button clicks and dismissal call straight back into the lambdas
 * in params, so the caller owns all state. The previews build params inside composition from
 * resources or literal strings.
 */
package com.zalrelio.ui.dialog.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.zalrelio.ui.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButtonWithIcon
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * A generic dialog with an optional icon, title, description and up to three buttons,
 * scrolling vertically in case the content does not fit the dialog
 */
@Composable
fun KAppDialog(params: KAppDialogParams) {

    // Compose keeps the Dialog on screen for as long as KAppDialog stays in composition.
    // onDismissRequest only reports a back press or an outside tap, so the caller must stop
    // composing this to close it.
    Dialog(
        onDismissRequest = params.onDismissRequest,
    ) {
        // The width follows the dialog window's maximum. The 343 dp value is only a default
        // minimum, so it takes effect only when the incoming constraints set no minimum of their
        // own.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 343.dp),
            shape = RoundedCornerShape(10.dp)
        ) {
            // isTermsAndConditions is left at its default of false here, so the dialog form always
            // scrolls.
            KAppDialogContent(params = params)
        }
    }
}

/**
 * Each spacer is emitted inside the same let block as its section, so a missing section leaves no
 * gap. For example, params with only a description and a primary button produce the description, a
 * 20 dp spacer, then the button.
 */
@Composable
fun KAppDialogContent(
    modifier: Modifier = Modifier,
    params: KAppDialogParams,
    isTermsAndConditions: Boolean = false
) {
    // The caller's modifier comes first. Padding is applied before verticalScroll, so the 28/40 dp
    // inset stays fixed around the scrolling content instead of scrolling with it. The
    // terms-and-conditions layout does not scroll, so its weighted spacer gets a bounded height.
    val scrollState = rememberScrollState()
    val contentModifier =
        modifier
            .padding(horizontal = 28.dp, vertical = 40.dp)
            .let { if (isTermsAndConditions) it else it.verticalScroll(scrollState) }

    // Arrangement.Center only matters when the column has spare height. In the scrolling case it
    // has none, because verticalScroll measures the children with unbounded height.
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        params.icon?.let {
            // When iconSize is null the icon is drawn in an 88 by 88 dp box. ContentScale.Fit
            // keeps the image's aspect ratio inside that box.
            Image(
                painter = params.icon!!,
                contentDescription = params.iconImageDescription,
                modifier = Modifier.size(params.iconSize ?: DpSize(88.dp, 88.dp)),
                contentScale= ContentScale.Fit
            )
            // The 30 dp gap under the icon is larger than the 20 dp gaps used after the title and
            // description.
            Spacer(modifier = Modifier.height(30.dp))
        }

        // The 20 dp spacer at the end of this block follows both title branches.
        params.title?.let {
            // When iconImageTitle is set, the title is drawn by ZalrelioPrimaryTextWithIconView,
            // and the colour, 4-line limit and font below do not apply.
            if (params.iconImageTitle != null){
                ZalrelioPrimaryTextWithIconView(params.title!!,params.iconImageTitle!!)
            } else {
                // The title has a fixed colour, centred alignment and a 4-line limit with an
                // ellipsis. VeryLongHeadlineNoIconPreview exercises this by cutting its title off
                // at the fourth line.
                Text(
                    text = params.title!!,
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily
                    )
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }

        params.description?.let {

            // Unlike the title, the alignment and line limit here come from params, so callers can
            // show longer left-aligned text.
            Text(
                text = params.description!!,
                color = colorResource(R.color.kis_secondary_dark_grey),
                textAlign = params.descriptionTextAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = params.descriptionMaxLines,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Fill remaining vertical space:
        if (isTermsAndConditions){
            Spacer(modifier = Modifier.weight(1f))
        }

        // The vertical padding is added above and below every button. Two stacked buttons are
        // therefore separated by twice buttonsVerticalPadding, for example 16 dp when it is 8 dp.
        params.primaryButtonText?.let {

            // All three elevation values are zero, so the button stays flat in every state rather
            // than casting a shadow on the card.
            ZalrelioPrimaryButtonWithIcon(
                modifier = Modifier.padding(
                    start = params.buttonsHorizontalPadding,
                    top = params.buttonsVerticalPadding,
                    end = params.buttonsHorizontalPadding,
                    bottom = params.buttonsVerticalPadding,
                ),
                params.primaryButtonText!!,
                params.primaryButtonIcon,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
            ) {
                params.onPrimaryButtonClick()
            }
        }

        params.secondaryButtonText?.let {

            // The same padding as the primary button keeps both buttons the same width.
            // isOutlinedButtonStyle decides whether the secondary button draws a border.
            ZalrelioSecondaryButton(
                text= params.secondaryButtonText!!,
                modifier = Modifier.padding(
                    start = params.buttonsHorizontalPadding,
                    top = params.buttonsVerticalPadding,
                    end = params.buttonsHorizontalPadding,
                    bottom = params.buttonsVerticalPadding
                ),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                hasBorder = params.isOutlinedButtonStyle) {
                params.onSecondaryButtonClick()
            }
        }


        params.tertiaryButtonText?.let {

            // The tertiary action is a full-width text button that ignores the buttons padding
            // parameters. Its label is limited to one line with an ellipsis.
            TextButton(
                onClick = { params.onTertiaryButtonClick() },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(id = R.color.kis_secondary_dark_grey)
                )
            ) {
                Text(
                    text = params.tertiaryButtonText!!,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily
                    )
                )
            }
        }
    }
}

/**
 * painterResource and stringResource are composable calls, so each preview must build its params
 * inside composition.
 */
@Preview
@Composable
fun ComposableInfoDialogPreview() {

    // This is the minimal set with an icon: icon, title, description and a single primary button
    // with a no-op click.
    val params = KAppDialogParams(
        icon = painterResource(R.drawable.ic_info_big),
        title = stringResource(id = R.string.mp_order_confirmation_error_title),
        description = stringResource(id = R.string.mp_order_confirmation_error_description),
        onDismissRequest = {},
        primaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_primary_button),
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}

@Preview
@Composable
fun ComposableErrorDialogPreview() {

    // Adding secondaryButtonText places the secondary button below the primary one.
    val params = KAppDialogParams(
        icon = painterResource(R.drawable.ic_error_main),
        title = stringResource(id = R.string.mp_order_confirmation_error_title),
        description = stringResource(id = R.string.mp_order_confirmation_error_description),
        onDismissRequest = {},
        primaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_primary_button),
        secondaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_secondary_button),
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}

@Preview
@Composable
fun ComposableWarningDialogPreview() {

    // With all three button texts set, the stacking order is primary, then secondary, then the
    // tertiary text button.
    val params = KAppDialogParams(
        icon = painterResource(R.drawable.ic_warning_big),
        title = stringResource(id = R.string.mp_order_confirmation_error_title),
        description = stringResource(id = R.string.mp_order_confirmation_error_description),
        onDismissRequest = {},
        primaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_primary_button),
        secondaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_secondary_button),
        tertiaryButtonText = stringResource(id = R.string.mp_continue_shopping),
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}

@Preview
@Composable
fun ComposableSimpleDialogPreview() {

    // With no icon and no title, the description is the first element and no spacer appears above
    // it.
    val params = KAppDialogParams(
        description = stringResource(id = R.string.mp_order_confirmation_error_description),
        onDismissRequest = {},
        primaryButtonText = stringResource(id = R.string.mp_order_confirmation_error_primary_button),
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}

@Preview
@Composable
fun ShortHeadlineNoIconPreview() {

    // The short literal title fits on one line, so the 4-line limit is not reached.
    val params = KAppDialogParams(
        icon = painterResource(R.drawable.ic_error_main),
        title = "Sorry!",
        description = "We are unable to open the list of crates. Please try it again a bit later.",
        onDismissRequest = {},
        primaryButtonText = "OK",
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}

@Preview
@Composable
fun VeryLongHeadlineNoIconPreview() {

    // This title is longer than four lines at 20 sp, so it is truncated with an ellipsis.
    val params = KAppDialogParams(
        icon = painterResource(R.drawable.ic_error_main),
        title = "This is so long it won't fit in all the 4 lines it has to show it's content. So what now? What will happen? We don't know until we know.",
        description = "We are unable to open the list of crates. Please try it again a bit later.",
        onDismissRequest = {},
        primaryButtonText = "OK",
        onPrimaryButtonClick = {}
    )

    KAppDialog(params)
}
