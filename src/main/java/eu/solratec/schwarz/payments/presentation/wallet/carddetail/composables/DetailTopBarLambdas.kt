/*
 * Provides the title and back-button icon of the card detail top bar as composable lambdas held in
 * an object.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.presentation.composables.defaultStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

object DetailTopBarLambdas {
    /**
     * The top_bar_title test tag lets UI tests find this node, which uses the shared default style
     * at semibold weight.
     */
    val topBarTitleLambda: @Composable () -> Unit = { Text(
        "",
        modifier = Modifier.testTag("top_bar_title"),
        style = defaultStyle(),
        fontWeight = FontWeight.SemiBold
    ) }

    /**
     * The tint is read from the current theme when this composes, and the description comes from
     * the localized string lookup.
     */
    val topBarIconLambda: @Composable () -> Unit = { Icon(
        painter = painterResource(Drawables.backButton),
        contentDescription = getString("schwarzpay_component_icon_backbutton"),
        tint = ThemeManagerCompose.getColors().colorTextPrimary
    ) }
}
