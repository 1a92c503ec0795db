/*
 * Lists variant thumbnails for a variant group. Each holder shows an image, a title color based on
 * availability and a tap that switches the ProductDetailsViewModel to that variant's product. An
 * adult placeholder replaces the image where the variant calls for a warning.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpVariantItemBinding
import com.zalrelio.marketplace.model.PdpProductVariant
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel

class VariantImagesAdapter(
    private val variants: List<PdpProductVariant>,
    private val viewModel: ProductDetailsViewModel
) : RecyclerView.Adapter<VariantImagesAdapter.VariantImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantImageViewHolder {
        val binding =
            ViewHolderPdpVariantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariantImageViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: VariantImageViewHolder, position: Int) {
        // Indexed directly, so the position must be within the list given to the constructor.
        holder.bind(variants[position])
    }

    override fun getItemCount() = variants.size

    class VariantImageViewHolder(
        private val binding: ViewHolderPdpVariantItemBinding,
        private val viewModel: ProductDetailsViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(variant: PdpProductVariant) {
            // Passes the variant to the data-binding layout, which reads its fields itself.
            binding.variant = variant

            // With no image URL the earlier image is cleared, so a recycled holder does not keep
            // it, even for an adult variant.
            variant.imageUrl?.let { imageUrl ->
                Glide.with(binding.root.context)
                    .load(if (variant.showAdultImageWarning) R.drawable.adult_product_thumbnail else imageUrl)
                    .into(binding.variantImage)
            } ?: Glide.with(binding.root.context).clear(binding.variantImage)

            // Only an unselected variant gets a tap, which asks the view model to load its
            // productId with null as the second argument.
            if (!variant.isSelected) {
                binding.variantContainer.setOnClickListener {
                    viewModel.setProduct(variant.productId, null)
                }
            } else {
                // Removing the listener alone does not make the view unclickable, so clickable is
                // turned off as well. A later setOnClickListener on a recycled holder turns it
                // back on.
                binding.variantContainer.setOnClickListener(null)
                binding.variantContainer.isClickable = false
            }

            // Available variants get the dark grey title and unavailable ones the lighter grey.
            // The resource id is resolved to a color through the context.
            val color = if (variant.isAvailable) R.color.kis_secondary_dark_grey else R.color.kis_secondary_grey
            binding.variantTitle.setTextColor(
                ContextCompat.getColor(binding.root.context, color)
            )
        }
    }
}
