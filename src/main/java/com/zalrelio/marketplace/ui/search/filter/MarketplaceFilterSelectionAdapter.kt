/*
 * Lists the entries of one filter group, chosen by key and type, with a checkbox per row for
 * multi-selection and a radio button otherwise. Which rows are checked comes from a single
 * FilterSelection set through updateCheckedPosition, which redraws every row. Checkbox changes
 * call addFilter or removeFilter on the view model, and a radio becoming checked calls
 * applyFilter.
 */
package com.zalrelio.marketplace.ui.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderSearchFilterBinding
import com.zalrelio.marketplace.network.dto.FilterEntry
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterSelection
import com.zalrelio.marketplace.ui.search.filter.uimodel.FilterType
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchViewModel

class MarketplaceFilterSelectionAdapter(
    val viewModel: MarketplaceSearchViewModel,
    val key: String,
    val type : String
) :
    RecyclerView.Adapter<MarketplaceFilterSelectionAdapter.SearchFilterViewHolder>()  {

    /**
     * Every row stays unchecked until updateCheckedPosition supplies a selection.
     */
    private var selectedFilter : FilterSelection? = null

    val differ = AsyncListDiffer(this, DifferCallback)

    override fun getItemCount() = differ.currentList.size

    fun updateCheckedPosition(value : FilterSelection){
        selectedFilter = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {
        val entry = differ.currentList[position]
        holder.run {
            bind(entry)
            setSelectionVisibility(entry, key, type, selectedFilter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterViewHolder {
        val itemBinding =
            ViewHolderSearchFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchFilterViewHolder(itemBinding)
    }

    private object DifferCallback : DiffUtil.ItemCallback<FilterEntry>() {
        override fun areItemsTheSame(
            oldItem: FilterEntry, newItem: FilterEntry
        ): Boolean {
            // Two entries count as the same row whenever their hash codes are equal.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: FilterEntry, newItem: FilterEntry
        ): Boolean {
            // Only the label is compared, so a change to an entry's value alone does not rebind
            // its row.
            return oldItem.label == newItem.label
        }
    }

    inner class SearchFilterViewHolder(
        private val binding: ViewHolderSearchFilterBinding
    ):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the text is set here, and onBindViewHolder then applies the check state through
         * setSelectionVisibility.
         */
        fun bind(data: FilterEntry) = with(binding) {

                    filterText.text = data.label
            }

        fun setSelectionVisibility(data: FilterEntry, key: String, type: String?, selectedFilter: FilterSelection?) = with(binding) {

            //Checkbox for multi selection, radio button otherwise
            if (type == FilterType.MULTI_SELECTION.name) {
                // Clearing the listener first keeps the restored check state from calling the view
                // model.
                checkboxButton.setOnCheckedChangeListener(null)
                checkboxButton.isVisible = true
                val values = selectedFilter?.values
                // Checked only when the selection's values contain this entry's value. For
                // example, values ["a", "b"] check the entry whose value is "b".
                checkboxButton.isChecked = selectedFilter != null && values != null && values.contains(data.value)

                checkboxButton.setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked){
                        // Unlike the radio path, this uses addFilter, and unchecking removes the
                        // value.
                        viewModel.addFilter(key, data.value, data.label)
                    }else {
                        viewModel.removeFilter(key, data.value)
                    }
                }
                root.setOnClickListener{
                    checkboxButton.toggle()
                }

            } else {

                radioButton.setOnCheckedChangeListener(null)
                radioButton.isVisible = true
                val values = selectedFilter?.values
                radioButton.isChecked = selectedFilter != null && values != null && values.contains(data.value)

                // Only becoming checked is forwarded, so a radio that turns unchecked makes no
                // view-model call.
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked){
                        viewModel.applyFilter(key, data.value, data.label)
                    }
                }
                binding.root.setOnClickListener{
                    // Setting true on an already checked radio changes nothing, so the listener
                    // does not fire again.
                    radioButton.isChecked = true
                }
            }
        }
    }

}
