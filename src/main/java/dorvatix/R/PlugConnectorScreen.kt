/*
 * Lays out the plug connector screen as a placeholder layout. It shows a Lottie animation, a
 * title, a description and one full-width action button at the bottom that calls onStartClick.
 */
package dorvatix.R

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dorvatix.compose.ButtonPosition
import dorvatix.compose.PlaceHolderScreen
import dorvatix.compose.VisualContent

@Composable
internal fun PlugConnectorScreen(
    @RawRes lottieRes: Int,
    title: String,
    description: String,
    buttonText: String,
    onStartClick: () -> Unit
) {

    PlaceHolderScreen(
        visualContent = VisualContent.Lottie(lottieRes),
        title = title,
        description = description,
        button = ButtonPosition.BOTTOM
    ) {
        // The test tag lets UI tests find the button, and it matches the literal key the view
        // model uses for the button label.
        showAction(
            button = buttonText,
            onClick = onStartClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("emobility_plugconnector_positivebutton")
        )
    }
}
