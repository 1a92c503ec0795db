/*
 * Describes one tier for display; isSelected alone is mutable, so selection can change in place,
 * and paymentData lists its payment options.
 */
package com.zalrelio.contentpartnership.ui.data

data class DisneyPlusTierUIState(
    val id: String,
    val name: String,
    val subtitle: String,
    val description: String,
    val upgradePrice: String,
    val monthlyPlanInfo: String,
    var isSelected: Boolean,
    val availableForSelection: Boolean,
    val paymentData: List<DisneyPlusPaymentUIState>
)
