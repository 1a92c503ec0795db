/*
 * Embeds an XML energy badge in Compose: AndroidViewBinding inflates
 * CompoundViewEnergyBadgeBinding, and its update block binds the label and the click callback onto
 * it.
 */
package com.zalrelio.marketplace.common.energylabel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.databinding.CompoundViewEnergyBadgeBinding
import com.zalrelio.marketplace.ui.energy.bindEnergyLabelView

@Composable
fun EnergyLabelView(energyLabel: EnergyLabel, onClick: (NavDirections) -> Unit) {
    AndroidViewBinding(CompoundViewEnergyBadgeBinding::inflate) {
        // Runs again on recomposition, so a changed label rebinds the inflated views instead of
        // inflating them again.
        bindEnergyLabelView(
            label = energyLabel,
            onClick = onClick
        )
    }
}
