/*
 * Chooses the placeholder's visual: a Painter image or a Lottie animation from a raw resource id.
 */
package dorvatix.compose

import androidx.annotation.RawRes
import androidx.compose.ui.graphics.painter.Painter

sealed class VisualContent {
    data class Image(val painter: Painter) : VisualContent()
    data class Lottie(@RawRes val lottieRes: Int) : VisualContent()
}
