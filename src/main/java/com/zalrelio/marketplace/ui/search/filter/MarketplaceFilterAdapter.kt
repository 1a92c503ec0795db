/*
 * Lists filter groups, where each row is either a boolean switch or a row that opens a group and
 * shows its chosen labels. Groups arrive through differ, while current selections arrive through
 * updateSelectedFilters, which redraws every row. Switch changes go straight to the view model as
 * applyFilter or removeFilter. Taps on other rows report the adapter position through listener.
 */
package com.zalrelio.marketplace.ui.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderSearchFilterBinding
import com.zalrelio.marketplace.network.dto.FilterGroup
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterSelection
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterType
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchViewModel
import com.zalrelio.marketplace.util.firstCap
import java.util.concurrent.CopyOnWriteArrayList

class MarketplaceFilterAdapter(
    val viewModel: MarketplaceSearchViewModel,
    private val listener: FilterClickListener
) :
    RecyclerView.Adapter<MarketplaceFilterAdapter.SearchFilterViewHolder>()  {

    /**
     * Callers submit group lists through this differ, and getItemCount and onBindViewHolder read
     * its currentList.
     */
    val differ = AsyncListDiffer(this, DifferCallback)

    override fun getItemCount() = differ.currentList.size

    /**
     * Selections sit outside the differ, so a change to them does not diff rows.
     * updateSelectedFilters therefore refreshes the whole list, because any row may show a
     * selection.
     */
    private var selectedFilters : CopyOnWriteArrayList<FilterSelection> = CopyOnWriteArrayList()

    fun updateSelectedFilters(value : List<FilterSelection>){
        selectedFilters.clear()
        selectedFilters.addAll(value)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {

        val filter = differ.currentList[position]
        holder.run {
            bind(filter, selectedFilters)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterViewHolder {
        val itemBinding =
            ViewHolderSearchFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchFilterViewHolder(itemBinding, viewModel)
    }

    private object DifferCallback : DiffUtil.ItemCallback<FilterGroup>() {
        override fun areItemsTheSame(
            oldItem: FilterGroup, newItem: FilterGroup
        ): Boolean {
            // Two groups count as the same row whenever their hash codes are equal.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: FilterGroup, newItem: FilterGroup
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner so the holder can reach the adapter's listener.
     */
    inner class SearchFilterViewHolder(
        private val binding: ViewHolderSearchFilterBinding,
        private val viewModel: MarketplaceSearchViewModel
    ):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: FilterGroup,
            model: List<FilterSelection>
        ) = with(binding) {

            // A null title sets null text.
            filterText.text = data.title?.firstCap()

            // The group type is a string compared with the enum constant's name.
            if(data.type == FilterType.BOOLEAN.name){
                switchButton.isVisible = true
                rightArrowIcon.isVisible = false
                selectedEntries.isVisible = false

                // For example, a selection with this group's key and labels ["Yes"] turns the
                // switch on when the first entry's label is "Yes".
                var switchOn = false
                // The switch is on when a selection for this group has a first label equal to the
                // group's first entry label.
                if(model.any { it.key == data.key
                    && it.labels.isNotEmpty()
                    && it.labels.firstOrNull() == data.entries?.firstOrNull()?.label }){
                    switchOn = true
                }
                // Drop the listener of a recycled binding before restoring the state
                binding.switchButton.setOnCheckedChangeListener(null)
                // With the listener removed, restoring the state does not call applyFilter or
                // removeFilter.
                switchButton.isChecked = switchOn

                binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    data.entries?.firstOrNull()?.let {
                        if(isChecked){
                            viewModel.applyFilter(data.key, it.value, it.label)
                        }else{
                            viewModel.removeFilter(data.key, it.value)
                        }
                    }
                }

                // Tapping the row toggles the switch, which fires the listener above.
                binding.root.setOnClickListener{
                    binding.switchButton.toggle()
                }

            } else {

                rightArrowIcon.isVisible = true
                switchButton.isVisible = false

                //Adapts label layout for active selections
                selectedEntries.isVisible = false
                // If several non-empty selections share this key, the last one's labels are shown.
                // For example, ["Red"] then ["Blue", "Green"] shows "Blue, Green".
                model.forEach {

                    if (it.labels.isNotEmpty() && it.key == data.key ) {

                        selectedEntries.isVisible = true
                        selectedEntries.text = it.labels.joinToString()
                    }

                }

                binding.root.setOnClickListener {
                    // The current adapter position is read at click time and passed to the listener.
                    val current = adapterPosition
                    // NO_POSITION means the holder is no longer bound to a row, so the tap is
                    // dropped.
                    if (current != RecyclerView.NO_POSITION) listener.onClick(current)
                }
            }

        }

    }

}
