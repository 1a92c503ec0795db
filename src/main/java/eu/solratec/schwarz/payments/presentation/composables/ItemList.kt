/*
 * Renders one tappable row for a payment-method action: an icon followed by a title, on a white
 * background at least 72 dp tall and full width. The caller supplies the icon resource, its tint,
 * the title, the click callback and whether a bottom divider is shown. The same callback is wired
 * to both the icon button and the row, so a tap anywhere on the row triggers one action.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.bottomBorder
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
internal fun ItemList(
    title:String,
    @DrawableRes iconRes: Int,
    iconTint: Color,
    onActionClickListener: () -> Unit,
    showBorder: Boolean
) {
    // The test tag, minimum height and full width are set before the white background, so the
    // background fills that whole area.
    val modifier =
        Modifier
            .testTag("payment_method_action_item")
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .background(Color.White)

    // The divider is 1 dp in the theme's medium grey, and showBorder is forwarded so each caller
    // decides whether its row gets one.
    val borderedModifier = modifier.bottomBorder(
        1.dp,
        ThemeManagerCompose.getColors().greyMedium,
        showBorder
    )

    // Remembered so the same interaction source survives recompositions and the ripple state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }

    // A bounded ripple keeps the press feedback inside the row.
    val clickableModifier =
        borderedModifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onActionClickListener
        )

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon button has its own click handling, so taps on the icon call
        // onActionClickListener through this lambda rather than through the row.
        IconButton(onClick = { onActionClickListener() }) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Add payment method",
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                tint = iconTint
            )
        }
        // The 16 dp end padding keeps long titles off the row's right edge, and the text colour
        // comes from the theme's primary text colour.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag("add_payment_item"),
            style = bodyStyle(ThemeManagerCompose.getColors().colorTextPrimary)
        )
    }
}
