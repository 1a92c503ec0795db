/*
 * Binds one filter value to a row with a label and a switch, and reports changes through
 * OnFilterValueClickedListener. A tap anywhere on the row toggles the switch, and the switch's
 * checked-change listener forwards the new state only when it differs from the item's isSelected.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderSearchFilterSwitchButtonBinding

class FilterSwitchBoxHolder(
    private val binding: ViewHolderSearchFilterSwitchButtonBinding,
    private val onFilterValueClickedListener: OnFilterValueClickedListener
) : FilterViewHolderType<ViewHolderSearchFilterSwitchButtonBinding, FilterItem>(binding) {

    override fun bind(data: FilterItem) = binding.run {
        filterText.text = data.name

        switchButton.setOnCheckedChangeListener { _, value ->
            if (data.isSelected != value) {
                onFilterValueClickedListener.onClick(data.parentKey, data.key, value)
            }
        }
        root.setOnClickListener {
            switchButton.toggle()
        }
        // This runs after the listener is attached, so it can fire the listener. The isSelected
        // check stops that from being reported as a user change.
        switchButton.isChecked = data.isSelected
        this
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onFilterValueClickedListener: OnFilterValueClickedListener
        ): FilterSwitchBoxHolder {
            return FilterSwitchBoxHolder(
                ViewHolderSearchFilterSwitchButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onFilterValueClickedListener
            )
        }
    }
}
