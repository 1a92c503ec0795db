/*
 * Holds one product's energy label data: class, symbol, optional colour, range, links, display
 * flags and tire details.
 */
package com.zalrelio.marketplace.common.energylabel.domain

data class EnergyLabel(
    val energyClass: String,
    val energySymbol: String,
    val efficiencyColor: String?,
    val range: Range?,
    val energyLabelUrl: String?,
    val productDataSheet: String?,
    val isLegacy: Boolean,
    val hasBorder: Boolean,
    val tireLabelInfo: TireLabelInfo?,
)
