/*
 * Shows each image URL of a fixed list in its own RecyclerView item and loads it with Glide into
 * that item's image view. The adapter holds one optional scale listener. Every bound holder
 * forwards its image view's scale changes through that field, so a single listener set on the
 * adapter serves all items.
 */
package com.zalrelio.marketplace.ui.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderImageGalleryBinding

internal class ImageGalleryAdapter(
    private val imageUrls: List<String>,
) : RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder>() {

    /**
     * Null until setOnScaleChangeListener is called, and while it is null, scale changes from the
     * images are dropped.
     */
    private var scaleChangeListener: OnScaleChangeListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the list directly, and getItemCount reports the list's size, so the
        // position stays in range.
        holder.bind(imageUrls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewHolderImageGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = imageUrls.count()

    fun setOnScaleChangeListener(listener: OnScaleChangeListener) {
        scaleChangeListener = listener
    }

    fun interface OnScaleChangeListener {
        fun onScaleChange(scale: Float)
    }

    /**
     * Inner, so that bind can reach the adapter's scaleChangeListener field.
     */
    inner class ViewHolder(private val binding: ViewHolderImageGalleryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUrl: String) {
            Glide.with(binding.root)
                .load(imageUrl)
                .into(binding.image)

            // The adapter's listener is read on each scale change, so one set later still receives events.
            binding.image.setOnScaleChangeListener { scale -> scaleChangeListener?.onScaleChange(scale) }
        }
    }
}
