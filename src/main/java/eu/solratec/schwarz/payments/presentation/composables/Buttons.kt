/*
 * Draws a rounded Material button whose label is shown uppercase in white, bold, centered text.
 * The background, corner radius and font all come from the shared ThemeManagerCompose instance, so
 * the button follows whatever theme that instance holds.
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
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
internal fun FullContainedButton(onClickAction: () -> Unit, text: String, modifier: Modifier = Modifier, textModifier: Modifier = Modifier, isHighlighted: Boolean = false) {
    
    // The fill switches from the theme's primary color to its highlight color only when
    // isHighlighted is true.
    val backgroundColor = if (isHighlighted) {
        ThemeManagerCompose.instance.colors.highlightColor
    } else {
        ThemeManagerCompose.instance.colors.primaryColor
    }
    val contButtonShape = RoundedCornerShape(ThemeManagerCompose.instance.cornerRadius)
    // Only the background is overridden; all other button colors keep Material defaults.
    val colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)

    Button(
        onClick = onClickAction,
        modifier = modifier,
        shape = contButtonShape,
        colors = colors,
    ) {
        // The label stays white in both states, so both theme colors need enough contrast with
        // white.
        Text(
            text = text.uppercase(),
            modifier = textModifier,
            color = Color.White,
            fontFamily = ThemeManagerCompose.instance.fontFamily,
            style = boldTextStyle(),
            textAlign = TextAlign.Center,
        )
    }
}
