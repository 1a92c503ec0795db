/*
 * Draws the top bar title as semibold text in the caption style, with the text looked up by key
 * through getString.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

import eu.solratec.schwarz.payments.presentation.composables.captionStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString

internal object TopBarTitleLambda {
    @Composable
    fun drawTopBarTitle() {
        // The explicit fontWeight overrides any weight set in captionStyle(), and the test tag
        // lets UI tests locate the title.
        Text(
            text = getString("schwarzpay_paymentmethodlist_title"),
            modifier = Modifier.testTag("top_bar_title"),
            fontWeight = FontWeight.SemiBold,
            style = captionStyle()
        )
    }
}
