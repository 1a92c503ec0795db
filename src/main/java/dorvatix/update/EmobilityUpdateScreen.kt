/*
 * Draws a full-screen update prompt: a placeholder showing the given image, title, description and
 * a bottom button that calls onUpdate, with a back arrow pinned to the top-left corner. The Box
 * centres the placeholder while letting the arrow align on its own, and because later Box children
 * draw on top, the arrow stays above the placeholder.
 */
package dorvatix.update

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import dorvatix.compose.ButtonPosition
import dorvatix.compose.PlaceHolderScreen
import dorvatix.compose.VisualContent

@Composable
internal fun EmobilityUpdateScreen(
    title: String,
    description: String,
    buttonText: String,
    icon: Int,
    onBack: () -> Unit,
    onUpdate: () -> Unit
) {
    // The test tag lets UI tests locate the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("emobility_update_screen"),
        contentAlignment = Alignment.Center,
    ) {
        // Inside content, scope() is resolved with a PlaceholderButtonLambda as an extra receiver,
        // built from buttonText and a click that only forwards to onUpdate.
        PlaceHolderScreen(
            visualContent = VisualContent.Image(painterResource(id = icon)),
            title = title,
            description = description,
            button = ButtonPosition.BOTTOM,
            content = {
                val scope = this
                with(PlaceholderButtonLambda(buttonText) {
                    onUpdate()
                }) { scope() }
            }
        )
        // Back does nothing itself; it only calls onBack.
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart)
        ) {
            Icon(
                Icons.AutoMirrored.Sharp.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
