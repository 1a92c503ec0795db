/*
 * Shows product recommendation cards in a RecyclerView. `update` computes one shared height for
 * the whole list and writes it into every item. It then hands the list to an AsyncListDiffer,
 * which diffs it against the previous list and publishes the result as `currentList`. Both
 * `getItemCount` and `onBindViewHolder` read that published list. Each card binds its image, fixed
 * title lines, a tap that opens the product page, and its energy-label and data-sheet views.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderProductRecommendationsBinding
import com.zalrelio.marketplace.model.ProductRecommendationItem
import com.zalrelio.marketplace.model.calculateMaxHeight
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.energy.handleProductDataSheet
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.energy.setupLegacyEnergyLabel
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.util.setHeight

class PdpProductRecommendationsAdapter(
    private val onNavigateToPdpListener: OnNavigateToPdpListener
) : RecyclerView.Adapter<PdpProductRecommendationsAdapter.SimilarRecommendationsViewHolder>() {

    /**
     * Owns the displayed list; because it receives this adapter, the differ sends the item change
     * notifications itself.
     */
    private val differ = AsyncListDiffer(this, DifferCallback)

    /**
     * Items are changed in place before submission, so `maxHeight` is already set on every item by
     * the time `bind` reads it.
     */
    fun update(items: List<ProductRecommendationItem>) {
        val recommendationSize = items.calculateMaxHeight()

        // all cards share the height of the tallest recommendation
        items.forEach {
            // The stored value has already gone through `dpToPx`, so `bind` passes `maxHeight` to
            // `setHeight` unchanged.
            it.maxHeight = recommendationSize.height.dpToPx()
        }

        // The diff runs asynchronously. Until it completes, the item count and binding still use
        // the previous list.
        differ.submitList(items)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: SimilarRecommendationsViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarRecommendationsViewHolder {
        val itemBinding = ViewHolderProductRecommendationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the adapter's single navigation listener.
        return SimilarRecommendationsViewHolder(itemBinding, onNavigateToPdpListener)
    }

    class SimilarRecommendationsViewHolder(
        private val binding: ViewHolderProductRecommendationsBinding,
        private val onNavigateToPdpListener: OnNavigateToPdpListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductRecommendationItem) {
            binding.recommendation = item

            val imageUrl = item.productImageOrAdultBanner
            // Loading into the view replaces any earlier Glide request on this recycled view, so a
            // previous item's image cannot arrive late here.
            Glide.with(binding.productImage).load(imageUrl).into(binding.productImage)

            // Each bind replaces the listener, so a recycled card navigates with the current
            // item's `productId`.
            binding.cardView.setOnClickListener {
                onNavigateToPdpListener.onNavigation(item.productId)
            }

            binding.cardView.setHeight(item.maxHeight)
            // Equal min and max make every title take exactly `titleMaxLine` lines, which keeps
            // content aligned within the shared card height.
            binding.productTitle.minLines = item.titleMaxLine
            binding.productTitle.maxLines = item.titleMaxLine


            binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
                energyLabels = item.energyLabels,
                null,
                rootView = binding.root,
                setUrl = true
            )

            // `setOneLine` is true only when the legacy label text is non-empty.
            binding.legacyEnergyLabelText.setupLegacyEnergyLabel(
                legacyEnergyLabel = item.legacyEnergyLabel,
                legacyEnergyLabelUrl = item.legacyEnergyLabelUrl,
                rootView = binding.root,
                setOneLine = item.legacyEnergyLabel.isNotEmpty()
            )

            binding.productDataSheetUrl.handleProductDataSheet(
                productDataSheet = item.productDataSheet,
                rootView = binding.root
            )
        }
    }

    private object DifferCallback : DiffUtil.ItemCallback<ProductRecommendationItem>() {
        override fun areItemsTheSame(
            oldItem: ProductRecommendationItem,
            newItem: ProductRecommendationItem
        ): Boolean {
            // Identity is the `productId`, so a changed item with the same id is rebound in place
            // rather than removed and re-inserted.
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(
            oldItem: ProductRecommendationItem,
            newItem: ProductRecommendationItem
        ): Boolean {
            // Contents are compared with `equals`; any difference triggers a rebind of that
            // position.
            return oldItem == newItem
        }
    }
}
