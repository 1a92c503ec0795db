/*
 * Sealed set of energy label display shapes, each handled by one branch of EnergyCompoundView's
 * layout setup.
 */
package com.zalrelio.marketplace.ui.energy

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel

sealed class EnergyType {
    data class SingleLabel(val label: EnergyLabel) : EnergyType()
    data class LegacyLabel(val label: EnergyLabel, val range: String) : EnergyType()
    data class MultiLabels(val labels: List<EnergyLabel>) : EnergyType()
}
