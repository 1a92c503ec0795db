/*
 * Draws the charge-cancelled placeholder: an image from a drawable resource, a title and a
 * description, plus a bottom button whose text is buttonText and whose click runs onBackToMap.
 */
package dorvatix.chargecancelled

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import dorvatix.compose.ButtonPosition
import dorvatix.compose.PlaceHolderScreen
import dorvatix.compose.VisualContent

@Composable
internal fun ChargeCancelledScreen(
    title: String,
    description: String,
    buttonText: String,
    @DrawableRes image: Int,
    onBackToMap: () -> Unit
) {
    PlaceHolderScreen(
        visualContent = VisualContent.Image(painterResource(image)),
        title = title,
        description = description,
        modifier = Modifier.testTag("charge_cancelled_placeholder"),
        button = ButtonPosition.BOTTOM
    ) {
        // The button is emitted by calling content() with a ChargeCancelledPlaceholder, built from
        // the button text and the callback, as receiver.
        with(ChargeCancelledPlaceholder(
            title = buttonText,
            onClick = onBackToMap
        )) { content() }
    }
}
