package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.domain.model.XtraProduct

/**
 * State for the product slider.
 * Captures all relevant information to render the horizontal slider.
 */
data class XtraProductSliderState(
    val products: List<XtraProduct> = emptyList(),
    val moreCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val showLoyaltyPointsDialog: Boolean = false,
    val selectedLockedProduct: XtraProduct? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val headlineDisclaimer: String? = null
) {
    /**
     * Empty unless both dates are set, so a lone start or end date never shows a half range; "a"
     * and "b" give "a - b".
     */
    val dateRange: String get() = if (startDate != null && endDate != null) "$startDate - $endDate" else ""
}
