/*
 * Renders an empty-state placeholder: a static picture or a looping animation, a centred title, a
 * brand-green description and optional caller-supplied content. PlaceHolder lays these out top to
 * bottom in one column. PlaceHolderScreen wraps it in a padded full-size Surface and centres it
 * vertically with two weighted spacers. It also uses ContentPosition to decide whether the extra
 * content goes under the text or at the bottom of the screen. Each time the content lambda is
 * composed, it runs with a newly built PlaceholderButton as its receiver.
 */
package dorvatix.placeholder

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dorvatix.ChargerMapPresenter.AppTextStyles
import dorvatix.theme.ColorPalette

@Composable
fun PlaceHolder(
    visualContent: VisualContent,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable (PlaceholderButton.() -> Unit)? = null
) {
    val typography = AppTextStyles.typography
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because VisualContent is sealed, this when is exhaustive, and any new subclass needs its
        // own branch here.
        when (visualContent) {
            is VisualContent.Image -> {
                // A null contentDescription treats the image as decorative.
                // matchHeightConstraintsFirst sizes it from the height bound first, which the
                // Lottie branch below does not do.
                Image(
                    painter = visualContent.painter,
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(2.1578948f, matchHeightConstraintsFirst = true)
                )
            }
            is VisualContent.Lottie -> {
                // The composition is remembered across recompositions, and its value stays null
                // until the raw resource has loaded, so the animation draws nothing at first.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(visualContent.lottieRes))
                LottieAnimation(
                    modifier = Modifier.aspectRatio(2.1578948f),
                    composition = composition.value,
                    iterations = LottieConstants.IterateForever
                )
            }
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = typography.h2
        )
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = ColorPalette.brandGreen,
            textAlign = TextAlign.Center,
            style = typography.body1
        )
        // The 16dp gap is emitted only together with the content, so a placeholder without content
        // ends right after the description.
        content?.let {
            Spacer(Modifier.height(16.dp))
            content(PlaceholderButton())
        }
    }
}

@Composable
fun PlaceHolderScreen(
    visualContent: VisualContent,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    position: ContentPosition,
    content: (@Composable (PlaceholderButton.() -> Unit))?
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer and the one after PlaceHolder get equal weights, so they split the
            // leftover height and centre the placeholder in it.
            Spacer(Modifier.weight(1f))
            PlaceHolder(
                visualContent = visualContent,
                title = title,
                description = description,
                content = if (position == ContentPosition.CENTER) content else null
            )
            Spacer(Modifier.weight(1f))
            // BOTTOM draws the content below the lower spacer, and any other position draws it
            // nowhere.
            if (content != null && position == ContentPosition.BOTTOM) {
                Spacer(Modifier.height(16.dp))
                content(PlaceholderButton())
            }
        }
    }
}
