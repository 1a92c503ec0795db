/*
 * Lists the inputs a benefit details screen can send: load a benefit by its id, retry, show or
 * dismiss the terms dialog, and navigate back.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model

sealed interface BenefitDetailsEvent {
    data class LoadBenefit(val benefitId: String) : BenefitDetailsEvent
    
    object Retry : BenefitDetailsEvent
    
    object ShowTermsDialog : BenefitDetailsEvent
    
    object DismissTermsDialog : BenefitDetailsEvent
    
    object NavigateBack : BenefitDetailsEvent
}
