/*
 * Immutable screen state whose derived flags are computed from fields on each read, so copy()
 * never leaves them stale.
 */
package com.zalrelio.xtra.presentation.benefits.main.model

/**
 * MVI State for XtraBenefits screen
 */
data class XtraBenefitsState(
    val selectedTabIndex: Int = 0,
    val points: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null
) {
    val hasError: Boolean
        get() = error != null
    
    /**
     * False for zero or negative points.
     */
    val hasPoints: Boolean
        get() = points > 0
    
    companion object {
        val INITIAL = XtraBenefitsState()
    }
}
