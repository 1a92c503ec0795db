/*
 * Draws a loyalty button as a gradient extended floating action button whose icon, label and
 * horizontal padding depend on a LoyaltyButtonState and on whether the button is expanded.
 * LoyaltyCardButton works out a padding for the collapsed form and one for the expanded form. It
 * passes them, a three-colour gradient from getXtraGradientColourList, and a shared shape and
 * elevation to GradientExtendedFabButton, then fills that button's icon and content slots
 * according to the state. Three previews show the KCard, SignInKCard and SignIn states, each
 * collapsed and expanded side by side.
 */
package com.zalrelio.uicore.commonview.loyaltybutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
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
 * Corner shape and elevation given to every LoyaltyCardButton, so all states share the same
 * outline and shadow.
 */
private val XtraLoyaltyButtonShape = RoundedCornerShape(8.dp)
private val XtraLoyaltyButtonElevation = 8.dp

@Composable
fun LoyaltyCardButton(
    modifier: Modifier = Modifier,
    state: LoyaltyButtonState,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // Sign-in states get the narrower start padding only in the matching expansion state
    val collapsedPadding = if (!isExpanded && (state is LoyaltyButtonState.SignIn || state is LoyaltyButtonState.SignInKCard)) {
        // For SignIn or SignInKCard with isExpanded false, this gives 9 dp start and 12 dp end,
        // while expandedPadding below stays 12 dp on both sides. With isExpanded true the two
        // swap. KCard always gets 12 dp on both sides in both values.
        PaddingValues(start = 9.dp, end = 12.dp)
    } else {
        PaddingValues(horizontal = 12.dp)
    }
    val expandedPadding = if (isExpanded && (state is LoyaltyButtonState.SignIn || state is LoyaltyButtonState.SignInKCard)) {
        PaddingValues(start = 9.dp, end = 12.dp)
    } else {
        PaddingValues(horizontal = 12.dp)
    }

    // The icon slot holds the state's main image and the content slot holds its label or second
    // image. Both paddings are passed on every call, so GradientExtendedFabButton receives a value
    // for each form whatever the current expansion is.
    GradientExtendedFabButton(
        modifier = modifier,
        collapsedHorizontalPadding = collapsedPadding,
        expandedHorizontalPadding = expandedPadding,
        gradientColourList = getXtraGradientColourList(),
        shape = XtraLoyaltyButtonShape,
        isExpanded = isExpanded,
        elevation = XtraLoyaltyButtonElevation,
        onClick = onClick,
        icon = {
            when (state) {
                is LoyaltyButtonState.KCard -> Image(
                    painter = painterResource(R.drawable.ic_loyalty_qr_code),
                    contentDescription = if (isExpanded) null else stringResource(id = R.string.xtra_loyalty_button_icon_description),
                    modifier = Modifier.size(28.dp)
                )
                else -> Image(
                    painter = painterResource(R.drawable.ic_loyalty_button_extra_icon),
                    contentDescription = stringResource(id = R.string.xtra_loyalty_button_icon_description)
                )
            }
        },
        content = {
            val style = TextStyle(
                color = colorResource(id = R.color.kis_white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp
            )
            when (state) {
                is LoyaltyButtonState.SignIn -> Text(
                    text = stringResource(id = R.string.crm_k_card_sign_in),
                    style = style,
                )
                is LoyaltyButtonState.SignInKCard -> Text(
                    text = stringResource(id = R.string.crm_k_card_sign_in_loyalty),
                    style = style,
                )
                is LoyaltyButtonState.KCard -> Image(
                    painter = painterResource(R.drawable.ic_loyalty_button_extra_icon),
                    contentDescription = stringResource(id = R.string.xtra_loyalty_button_icon_description)
                )
                else -> Unit
            }
        }
    )
}

@Composable
private fun getXtraGradientColourList(): List<Color> {
    return listOf(
        colorResource(id = R.color.xtra_gradient_color_first),
        colorResource(id = R.color.xtra_gradient_color_second),
        colorResource(id = R.color.xtra_gradient_color_third)
    )
}

/**
 * Shows the KCard state collapsed, then expanded, on a white padded row so both sizes can be
 * compared.
 */
@Composable
@Preview
fun LoyaltyCardButtonKCardPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Collapsed KCard shows the 28 dp QR image with a content description, because isExpanded
        // is false.
        LoyaltyCardButton(
            state = LoyaltyButtonState.KCard,
            isExpanded = false,
            onClick = {}
        )
        // Expanded KCard drops the QR image's description. The content slot's image still carries
        // the same description string.
        LoyaltyCardButton(
            state = LoyaltyButtonState.KCard,
            isExpanded = true,
            onClick = {}
        )
    }
}

/**
 * Shows the SignInKCard state collapsed and expanded. Each one uses the 9 dp start padding for its
 * own expansion state.
 */
@Composable
@Preview
fun LoyaltyCardButtonSignInPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Collapsed SignInKCard gets start 9 dp and end 12 dp as its collapsed padding, and the
        // crm_k_card_sign_in_loyalty label in the content slot.
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignInKCard,
            isExpanded = false,
            onClick = {}
        )
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignInKCard,
            isExpanded = true,
            onClick = {}
        )
    }
}

/**
 * Shows the SignIn state collapsed and expanded with the crm_k_card_sign_in label. It uses the
 * same padding rules as SignInKCard but a different string.
 */
@Composable
@Preview
fun LoyaltyCardButtonSignPreview() {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignIn,
            isExpanded = false,
            onClick = {}
        )
        // Expanded SignIn gets start 9 dp and end 12 dp as its expanded padding, and 12 dp on both
        // sides for the collapsed padding.
        LoyaltyCardButton(
            state = LoyaltyButtonState.SignIn,
            isExpanded = true,
            onClick = {}
        )
    }
}
