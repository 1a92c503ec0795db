package com.zalrelio.xtra.presentation.ui.more_benefits.shared

/**
 * Represents the visual states of a benefits point badge.
 */
enum class BenefitsPointBadgeState {
   /**
    * Draws a grey border and no shadow.
    */
   LOYALTY,
   /**
    * Draws a shadow and no border.
    */
   PARTNER,
}
