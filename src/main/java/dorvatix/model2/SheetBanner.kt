/*
 * Pairs banner text with an image given as a drawable resource id.
 */
package dorvatix.model2

import androidx.annotation.DrawableRes

data class SheetBanner(val text: String, @DrawableRes val image: Int)
