/*
 * Declares one one-time effect for benefit details: navigating back.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model

sealed interface BenefitDetailsEffect {
    object NavigateBack : BenefitDetailsEffect
}
