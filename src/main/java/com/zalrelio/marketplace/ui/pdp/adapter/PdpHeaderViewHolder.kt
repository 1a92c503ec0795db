/*
 * Binds the product page header: a swipeable image gallery with a page counter, an optional brand
 * logo, and a rating row that opens the customer ratings screen. bind stores the section on the
 * binding, rebuilds the pager adapter and page callback, loads the logo and sets the rating click.
 * Navigation goes through a NavController looked up lazily from the root view. The single page
 * callback is kept in a field so each rebind can swap it out.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpHeaderBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.util.safeNavigate

class PdpHeaderViewHolder(
    private val binding: ViewHolderPdpHeaderBinding
) : PdpViewHolder<ViewHolderPdpHeaderBinding, PdpSection.Header>(binding) {

    /**
     * Lazy, so the lookup runs on the first click, when the root view is attached under the
     * navigation host, rather than while the holder is being created.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun bindRecyclerView(imageUrl: List<String>) = binding.run {
        viewpager.adapter = ProductImagesAdapter(imageUrl, object : OnImageClickListener {
            override fun onImageClick() {
                navController.navigate(
                    NavGraphDirections.actionLaunchImageGallery(imageUrl.toTypedArray(), viewpager.currentItem, 0)
                )
            }
        })
        // Removes the callback from the previous bind before adding a new one, so a recycled
        // holder does not stack callbacks that each write counts from an old image list.
        pageChangeCallback?.let { viewpager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages are zero-based, so position 2 in a list of 5 images passes 3 and 5 to the
                // format string.
                imagePosition.text =
                    binding.root.resources.getString(R.string.mp_image_position, position + 1, imageUrl.size)
            }
        }.also { viewpager.registerOnPageChangeCallback(it) }
    }

    private fun setupBrandImage(brandUrl: String?) {
        binding.run {
            if (!brandUrl.isNullOrBlank()) {
                Glide.with(root.context)
                    .load(brandUrl)
                    .dontTransform()
                    .into(brandLogo)
            }
        }
    }

    override fun bind(section: PdpSection.Header) {
        binding.run {
            header = section
            bindRecyclerView(section.imageGallery)
            setupBrandImage(section.brandImageUrl)
            ratingLayout.setOnClickListener {
                // The click does nothing unless both the average and the count are present.
                section.averageRating?.let { ratings ->
                    section.numRatings?.let { totalRating ->
                        safeNavigate(
                            navController,
                            MarketplacePdpFragmentDirections.actionPdpFragmentToPdpCustomerRatingsFragment(
                                section.productId,
                                ratings.toFloat(),
                                totalRating.toInt()
                            ),
                            root.context
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): PdpHeaderViewHolder {
            val binding = ViewHolderPdpHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PdpHeaderViewHolder(binding)
        }
    }
}
