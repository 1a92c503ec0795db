/*
 * Binds a PdpSection.Price into the price layout: energy labels, the stock warning, delivery text,
 * the item condition, and the wishlist button. The number of energy labels picks the display: one
 * label fills a single badge, and several fill a two-column grid. setEnergyLayoutVisibility shows
 * one of these two views and hides the other. Clicks on energy info and on the condition message
 * navigate through the NavController found from the clicked view. from() inflates the binding, and
 * bind() is then called with each section.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpPriceBinding
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.model.toConditionInfoPair
import com.zalrelio.marketplace.ui.energy.handleProductDataSheet
import com.zalrelio.marketplace.ui.energy.setupLegacyEnergyLabel
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel
import com.zalrelio.marketplace.util.handleData
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

class PdpPriceViewHolder(
    private val binding: ViewHolderPdpPriceBinding,
    private val viewModel: ProductDetailsViewModel,
    private val onAddToWishlistListener: OnAddToWishlistListener,
    private val viewLifecycleOwner: LifecycleOwner,
    private val context: Context
) : PdpViewHolder<ViewHolderPdpPriceBinding, PdpSection.Price>(binding) {

    /**
     * With an empty label list nothing here runs, so the badge and grid keep the visibility they
     * already had.
     */
    private fun setEnergyLayout(section: PdpSection.Price) {
        val energyLabels = section.energyLabels
        if (energyLabels.isNotEmpty()) {
            // Example: one label shows the badge and hides the grid; three labels hide the badge
            // and show the grid in two rows of COLUMN_COUNT columns.
            setEnergyLayoutVisibility(energyLabels.size > 1)
            if (energyLabels.size > 1) {
                binding.recyclerViewEnergy.run {
                    layoutManager = GridLayoutManager(context, COLUMN_COUNT)
                    adapter = PdpMultipleEnergyBadgeAdapter(
                        energyLabels,
                        section.productDataSheet
                    )
                }
            } else {
                // Only the single-label branch sets the badge and its product data sheet link; the
                // grid adapter receives the data sheet itself.
                setEnergyRating(energyLabel = energyLabels.first())

                binding.energyBadgeLayout.tvProductDataSheet.handleProductDataSheet(
                    productDataSheet = section.productDataSheet,
                    clickedView = binding.root
                )
            }
        }
    }

    private fun setEnergyLayoutVisibility(isMultipleEnergy: Boolean) {
        binding.energyBadgeLayout.viewEnergyBadge.visibility = if (!isMultipleEnergy) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.recyclerViewEnergy.run {
            visibility = if (!isMultipleEnergy) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * The badge hides the product name. A null labelUrl is passed on as an empty string.
     */
    private fun setEnergyRating(energyLabel: EnergyLabel) {
        binding.energyBadgeLayout.tvProductName.isGone = true
        binding.energyBadgeLayout.tvEnergyOldRange.setupLegacyEnergyLabel(
            legacyRangeText = energyLabel.getLegacyRangeText(binding.energyBadgeLayout.root.context),
            labelUrl = energyLabel.labelUrl ?: "",
            clickedView = binding.energyBadgeLayout.root,
            isOldLabel = energyLabel.isLegacy
        )
        // The value the rating view gives to onInfoClick is passed unchanged as the argument of
        // the energy ratings destination.
        binding.energyBadgeLayout.energyRatingCompoundView.setLabel(
            energyLabel,
            onInfoClick = {
                Navigation.findNavController(binding.root).navigate(
                    MarketplacePdpFragmentDirections
                        .actionMarketplacePdpFragmentToMarketplacePdpEnergyRatingsFragment(
                            it
                        )
                )
            }
        )
    }

    companion object {
        private const val CONDITION_SEPARATOR = "|"
        private const val COLUMN_COUNT = 2
        fun from(
            parent: ViewGroup,
            viewModel: ProductDetailsViewModel,
            onAddToWishlistListener: OnAddToWishlistListener,
            lifecycleOwner: LifecycleOwner
        ): PdpPriceViewHolder {
            // attachToRoot is false, so the RecyclerView can attach the view itself. The parent's
            // context is kept for the layout manager and condition lookup.
            val binding = ViewHolderPdpPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpPriceViewHolder(
                binding = binding,
                viewModel = viewModel,
                onAddToWishlistListener = onAddToWishlistListener,
                viewLifecycleOwner = lifecycleOwner,
                context = parent.context
            )
        }
    }

    override fun bind(section: PdpSection.Price) {
        // Energy layout is set first, then the data-binding fields and texts.
        setEnergyLayout(section)

        // Assigning the section lets the layout's binding expressions read its fields.
        binding.priceSection = section
        binding.amountWarningMessage.setTextFromHTML(
            binding.root.resources.getString(
                R.string.mp_amount_warning,
                section.amountAvailable
            )
        )
        // Free shipping replaces the formatted shippingPrice text entirely.
        binding.deliveryCost.setTextFromHTML(
            if (section.showFreeShipping) {
                binding.root.resources.getString(R.string.mp_free_delivery)
            } else {
                binding.root.resources.getString(
                    R.string.mp_shipping_price_info,
                    section.shippingPrice
                )
            }
        )

        val conditionInfoPair = section.condition.toConditionInfoPair(context)
        // When toConditionInfoPair returns null, the condition text and both click listeners are
        // left as they were.
        if (conditionInfoPair != null) {
            binding.oldProductMessage.setTextFromHTML(
                binding.root.resources.getString(
                    R.string.mp_article_condition,
                    binding.root.resources.getString(
                        R.string.mp_second_hand_info,
                        conditionInfoPair.first
                    )
                )
            )
            // both click events (on icon and message), show a dialog with DP note if exists or with condition note.
            binding.oldProductMessage.setOnClickListener {
                showInfoDialog(binding.root, section.note ?: conditionInfoPair.second)
            }
            binding.oldProductIcon.setOnClickListener {
                showInfoDialog(binding.root, section.note ?: conditionInfoPair.second)
            }
        }

        // actions
        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner to observe LiveData used in binding expressions,
        // such as values from viewModel.
        binding.lifecycleOwner = viewLifecycleOwner

        // The wishlist button receives the article id and checked state, and reports taps to
        // onAddToWishlistListener.
        binding.wishlistButton.handleData(
            articleId = section.id,
            checked = section.isWishlistButtonChecked,
            listener = onAddToWishlistListener
        )
    }

    /**
     * The dialog text is passed as the navigation argument, so it must be a non-null String by the
     * time it gets here.
     */
    private fun showInfoDialog(clickedView: View, condition: String) {
        Navigation.findNavController(clickedView).navigate(
            MarketplacePdpFragmentDirections
                .actionMarketplacePdpFragmentToMarketplaceInfoDialog(condition)
        )
    }
}
