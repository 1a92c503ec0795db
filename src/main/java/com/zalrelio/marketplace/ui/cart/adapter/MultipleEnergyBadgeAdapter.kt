/*
 * Shows one energy badge per PdpEnergy entry in a RecyclerView. A null list reports zero items, so
 * onBindViewHolder never has to handle it. Each holder inflates the badge layout once. On bind, it
 * pushes the entry's energy class, old range and efficiency number into the compound view, and
 * skips any of these that are null.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.marketplace.databinding.ViewHolderPdpEnergyBadgeBinding
import com.zalrelio.marketplace.model.PdpEnergy

class MultipleEnergyBadgeAdapter(
    private val energyList: List<PdpEnergy>?
) : RecyclerView.Adapter<MultipleEnergyBadgeAdapter.EnergyBadgeViewHolder>() {

    override fun getItemCount(): Int = energyList?.size ?: 0

    override fun onBindViewHolder(holder: EnergyBadgeViewHolder, position: Int) {
        energyList?.let {
            holder.bind(it,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnergyBadgeViewHolder {
        val binding = ViewHolderPdpEnergyBadgeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EnergyBadgeViewHolder(binding)
    }

    class EnergyBadgeViewHolder(private val binding: ViewHolderPdpEnergyBadgeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The whole list and a position are passed rather than one item, so the position must lie
         * within the list's bounds or the lookup throws.
         */
        fun bind(
            energyList: List<PdpEnergy>,
            position: Int
        ) {
            energyList[position].apply {
                setEnergyRating(this)
            }
        }

        private fun setEnergyRating(energy: PdpEnergy) {
            with(binding.energyRatingCompoundView) {
                energy.energyClass?.let { setEnergyClass(it) }
                // The old range is set only when both bounds are present, and
                // newEnergyBadgeAvailable is passed alongside them. With either bound missing,
                // setEnergyOldRangeVisibility is not called at all.
                if (energy.rangeMax != null && energy.rangeMin != null) {
                    setEnergyOldRangeVisibility(
                        energy.newEnergyBadgeAvailable,
                        energy.rangeMax,
                        energy.rangeMin
                    )
                }
                // The efficiency number is converted with toInt before it selects the badge
                // colour.
                energy.efficiencyNr?.let { setEnergyEfficiencyColor(it.toInt()) }
            }
        }
    }
}
