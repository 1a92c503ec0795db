/*
 * Converts network Energy objects into EnergyLabel models field by field, with bounds from the
 * nested range; a null label leaves labelUrl null.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.Energy

object EnergyMapper {

    fun toEnergyLabel(energy: Energy): EnergyLabel = with (energy) {
        EnergyLabel(
            productName = productName,
            energyClass = energyClass,
            efficiency = efficiencyNr,
            rangeMin = range.min,
            rangeMax = range.max,
            labelUrl = label?.firstImageOrNull()
        )
    }

    fun toEnergyLabels(energyList: List<Energy>?): List<EnergyLabel> {
        // A null list gives an empty list rather than null.
        return energyList?.map { toEnergyLabel(it) }.orEmpty()
    }

}
