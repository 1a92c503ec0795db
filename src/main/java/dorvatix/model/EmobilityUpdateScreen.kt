/*
 * Lays out the update prompt in a full-screen centered box: a placeholder with image, title and
 * description above a full-width update button at the bottom, and a close icon in the top start
 * corner. The test tags on the box and button let UI tests find them.
 */
package dorvatix.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import dorvatix.placeholder.PlaceHolderPosition
import dorvatix.placeholder.PlaceHolderScreen
import dorvatix.placeholder.VisualContent

/**
 * image is a drawable resource id passed to painterResource.
 */
@Composable
fun EmobilityUpdateScreen(
    title: String,
    description: String,
    buttonText: String,
    image: Int,
    onClose: () -> Unit,
    onUpdate: () -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize().testTag("emobility_update_screen")
    ) {
        PlaceHolderScreen(
            image = VisualContent.Image2(painterResource(image)),
            title = title,
            description = description,
            position = PlaceHolderPosition.BOTTOM,
            actionButton = {
                render(
                    buttonText,
                    onUpdate,
                    Modifier
                        .fillMaxWidth()
                        .testTag("emobility_update_positivebutton")
                )
            }
        )
        // Placed after the placeholder in the Box, so the close button is drawn on top of it.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart), content = ComposeIcons.iconLambda)
    }
}
