/*
 * A closed set of one-shot navigation events, delivered through CustomerCardNavController's
 * channel.
 */
package com.zalrelio.common.customercard

sealed interface NavigationDirections {
    data class OpenPrivaTraIncreaseAttentionDialog(
        val action: CustomerCardActions,
    ) : NavigationDirections

    data class NavigateBack(
        val isPrivaTraActive: Boolean = false
    ) : NavigationDirections
}
