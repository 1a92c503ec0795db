/*
 * Picks PlaceHolder's visual: a static painter image or a Lottie raw resource.
 */
package dorvatix.placeholder

import androidx.compose.ui.graphics.painter.Painter

sealed class VisualContent {
    data class Image(val painter: Painter) : VisualContent()
    data class Lottie(val lottieRes: Int) : VisualContent()
}
