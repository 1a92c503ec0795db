package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * A composable function to display a placeholder for an empty state or other scenario.
 *
 * This component displays an image, a title, a description, and an optional action.
 *
 * @param image The Painter to use for the placeholder image.
 * @param title The title text to display.
 * @param description The description text to display below the title.
 * @param modifier Modifier to apply to the placeholder component.
 * @param action An optional Composable lambda that receives a [PlaceHolderScope] and defines the
 * action button (or any other action component) to display below the description. If not provided,
 * no action button will be shown.
 */
@Composable
fun PlaceHolder(
    image: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    action: @Composable (PlaceHolderScope.() -> Unit)? = null
) = with(ThemeManagerCompose) {
    Column(
        modifier = modifier,
    ) {
        Image(
            modifier = Modifier
                .aspectRatio(2.1578948f, matchHeightConstraintsFirst = true),
            painter = image,
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = titleStyle(),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = description,
            color = getColors().greyDark,
            textAlign = TextAlign.Center,
            style = descriptionStyle(),
        )
        // The 16 dp gap is added only when an action exists, so a placeholder without an action
        // ends right after the description.
        if (action != null) {
            Spacer(Modifier.height(16.dp))
            // The action lambda runs with a new EmptyActionScope as its receiver on each
            // composition, which gives it access to Action.
            EmptyActionScope().apply { action() }
        }
    }
}

/**
 * A composable function to display a full-screen placeholder for an empty state or other scenario.
 *
 * This component wraps the [PlaceHolder] composable within a [Surface] and arranges its content
 * to occupy the entire screen. It allows for spacing around the placeholder content and offers
 * an optional action button at the bottom of the screen.
 *
 * @param image The Painter to use for the placeholder image.
 * @param title The title text to display.
 * @param description The description text to display below the title.
 * @param modifier Modifier to apply to the main surface component.
 * @param actionAlignment The alignment of the action button, either center (below the description)
 * or bottom (at the bottom of the screen).
 * @param action An optional Composable lambda that receives a [PlaceHolderScope] and defines the
 * action button (or any other action component) to display. If not provided, no action button will
 * be shown.
 */
@Composable
fun PlaceHolderScreen(
    image: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    actionAlignment: ActionAlignment = ActionAlignment.CENTER,
    action: @Composable (PlaceHolderScope.() -> Unit)? = null
) =
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // This spacer and the one after the placeholder share the same weight. They split the
            // free height equally, which centres the placeholder vertically.
            Spacer(Modifier.weight(1F))
            PlaceHolder(
                image = image,
                title = title,
                description = description,
                action = if (actionAlignment == ActionAlignment.CENTER) action else null
            )
            Spacer(Modifier.weight(1F))
            // This comes after the second weighted spacer, so a BOTTOM action sits at the bottom
            // edge, inside the 16 dp padding.
            if (action != null && actionAlignment == ActionAlignment.BOTTOM) {
                Spacer(Modifier.height(16.dp))
                EmptyActionScope().apply { action() }
            }
        }
    }

/**
 * Composable function to display a placeholder view with an optional image, title,
 * and description.
 *
 * @param image The optional [Painter] to be displayed in the placeholder.
 * If null, no image will be shown.
 * @param title The title text displayed below the image. This text is styled with
 * the theme's title style
 * and centered.
 * @param description The descriptive text displayed below the title. This text is converted
 * to an annotated string, styled with the theme's secondary text color and centered.
 * @param modifier An optional [Modifier] for the overall placeholder layout.
 */
@Composable
fun PlaceHolderViewCompose(
    image: Painter?,
    title: String,
    description: String,
    modifier: Modifier = androidx.compose.ui.Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
) {
    // With a null image the column starts with the title, which keeps its 16 dp top padding.
    if (image != null) {
        Image(
            painter = image,
            contentDescription = "Image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }

    Text(
        text = title,
        style = titleStyle(),
        textAlign = TextAlign.Center,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    )

    // The vertical padding also leaves 8 dp of space below the description.
    Text(
        text = description.toAnnotatedString(),
        style = bodyStyle(
            ThemeManagerCompose.getColors().greyDark,
        ),
        textAlign = TextAlign.Center,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}
