/*
 * Lists the effects a screen consumer must handle: tab navigation by index, error or success
 * messages, and a new points count.
 */
package com.zalrelio.xtra.presentation.benefits.main.model

sealed class XtraBenefitsEffect {
    data class NavigateToTab(val tabIndex: Int) : XtraBenefitsEffect()
    data class ShowError(val message: String) : XtraBenefitsEffect()
    data class ShowSuccess(val message: String) : XtraBenefitsEffect()
    data class ShowPointsUpdated(val newPoints: Int) : XtraBenefitsEffect()
}
