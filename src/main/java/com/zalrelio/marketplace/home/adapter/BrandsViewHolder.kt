/*
 * Shows a home brands section as a grid RecyclerView inside a row of the outer home list. from
 * inflates the binding and attaches a spacing decoration once per holder. bind runs on every
 * rebind: it installs a fresh adapter, restores the saved scroll position and reports visible
 * brands to the BrandListener. Each reported brand is paired with its index.
 */
package com.zalrelio.marketplace.home.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.brand.ui.BrandAdapter
import com.zalrelio.marketplace.databinding.ViewHolderSectionBrandsBinding
import com.zalrelio.marketplace.home.ui.BrandListener
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener

class BrandsViewHolder private constructor(
    private val binding: ViewHolderSectionBrandsBinding,
    private val brandListener: BrandListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val WIDTH_PERCENTAGE = 80

        fun from(parent: ViewGroup, brandListener: BrandListener): BrandsViewHolder {
            val binding = ViewHolderSectionBrandsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.brands.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets the same right margin, but only even adapter positions get a
                    // bottom margin. For positions 0, 1, 2 and 3, items 0 and 2 get the margin and
                    // items 1 and 3 get 0. A view without an adapter position yields -1, and -1 %
                    // 2 is -1, so it gets no bottom margin.
                    val margin = parent.resources.getDimension(R.dimen.space_xs).toInt()
                    val position = parent.getChildAdapterPosition(view)
                    outRect.right = margin
                    outRect.bottom = if (position % 2 != 0) 0 else margin
                }
            })
            return BrandsViewHolder(binding, brandListener)
        }
    }

    fun bind(
        section: HomeSection.Brands,
        position: Int
    ) {
        binding.brands.isVisible = true
        // A new adapter is created on each bind, so a recycled holder never keeps items from the
        // section it showed before.
        val adapter = BrandAdapter(brandListener.onItemClick)
        adapter.submitList(section.items)
        binding.brands.adapter = adapter
        (binding.brands.layoutManager as GridLayoutManager).scrollToPosition(position)
        // Brand visibility is reported at the threshold WIDTH_PERCENTAGE. Reported positions that
        // fall outside section.items are dropped by getOrNull, so the listener only receives pairs
        // whose item exists. For example, with 3 items, positions [1, 5] become [(items[1], 1)].
        binding.brands.addOnVisibleItemsChangedListener(WIDTH_PERCENTAGE) { positions ->
            brandListener.onItemsShown(positions.mapNotNull { position ->
                val item = section.items.getOrNull(position)
                if (item != null) {
                    Pair(item, position)
                } else {
                    null
                }
            })
        }
    }
}
