/*
 * Renders a radio row for one filter value and reports checked-state changes to the value listener
 * as (parentKey, key, isChecked). A tap on the row is forwarded to the button. from() inflates the
 * layout for a RecyclerView parent without attaching it.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderSearchFilterRadioButtonBinding

class FilterRadioButtonViewHolder(
    private val binding: ViewHolderSearchFilterRadioButtonBinding,
    private val onFilterValueClickedListener: OnFilterValueClickedListener,
) : FilterViewHolderType<ViewHolderSearchFilterRadioButtonBinding, FilterItem>(binding) {

    override fun bind(data: FilterItem): ViewHolderSearchFilterRadioButtonBinding {
        binding.filterText.text = data.name
        // Installed before isChecked is set below, so the programmatic update reaches this item's
        // listener rather than a recycled one, and the guard then suppresses it because the state
        // matches data.isSelected.
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (data.isSelected != isChecked) {
                onFilterValueClickedListener.onClick(data.parentKey, data.key, isChecked)
            }
        }
        binding.root.setOnClickListener {
            // RadioButton.toggle only checks an unchecked button, so tapping a row that is already
            // selected changes nothing and fires no callback.
            binding.radioButton.toggle()
        }
        binding.radioButton.isChecked = data.isSelected

        return binding
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onFilterValueClickedListener: OnFilterValueClickedListener,
        ): FilterRadioButtonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderSearchFilterRadioButtonBinding.inflate(
                inflater,
                parent,
                false
            )

            return FilterRadioButtonViewHolder(binding, onFilterValueClickedListener)
        }
    }
}
