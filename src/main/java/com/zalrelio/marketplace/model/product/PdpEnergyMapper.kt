/*
 * Wraps the energy entries and the product data sheet into one energy-label section. The section
 * is always produced, and a null sheet gives a null image.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList

object PdpEnergyMapper {

    fun toEnergyLabelSection(energyList: List<Energy>?, productDataSheet: ImageList?): PdpSection.EnergyLabels {
        return PdpSection.EnergyLabels(
            EnergyMapper.toEnergyLabels(energyList),
            productDataSheet?.firstImageOrNull()
        )
    }
}
