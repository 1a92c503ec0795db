/*
 * Shows a 60 dp loading indicator centred in a box that takes the caller's modifier. At runtime it
 * loops a Lottie animation from a raw resource. When Compose runs in inspection mode, such as in
 * previews, it draws a static drawable instead. The composition and its looping progress are
 * remembered in both modes, so only the drawn child changes.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import eu.solratec.schwarz.payments.R

/**
 * A loader to be used in any screen.
 *
 * In inspection mode displays a static image [R.drawable.loader_preview] in stead of [R.raw.loader_animation].
 */
@Composable
internal fun Loader(
    modifier: Modifier = Modifier
) {
    // The composition is loaded asynchronously and stays null until the raw resource has been
    // parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader_animation))
    val animationState by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Box(modifier = modifier) {
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.loader_preview),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center)
            )
        } else {
            // Progress is passed as a lambda so that each frame's value is read at draw time
            // rather than recomposing this function on every frame.
            LottieAnimation(
                composition = composition,
                progress = { animationState },
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center)
            )
        }
    }
}
