/*
 * Lists languages as radio buttons with a single choice. Each row follows its isSelected flag
 * until the user taps a row. After that, only the tapped position is checked and its language code
 * is passed to the callback.
 */
package com.zalrelio.zalrelio.languageselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.LanguageSelectionListItemBinding
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

/**
 * Adapter for the language selection screen
 */
class LanguageSelectionAdapter(
    private var onItemClicked: (String) -> Unit
) : BaseRecyclerAdapter<LanguageSelectionItem>() {
    /**
     * Stays -1 until the first tap. While it is -1, each row's checked state comes from its
     * isSelected flag.
     */
    private var lastSelectedLanguagePos = -1

    inner class LanguageSelectionViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<LanguageSelectionItem>(
        LanguageSelectionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        override fun bind(block: (ViewBinding) -> Unit) =
            block(binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LanguageSelectionItem> {
        return when (viewType) {
            R.layout.language_selection_list_item -> LanguageSelectionViewHolder(parent)
            else -> throw IllegalStateException("view Type needs to be declared")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LanguageSelectionItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            (holder.binding as LanguageSelectionListItemBinding).apply {
                languageSelectionItem = item
                executePendingBindings()

                radioButton.apply {
                    // The listener is cleared first so that setting isChecked on a recycled row
                    // does not fire the old listener.
                    setOnCheckedChangeListener(null)
                    // For example, after a tap at position 2, only row 2 is checked, whatever its
                    // isSelected value is.
                    isChecked =
                        item.isSelected && lastSelectedLanguagePos == -1 || position == lastSelectedLanguagePos
                    setOnCheckedChangeListener { _, _ ->
                        lastSelectedLanguagePos = holder.adapterPosition
                        // A full rebind unchecks the row that was checked before.
                        notifyDataSetChanged()
                        onItemClicked(item.languageCode)
                    }
                }
            }
        }
    }
}
