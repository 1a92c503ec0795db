package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Immutable

@Immutable
internal enum class ActionAlignment {
    CENTER,
    BOTTOM,
}
