/*
 * Shows a product page section for energy labels. The section's label list and data-sheet URL go
 * to one label view, which is shown only when there is exactly one label. That view also gets a
 * click behavior that opens a gallery.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalrelio.marketplace.databinding.ViewHolderPdpEnergyLabelsBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked

class PdpProductEnergyLabelsViewHolder(
    private val binding: ViewHolderPdpEnergyLabelsBinding,
) : PdpViewHolder<ViewHolderPdpEnergyLabelsBinding, PdpSection.EnergyLabels>(binding) {

    /**
     * Inflates the layout without attaching it to the parent, since the RecyclerView attaches
     * holder views itself.
     */
    companion object {
        fun from(parent: ViewGroup): PdpProductEnergyLabelsViewHolder {
            return PdpProductEnergyLabelsViewHolder(
                ViewHolderPdpEnergyLabelsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


    override fun bind(section: PdpSection.EnergyLabels) {
        // The label view is visible only when the list has exactly one entry: zero entries or two
        // or more hide it. The next call still receives the full list either way.
        binding.energyLabel.isVisible = section.energyLabels.size == 1
        binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
            section.energyLabels,
            section.productDataSheetUrl,
            binding.root,
            showArtifactsOnBackPressed = true
        )
    }

}
