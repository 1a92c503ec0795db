/*
 * Draws a small one-line tag with a rounded, filled background. By default it uses an orange fill
 * and the expired-text key. The text argument is passed to getString as a key, so callers supply
 * keys rather than display text.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
fun ExpiredTag(
    color: Color = ThemeManagerCompose.getColors().specialOrange,
    text: String = "schwarzpay_paymentmethodlist_expiredtext"
) {
    // Clip comes before background so the fill follows the 2dp rounded corners. Padding comes
    // after background so the colour also covers the padded space around the text.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(color)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Text that is too long is cut to a single line ending in an ellipsis. It is drawn white
        // in small bold style on top of the fill colour.
        Text(
            text = getString(key = text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = smallBoldStyle(
                color = Color.White
            )
        )
    }
}
