/*
 * Fills an energy badge binding from an EnergyLabel: it shows either the legacy symbol or the
 * min/max range, tints the efficiency background, and wires a click on the badge. The click leads
 * to a tire label detail screen or to an image gallery of the label URL. This code never navigates
 * itself; it builds the NavDirections and passes them to the caller's onClick.
 */
@file:JvmName("EnergyViewKt")

package com.zalrelio.marketplace.ui.energy

import android.graphics.Color
import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.databinding.CompoundViewEnergyBadgeBinding
import com.zalrelio.marketplace.util.ImageGalleryUtils

fun CompoundViewEnergyBadgeBinding.bindEnergyLabelView(
    label: EnergyLabel,
    onClick: (NavDirections) -> Unit,
    callerTab: CallerTab = CallerTab.MARKETPLACE
) {
    // If parseColor rejects the color string, runCatching yields null and the fallback energy
    // color resource is used instead.
    val color = runCatching { Color.parseColor(label.efficiencyColor) }.getOrNull()
        ?: ContextCompat.getColor(root.context, R.color.fallback_energy_color)

    energyNewRangeLayout.isVisible = !label.isLegacy
    energySymbol.isVisible = label.isLegacy
    viewMaxRange.isVisible = !label.isLegacy
    viewMinRange.isVisible = !label.isLegacy
    // MULTIPLY blends the tint with the drawable's own colors, while SRC_IN paints the tint over
    // the drawable's opaque pixels only.
    energyEfficiencyLayout.background.setTintMode(
        if (label.hasBorder) PorterDuff.Mode.MULTIPLY else PorterDuff.Mode.SRC_IN
    )
    viewEnergyClass.text = label.energyClass
    energySymbol.text = label.energySymbol
    viewMinRange.text = label.range?.min
    viewMaxRange.text = label.range?.max

    energyEfficiencyLayout.background.setTint(color)

    // Tire label info takes precedence over the label URL; when a label has neither, no click
    // listener is set here.
    when {
        label.tireLabelInfo != null -> {
            energyBadgeLayout.setOnClickListener {
                when (callerTab) {
                    CallerTab.MARKETPLACE -> {
                        onClick(
                            NavGraphDirections.actionLaunchTireLabelDetail(
                                label.energyLabelUrl,
                                label.tireLabelInfo
                            )
                        )
                    }
                }
            }
        }

        else -> label.energyLabelUrl?.let { url ->
            energyBadgeLayout.setOnClickListener {
                onClick(
                    ImageGalleryUtils.getLaunchGalleryNavDirection(
                        url,
                        callerTab
                    )
                )
            }
        }
    }
}
