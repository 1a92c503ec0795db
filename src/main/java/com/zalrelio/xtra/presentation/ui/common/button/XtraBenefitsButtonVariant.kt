/*
 * Picks the button look: filled red or grey outlined.
 */
package com.zalrelio.xtra.presentation.ui.common.button

enum class XtraBenefitsButtonVariant {
    FilledRed, OutlinedGrey;
}
