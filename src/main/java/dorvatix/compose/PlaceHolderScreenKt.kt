/*
 * Renders an empty-state placeholder: an image or looping Lottie animation, a centered title, a
 * green description, and optional actions run with a new PlaceholderScopeImpl as receiver.
 * PlaceHolderScreen puts PlaceHolder in a full-size padded Surface and centers it vertically
 * between two equal weighted spacers. It then sends the actions either into PlaceHolder (CENTER)
 * or below the lower spacer (BOTTOM), so they are drawn once.
 */
package dorvatix.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dorvatix.font.AppTheme
import dorvatix.theme.EsdkColors

@Composable
fun PlaceHolder(
    visualContent: VisualContent,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable (ActionComposable.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // VisualContent is sealed, so this when must cover every subclass and a new one needs a
        // branch here.
        when (visualContent) {
            is VisualContent.Image -> {
                // Both branches use the same width-to-height ratio; only the image asks
                // aspectRatio to try height constraints first.
                Image(
                    painter = visualContent.painter,
                    modifier = Modifier.aspectRatio(2.1578948f, matchHeightConstraintsFirst = true),
                    contentDescription = null,
                )
            }

            is VisualContent.Lottie -> {
                // The delegated composition is null while the raw resource loads, so nothing is
                // drawn until it is ready.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(visualContent.lottieRes)
                )

                // IterateForever keeps the animation looping for as long as it is shown.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.aspectRatio(2.1578948f),
                    iterations = LottieConstants.IterateForever,
                )
            }
        }
        Text(
            text = title,
            style = AppTheme.typography.h2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
        )
        Text(
            text = description,
            style = AppTheme.typography.body1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = EsdkColors.green,
            textAlign = TextAlign.Center,
        )
        // The gap appears only when there are actions, so without them the placeholder ends at the
        // description.
        if (content != null) {
            Spacer(Modifier.height(16.dp))
        }
        content?.let {
            // A new PlaceholderScopeImpl serves as the ActionComposable receiver each time this
            // block composes.
            PlaceholderScopeImpl()
                .it()
        }
    }
}

/**
 * Chooses where PlaceHolderScreen draws the actions: under the description, or at the bottom of
 * the screen.
 */
enum class ButtonPosition {
    CENTER,
    BOTTOM
}

@Composable
fun PlaceHolderScreen(
    visualContent: VisualContent,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    button: ButtonPosition,
    content: @Composable (ActionComposable.() -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This spacer and the one below share the free height equally; 300dp spare gives
                // 150dp above and 150dp below.
                Spacer(modifier = Modifier.weight(1f))

                PlaceHolder(
                    visualContent = visualContent,
                    title = title,
                    description = description,
                    modifier = Modifier,
                    if (button == ButtonPosition.CENTER) {
                        // For BOTTOM, PlaceHolder gets null and adds neither the gap nor the
                        // actions.
                        content
                    } else {
                        null
                    }
                )

                Spacer(modifier = Modifier.weight(1f))

                // Only BOTTOM draws the actions here, after the lower spacer, which pushes them to
                // the bottom edge.
                if (content != null && button == ButtonPosition.BOTTOM) {
                    Spacer(modifier = Modifier.height(16.dp))
                    PlaceholderScopeImpl()
                        .content()
                }
            }
        }
    )
}
