/*
 * Lists two action placements, centered or bottom, marked stable for Compose.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Immutable

@Immutable
enum class ActionAlignment {
    CENTER,
    BOTTOM,
}
