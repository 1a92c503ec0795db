/*
 * Renders a themed Material button whose label is shown in upper case, in white and in the theme
 * font. Colours, corner radius and font all come from ThemeManagerCompose, and the highlighted
 * flag switches the background colour.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose
import java.util.Locale

@Composable
fun FullContainedButton(
    onClickAction: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    highlighted: Boolean = false
) {
    val colors = ThemeManagerCompose.getColors()
    // Highlighted true gives colors.secondary; the default false gives colors.colorPrimary.
    val buttonBackgroundColor = if (highlighted) colors.secondary else colors.colorPrimary

    Button(
        onClick = { onClickAction() },
        modifier = modifier,
        shape = RoundedCornerShape(ThemeManagerCompose.getDimens().dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor
        )
    ) {
        // Locale.ROOT keeps the case change independent of the device language, so "pay" always
        // becomes "PAY".
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = textModifier,
            color = Color.White,
            fontFamily = ThemeManagerCompose.getFontFamily(),
            textAlign = TextAlign.Center,
            style = semiBoldLabelStyle(Color.White)
        )
    }
}
