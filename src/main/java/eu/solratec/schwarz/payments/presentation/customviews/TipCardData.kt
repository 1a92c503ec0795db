/*
 * Holds the optional image, texts and main button shown on a tip card.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import androidx.annotation.DrawableRes

data class TipCardData(
    @DrawableRes
    val imageId: Int?,
    val title: String?,
    val description: String?,
    val mainButton: ButtonData?
)
