/*
 * Chooses the EnergyType variant for a list of energy labels, and resolves the range text only
 * when the list holds one legacy label.
 */
package com.zalrelio.marketplace.ui.energy

import android.content.res.Resources

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper

object EnergyTypeFactory {
    fun createType(resources: Resources, energies: List<EnergyLabel>): EnergyType {
        return when {
            // Only a one-element list reaches the single-label branches, so first() never throws;
            // an empty list falls through to MultiLabels.
            energies.size == 1 && energies.first().isLegacy -> {
                val energy = energies.first()
                EnergyType.LegacyLabel(
                    energy,
                    energy.range
                        ?.let { EnergyUiMapper.getLegacyRangeText(resources, it) }
                        .orEmpty()
                )
            }
            energies.size == 1 -> EnergyType.SingleLabel(energies.first())
            else -> EnergyType.MultiLabels(energies)
        }
    }
}
