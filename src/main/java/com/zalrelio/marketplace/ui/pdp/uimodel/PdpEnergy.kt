/*
 * Holds optional energy-label details for a product page; every field defaults to null, and the
 * badge flag defaults to false.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

data class PdpEnergy(
        val productName: String? = null,
        val energyClass: String? = null,
        val rangeMax: String? = null,
        val rangeMin: String? = null,
        val efficiencyNr: Int? = null,
        val label: String? = null,
        val newEnergyBadgeAvailable: Boolean = false)
