/*
 * Shows the save button label, looking up its string by key and tinting the body style with a
 * caller-given color.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import eu.solratec.schwarz.payments.presentation.composables.AppTextStyles
import eu.solratec.schwarz.payments.presentation.composables.literals.LiteralsComposables

/**
 * The color is fixed per instance.
 */
internal class SaveButtonLabel(
    private val color: Color,
) {

    /**
     * Must run inside a composition.
     */
    @Composable
    fun render() =
        Text(
            text = LiteralsComposables.getString("schwarzpay_carddetail_savebutton"),
            style = AppTextStyles.getBodyStyle(color)
        )

}
