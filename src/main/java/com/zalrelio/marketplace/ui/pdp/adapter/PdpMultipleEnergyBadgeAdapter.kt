/*
 * Lists a product's energy labels as badges with alternating alignment: even rows are anchored to
 * the container's start edge, and odd rows keep the end anchoring from the layout. Each holder
 * fills its name, legacy range and rating view from one EnergyLabel and shows the same product
 * data sheet link on every row. Tapping the rating view opens the energy ratings screen with the
 * URL that view reports. A null list shows no rows.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderPdpEnergyBadgeBinding
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.ui.energy.handleProductDataSheet
import com.zalrelio.marketplace.ui.energy.setupLegacyEnergyLabel
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.util.safeNavigate

class PdpMultipleEnergyBadgeAdapter(
    private val energyList: List<EnergyLabel>?,
    private val productDataSheetUrl: String?
) : RecyclerView.Adapter<PdpMultipleEnergyBadgeAdapter.EnergyBadgeViewHolder>() {

    class EnergyBadgeViewHolder(
        private val binding: ViewHolderPdpEnergyBadgeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Constraints as inflated, used to restore the end anchoring on odd rows.
        private val defaultConstraints = ConstraintSet().apply { clone(binding.viewEnergyBadge) }

        /**
         * Fills one badge. The compound view hands back the URL to open when its details are
         * tapped, and navigation uses the controller found from this row's root view.
         */
        private fun setEnergyRating(energy: EnergyLabel) {
            binding.tvProductName.text = energy.productName
            binding.tvEnergyOldRange.setupLegacyEnergyLabel(
                energy.getLegacyRangeText(binding.root.resources),
                energy.labelUrl!!,
                binding.root,
                isLegacy = energy.isLegacy
            )
            binding.energyRatingCompoundView.setLabel(energy, onClickForDetails = { energyUrl ->
                safeNavigate(
                    Navigation.findNavController(binding.root),
                    MarketplacePdpFragmentDirections.actionPdpFragmentToPdpEnergyRatingsFragment(energyUrl),
                    binding.root.context
                )
            })
        }

        // Re-anchors the badge's views from the end edge to the start edge of the container.
        private fun setViewsAtStart() {
            // Starts from the current constraints, so only the end anchors of these four views
            // change and everything else in the badge is kept.
            val consLayout = ConstraintSet()
            consLayout.clone(binding.viewEnergyBadge)
            // The end connections are cleared first; with both start and end set, a view would be
            // centered between the edges instead of pinned to the start.
            consLayout.clear(binding.energyRatingCompoundView.id, ConstraintSet.END)
            consLayout.clear(binding.tvProductName.id, ConstraintSet.END)
            consLayout.clear(binding.tvEnergyOldRange.id, ConstraintSet.END)
            consLayout.clear(binding.tvProductDataSheet.id, ConstraintSet.END)
            consLayout.connect(
                binding.energyRatingCompoundView.id, ConstraintSet.START,
                binding.viewEnergyBadge.id, ConstraintSet.START
            )
            consLayout.connect(
                binding.tvProductName.id, ConstraintSet.START,
                binding.viewEnergyBadge.id, ConstraintSet.START
            )
            consLayout.connect(
                binding.tvEnergyOldRange.id, ConstraintSet.START,
                binding.viewEnergyBadge.id, ConstraintSet.START
            )
            consLayout.connect(
                binding.tvProductDataSheet.id, ConstraintSet.START,
                binding.viewEnergyBadge.id, ConstraintSet.START
            )
            consLayout.applyTo(binding.viewEnergyBadge)
        }

        fun bind(energyList: List<EnergyLabel>, position: Int, productDataSheet: String?) {
            // Set to visible on every bind, whatever state the recycled view was left in.
            binding.viewEnergyBadge.visibility = View.VISIBLE
            // Only even positions are moved to the start. Odd rows get the inflated constraints
            // back, so a recycled holder from an even row does not keep its start constraints.
            if (position % 2 == 0) setViewsAtStart() else defaultConstraints.applyTo(binding.viewEnergyBadge)
            setEnergyRating(energyList[position])
            binding.tvProductDataSheet.handleProductDataSheet(productDataSheet, binding.root)
        }
    }

    override fun onBindViewHolder(holder: EnergyBadgeViewHolder, position: Int) {
        // Only reached with a non-null list, since getItemCount reports 0 when the list is null.
        energyList?.let {
            holder.bind(it, position, productDataSheetUrl)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EnergyBadgeViewHolder {

        val binding = ViewHolderPdpEnergyBadgeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return EnergyBadgeViewHolder(binding)
    }

    override fun getItemCount(): Int =
        energyList?.size ?: 0

}
