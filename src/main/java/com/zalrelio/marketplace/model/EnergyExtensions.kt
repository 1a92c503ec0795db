/*
 * Flattens an Energy DTO into an EnergyLabel, taking the range bounds and the first label URL, if
 * there is one.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.Energy

fun Energy.toEnergyLabel() = EnergyLabel(
    energyClass = energyClass,
    efficiencyNr = efficiencyNr,
    rangeMin = range.min,
    rangeMax = range.max,
    labelUrl = label?.urls()?.firstOrNull()
)
