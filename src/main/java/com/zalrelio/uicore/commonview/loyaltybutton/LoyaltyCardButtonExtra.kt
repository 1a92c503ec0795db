/*
 * Draws a loyalty call-to-action as a gradient extended FAB whose icon and text slots change with
 * the LoyaltyButtonState. In the KCard state it shows a 28 dp QR-code icon and puts an image, not
 * text, in the text slot. Every other state shows a different icon, and SignIn or SignInKCard show
 * a sign-in label. Shape, elevation and the three-colour gradient are fixed here and passed to
 * GradientExtendedFabButton together with the caller's modifier, enabled flag and click handler.
 * The previews render each state disabled and enabled side by side.
 */
package com.zalrelio.uicore.commonview.loyaltybutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.compose.view.GradientExtendedFabButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.uicore.R

/**
 * Every state uses this 8 dp corner radius.
 */
private val XtraLoyaltyButtonShape = RoundedCornerShape(8.dp)
/**
 * The same elevation is passed whatever the state or enabled flag.
 */
private val XtraLoyaltyButtonElevation = 8.dp

@Composable
fun LoyaltyCardButton(
    modifier: Modifier = Modifier,
    state: LoyaltyButtonState,
    enabled: Boolean,
    onClick: () -> Unit,
) {

    // The enabled flag and onClick are forwarded unchanged, so this function never handles the
    // click or the disabled look itself.
    GradientExtendedFabButton(
        modifier = modifier,
        gradientColorList = getXtraGradientColourList(),
        shape = XtraLoyaltyButtonShape,
        enabled = enabled,
        elevation = XtraLoyaltyButtonElevation,
        onClick = onClick,
        icon = {
            val iconResource = when (state) {
                is LoyaltyButtonState.KCard ->
                    painterResource(id = R.drawable.ic_loyalty_qr_code)

                else ->
                    painterResource(id = R.drawable.ic_xtra_loyalty_button_zalrelio_icon)
            }
            Image(
                painter = iconResource,
                contentDescription = if (state is LoyaltyButtonState.KCard){
                    // A null description marks the QR icon as decorative. In this state the image
                    // in the text slot carries the accessibility description instead.
                    null
                } else{
                    // The non-KCard icon is described with the same string that the KCard
                    // text-slot image uses.
                    stringResource(id = R.string.xtra_loyalty_button_icon_description)
                },
                modifier = if (state is LoyaltyButtonState.KCard){
                    // Only the QR drawable is forced to 28 dp. The other drawable keeps its
                    // intrinsic size.
                    Modifier.size(28.dp)
                } else{
                    Modifier
                }
            )
        },
        text = {
            val textStyle = TextStyle(
                color = colorResource(id = R.color.kis_white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp,
            )
            when (state) {
                is LoyaltyButtonState.SignIn -> {
                    // This label and the SignInKCard label are built the same way and differ only
                    // in the string resource. Both use the bold 14 sp white style defined above.
                    Text(
                        text = stringResource(id = R.string.crm_k_card_sign_in),
                        style = textStyle,
                    )

                }
                is LoyaltyButtonState.SignInKCard -> {
                    Text(
                        text = stringResource(id = R.string.crm_k_card_sign_in_loyalty),
                        style = textStyle,
                    )

                }
                is LoyaltyButtonState.KCard -> {
                    // KCard replaces the label with an image. Any state not matched above falls to
                    // the empty branch, which leaves the text slot blank, so such a button shows
                    // only its icon.
                    Image(
                        painter = painterResource(id = R.drawable.ic_loyalty_button_extra_icon),
                        contentDescription = stringResource(id = R.string.xtra_loyalty_button_icon_description)
                    )
                }
                else -> {}
            }
        }
    )
}

/**
 * Each preview puts the disabled button before the enabled one with 16 dp spacing on white. This
 * shows how GradientExtendedFabButton renders the enabled flag.
 */
@Preview
@Composable
fun LoyaltyCardButtonKCardPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        LoyaltyCardButton(
            state = LoyaltyButtonState.KCard,
            enabled = false,
            onClick = {},
        )
        LoyaltyCardButton(
            state = LoyaltyButtonState.KCard,
            enabled = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun LoyaltyCardButtonSignInPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Even though the preview's name says SignIn, it uses the SignInKCard state.
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignInKCard,
            enabled = false,
            onClick = {},
        )
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignInKCard,
            enabled = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun LoyaltyCardButtonSignPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // This preview covers the plain SignIn state.
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignIn,
            enabled = false,
            onClick = {},
        )
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignIn,
            enabled = true,
            onClick = {},
        )
    }
}

/**
 * The list is read with colorResource, so it can only be built during composition. The colours
 * keep the listed order when passed as gradientColorList.
 */
@Composable
private fun getXtraGradientColourList(): List<Color> {
    return listOf(
        colorResource(id = R.color.xtra_gradient_color_first),
        colorResource(id = R.color.xtra_gradient_color_second),
        colorResource(id = R.color.xtra_gradient_color_third),
    )
}
