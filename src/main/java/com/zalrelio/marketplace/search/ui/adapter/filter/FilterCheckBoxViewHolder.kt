/*
 * Renders a checkbox row for one filter value and reports changes to the value listener as
 * (parentKey, key, isChecked). A tap anywhere on the row toggles the box, which then fires its
 * change listener. from() inflates the layout for a RecyclerView parent without attaching it.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderSearchCheckboxBinding

class FilterCheckBoxViewHolder(
    private val binding: ViewHolderSearchCheckboxBinding,
    private val onFilterValueClickedListener: OnFilterValueClickedListener,
) : FilterViewHolderType<ViewHolderSearchCheckboxBinding, FilterItem>(binding) {

    override fun bind(data: FilterItem): ViewHolderSearchCheckboxBinding {
        binding.filterText.text = data.name
        // Installed before isChecked is set below, so the programmatic update reaches this item's
        // listener rather than a recycled one, and the guard then drops it because the state
        // equals data.isSelected. Example: with isSelected false, a user tap makes isChecked true,
        // and onClick fires with true.
        binding.checkboxButton.setOnCheckedChangeListener { _, isChecked ->
            if (data.isSelected != isChecked) {
                onFilterValueClickedListener.onClick(data.parentKey, data.key, isChecked)
            }
        }
        binding.root.setOnClickListener {
            binding.checkboxButton.toggle()
        }
        binding.checkboxButton.isChecked = data.isSelected

        return binding
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onFilterValueClickedListener: OnFilterValueClickedListener,
        ): FilterCheckBoxViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderSearchCheckboxBinding.inflate(
                inflater,
                parent,
                false
            )

            return FilterCheckBoxViewHolder(binding, onFilterValueClickedListener)
        }
    }
}
