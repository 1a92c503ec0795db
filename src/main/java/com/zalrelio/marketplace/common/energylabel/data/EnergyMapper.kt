/*
 * Turns energy-label and tyre-label responses into EnergyLabel domain objects. toEnergyLabels runs
 * each EnergyLabelResponse through the range-aware overload, then appends one entry built from the
 * tyre label when it is present. Both overloads attach the same product data sheet image. The
 * range-aware path splits the class string into a letter and a symbol, prefixes accepted hex
 * colors with #, and marks any scale other than G to A as legacy.
 */
package com.zalrelio.marketplace.common.energylabel.data

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.energylabel.domain.Range
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.RangeResponse
import com.zalrelio.util.ColorUtil
import java.io.IOException

class EnergyMapper(private val colorUtil: ColorUtil) {

    companion object {
        private const val DEFAULT_MIN_RANGE = "G"
        private const val DEFAULT_MAX_RANGE = "A"
    }

    /**
     * Tyre labels carry no range or symbol, so they are always legacy and bordered; a missing fuel
     * efficiency class gives an empty class and a null color.
     */
    private fun toEnergyLabel(tireLabelResponse: TireLabelResponse, productDataSheet: ImageList?): EnergyLabel {

        return with(tireLabelResponse) {
            EnergyLabel(
                energyClass = performance.fuelEfficiencyClass?.value.orEmpty(),
                energySymbol = "",
                efficiencyColor = performance.fuelEfficiencyClass?.color,
                range = null,
                energyLabelUrl = euTyreLabel,
                productDataSheet = productDataSheet?.firstImageOrNull(),
                isLegacy = true,
                hasBorder = true,
                tireLabelInfo = TireLabelInfo(
                    hasExternalRollingNoiseDecibel = performance.hasExternalRollingNoiseDecibel,
                    hasIceGrip = performance.hasIceGrip,
                    hasSnowGrip = performance.hasSnowGrip,
                    hasWetGrip = performance.hasWetGrip,
                )
            )
        }
    }

    private fun toEnergyLabel(energy: EnergyLabelResponse, productDataSheet: ImageList?): EnergyLabel {
        val isLegacy = isLegacy(energy.range)
        // An empty energyClass makes substring(0, 1) throw. For example, "a++" gives classLetter
        // "A" and classText "++".
        val classLetter = energy.energyClass.substring(0, 1).uppercase()
        // Keeps only the part after the class letter that is neither a letter nor whitespace
        val classText = energy.energyClass.substring(1).filter { !(it.isLetter() || it.isWhitespace()) }
        // A color that ColorUtil rejects becomes null, while an accepted "00FF00" becomes
        // "#00FF00".
        val color = energy.efficiencyColor.takeIf { colorUtil.isHexColorCode(it) }?.let { "#$it" }
        val range = Range(
            min = energy.range.min,
            max = energy.range.max,
        )

        return EnergyLabel(
            energyClass = classLetter,
            energySymbol = classText,
            efficiencyColor = color,
            range = range,
            energyLabelUrl = energy.label?.firstImageOrNull(),
            productDataSheet = productDataSheet?.firstImageOrNull(),
            isLegacy = isLegacy,
            hasBorder = !isLegacy,
            tireLabelInfo = null,
        )
    }

    // A label is legacy unless its scale runs from G to A
    private fun isLegacy(range: RangeResponse) = !(range.min == DEFAULT_MIN_RANGE && range.max == DEFAULT_MAX_RANGE)

    /**
     * A null energyList and a null tireLabel give an empty list, and a present tyre label always
     * comes last.
     */
    @Throws(IOException::class)
    fun toEnergyLabels(
        energyList: List<EnergyLabelResponse>?,
        tireLabel: TireLabelResponse?,
        productDataSheet: ImageList? = null,
    ): List<EnergyLabel> {
        val energyLabels = energyList.orEmpty().map { toEnergyLabel(it, productDataSheet) }
        return tireLabel?.let {
            energyLabels + toEnergyLabel(it, productDataSheet)
        } ?: energyLabels
    }
}
