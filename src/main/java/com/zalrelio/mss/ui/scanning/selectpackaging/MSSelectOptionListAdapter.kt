/*
 * Renders option labels as selectable rows and highlights one row at a time. setUpAdapter must run
 * before rows are created, because onCreateViewHolder builds each row from the stored context.
 */
package com.zalrelio.mss.ui.scanning.selectpackaging

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zalrelio.mss.ui.scanning.views.MSSelectOptionItem
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.renderer.RendererAdapter

class MSSelectOptionListAdapter : RendererAdapter<View>() {
    /**
     * Index of the highlighted row; it starts at the first row.
     */
    var selectedPosition: Int = 0

    private var context: Context? = null
    private var options: List<String>? = null

    fun setUpAdapter(
        context: Context,
        options: List<String>?,
    ) {
        this.context = context
        this.options = options
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewWrapper<View>,
        position: Int,
    ) {
        options?.get(position)?.also { optionText ->
            (holder.view as MSSelectOptionItem).apply {
                bind(optionText)
                isSelected = position == selectedPosition
                // A click stores the new index and rebinds every row, so the previously
                // highlighted row loses its highlight.
                setOnClickListener {
                    selectedPosition = position
                    notifyDataSetChanged() // Update the UI
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewWrapper<View> {
        val itemView = context?.let { MSSelectOptionItem(it) }
        return ViewWrapper(itemView!!)
    }

    /**
     * A null options list yields zero rows.
     */
    override fun getItemCount(): Int = options?.size ?: 0
}
