/*
 * Feeds product-page sections to a RecyclerView, choosing a view holder per section type. Each
 * section's Types enum ordinal serves as the view type: getItemViewType emits it and
 * onCreateViewHolder maps it back to a holder factory, so both must cover the same types. The
 * constructor dependencies go only to the holders that use them. The diff callback treats sections
 * of the same type as the same row, and recycling cancels the buy-box countdown.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.ui.pdp.adapter.extended.PdpCustomerRatingsViewHolder
import com.zalrelio.marketplace.ui.pdp.adapter.extended.PdpDescriptionViewHolder
import com.zalrelio.marketplace.ui.pdp.adapter.extended.PdpKlarnaViewHolder
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel

class PdpAdapter(
    private val viewModel: ProductDetailsViewModel,
    private val pdpInteraction: PdpInteraction,
    private val recommendationListener: RecommendationListener,
    private val onAgeCheckTextClicked: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<PdpSection, PdpViewHolder<out ViewBinding, in PdpSection>>(PdpSectionDiffCallback) {

    /**
     * With an empty list the base adapter's default type is used; otherwise the section type's
     * ordinal becomes the view type, e.g. a BUYBOX section yields Types.BUYBOX.ordinal.
     */
    override fun getItemViewType(position: Int): Int =
        if (currentList.isEmpty()) {
            super.getItemViewType(position)
        } else {
            getItem(position).type.ordinal
        }

    /**
     * The holder's type parameter is contravariant in PdpSection, so any section can be passed
     * here; each holder receives only its own section type because view types come from the
     * section type.
     */
    override fun onBindViewHolder(holder: PdpViewHolder<out ViewBinding, in PdpSection>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Only the buy-box holder needs cleanup, to stop its running countdown timer.
     */
    override fun onViewRecycled(holder: PdpViewHolder<out ViewBinding, in PdpSection>) {
        (holder as? PdpBuyBoxViewHolder)?.onRecycled()
    }

    /**
     * Any view type not listed below throws, so a new Types value needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpViewHolder<ViewBinding, PdpSection> {
        val viewHolder = when (viewType) {
            PdpSection.Types.HEADER.ordinal -> PdpHeaderViewHolder.from(parent)
            PdpSection.Types.PACKAGING.ordinal -> PdpPackagingInfoViewHolder.from(parent, pdpInteraction)
            PdpSection.Types.KLARNA_INFORMATION.ordinal -> PdpKlarnaViewHolder.from(parent)
            PdpSection.Types.OFFERS.ordinal -> PdpOfferViewHolder.from(parent, pdpInteraction)
            PdpSection.Types.DESCRIPTION.ordinal -> PdpDescriptionViewHolder.from(parent, pdpInteraction)
            PdpSection.Types.BUYBOX.ordinal -> PdpBuyBoxViewHolder.from(
                parent,
                pdpInteraction,
                onAgeCheckTextClicked,
                viewModel,
                lifecycleOwner
            )
            PdpSection.Types.UNAVAILABLE_PRODUCT.ordinal -> PdpProductUnavailableViewHolder.from(parent)
            PdpSection.Types.VARIANTS.ordinal -> PdpProductVariantGroupViewHolder.from(parent, viewModel)
            PdpSection.Types.ENERGY_LABELS.ordinal -> PdpProductEnergyLabelsViewHolder.from(parent)
            PdpSection.Types.CUSTOMER_RATINGS.ordinal -> PdpCustomerRatingsViewHolder.from(parent)
            PdpSection.Types.RECOMMENDATIONS.ordinal ->
                PdpRecommendationsViewHolder.from(parent, recommendationListener)
            else -> throw IllegalArgumentException("Unrecognised view type")
        }

        // The branches return holders with different generic arguments; the cast unifies them to
        // the declared return type.
        @Suppress("UNCHECKED_CAST")
        return viewHolder as PdpViewHolder<ViewBinding, PdpSection>
    }

    /**
     * Identity is the section type alone, so two sections of the same type in one list are treated
     * as the same row.
     */
    private object PdpSectionDiffCallback : DiffUtil.ItemCallback<PdpSection>() {
        override fun areItemsTheSame(oldItem: PdpSection, newItem: PdpSection): Boolean =
            oldItem.type.ordinal == newItem.type.ordinal

        /**
         * Contents are compared with equals, so a changed section of the same type is rebound in
         * place rather than reinserted.
         */
        override fun areContentsTheSame(oldItem: PdpSection, newItem: PdpSection): Boolean =
            oldItem == newItem
    }
}
