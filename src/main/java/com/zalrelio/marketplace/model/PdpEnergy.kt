/*
 * Holds energy-label data for a product detail page; every field has a default, so instances can
 * be partial.
 */
package com.zalrelio.marketplace.model

data class PdpEnergy(
    val productName: String? = null,
    val energyClass: String? = null,
    val rangeMax: String? = null,
    val rangeMin: String? = null,
    val efficiencyNr: Int? = null,
    val label: String? = null,
    val newEnergyBadgeAvailable: Boolean = false
)
