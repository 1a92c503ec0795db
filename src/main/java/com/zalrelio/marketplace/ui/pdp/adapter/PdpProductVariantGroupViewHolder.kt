/*
 * Shows a group of product variants, such as colors, as a title plus a list of variant thumbnails.
 * Binding passes the section to the data-bound layout and fills the title. It also gives the
 * layout a fresh VariantImagesAdapter, which sends variant taps to the shared
 * ProductDetailsViewModel.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpVariantGroupBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel
import com.zalrelio.marketplace.util.setTextFromHTML

class PdpProductVariantGroupViewHolder(
    private val binding: ViewHolderPdpVariantGroupBinding,
    private val viewModel: ProductDetailsViewModel
) : PdpViewHolder<ViewHolderPdpVariantGroupBinding, PdpSection.ProductVariantGroup>(binding) {

    companion object {
        fun from(parent: ViewGroup, viewModel: ProductDetailsViewModel): PdpProductVariantGroupViewHolder {
            return PdpProductVariantGroupViewHolder(
                ViewHolderPdpVariantGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    }

    override fun bind(section: PdpSection.ProductVariantGroup) {
        // Hands the whole section to the data-binding layout, which reads its fields through its
        // own expressions.
        binding.variantGroup = section
        // The title is formatted from a string resource with the group title and the selected
        // variant, then rendered as HTML markup rather than plain text.
        binding.groupTitle.setTextFromHTML(
            binding.root.resources.getString(
                R.string.mp_pdp_variant_group_title, section.title, section.selectedVariant
            )
        )

        // A new adapter is built on every bind, so the list always mirrors this section's variants
        // and never a recycled holder's old ones.
        binding.adapter = VariantImagesAdapter(section.variants, viewModel)
    }
}
