/*
 * Adapter for a product image list that takes an optional list of URLs. Each holder loads its URL
 * with Glide and, when a listener was given, sets a tap that calls onImageClick. A missing or
 * blank URL shows the default product image instead.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductImageBinding

class ProductImagesAdapter(
    private val imageUrls: List<String>?,
    private val onImageClickListener: OnImageClickListener?,
) :
    RecyclerView.Adapter<ProductImagesAdapter.ProductImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val binding: ViewHolderProductImageBinding =
            ViewHolderProductImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ProductImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into null rather than throwing. A null URL list
        // also gives null here.
        val payload = imageUrls?.getOrNull(position)
        holder.bind(payload)
    }

    override fun getItemCount(): Int {
        // A null URL list counts as zero items.
        return imageUrls?.size ?: 0
    }

    inner class ProductImageViewHolder(
        private val binding: ViewHolderProductImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUrl: String?) {
            // A null or blank URL skips loading and the click listener, so a recycled view keeps
            // its earlier listener; it shows the default product image.
            if (!imageUrl.isNullOrBlank()) {
                // The default image stands in both when the model resolves to null and when the
                // load fails.
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .fitCenter()
                    .fallback(R.drawable.pdp_default_image)
                    .error(R.drawable.pdp_default_image)
                    .into(binding.productImageView)
                onImageClickListener?.let { listener ->
                    binding.productImageView.setOnClickListener {
                        listener.onImageClick()
                    }
                }
            } else {
                // Clearing cancels any load still pending for this view, so a late result cannot
                // replace the default image set next.
                Glide.with(binding.root.context).clear(binding.productImageView)
                binding.productImageView.setImageResource(R.drawable.pdp_default_image)
            }
        }
    }
}
