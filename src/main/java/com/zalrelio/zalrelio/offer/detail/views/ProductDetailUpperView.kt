/*
 * Product detail header view. bind(product, callback, lastPageIndex, isXtra) first inflates the
 * layout through bind(dto) and sets the loyalty and campaign logo visibility from the product. It
 * then wires the image pager and its indicator, and finally hides the loyalty logo for Xtra. The
 * binding exists only after bind runs, so calling getViewPager earlier throws on the uninitialized
 * lateinit.
 */
package com.zalrelio.zalrelio.offer.detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.databinding.ProductDetailUpperViewBinding
import com.zalrelio.zalrelio.offer.detail.adapters.DetailImagePagerAdapter
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.uicore.pagerindicator.PagerIndicator
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.MyraRequestBuilder
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Shows the product image slider together with the loyalty and campaign logos.
 * For Xtra products the loyalty logo is hidden.
 */
@EViewGroup
open class ProductDetailUpperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BindableView<Product> {

    private lateinit var binding: ProductDetailUpperViewBinding

    @Bean
    open lateinit var detailImagePagerAdapter: DetailImagePagerAdapter

    @Bean
    open lateinit var imageLoader: ImageLoader

    override fun bind(dto: Product?) {
        // Inflation happens here, not in the constructor, and attaches the layout to this view.
        // Every call inflates the layout again and replaces binding.
        binding = ProductDetailUpperViewBinding.inflate(LayoutInflater.from(context), this, true)
        dto?.let {
            with(binding) {
                loyaltyLogo.visibility =
                    when {
                        // Both conditions must hold. A bonusbuy that is null or false, or a blank
                        // price such as "  ", gives INVISIBLE, which keeps the logo's space in the
                        // layout.
                        it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrBlank() -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
                setupCampaignLogo(it, this)
            }
        }
    }

    open fun bind(
        product: Product,
        callback: ViewPager2.OnPageChangeCallback,
        lastPageIndex: Int,
        isXtra: Boolean
    ) {
        bind(product)
        initViewPager(product, callback, lastPageIndex)

        // Xtra products never show the loyalty logo.
        if (isXtra) {
            // GONE, unlike the INVISIBLE set in bind, also frees the logo's space. It must run
            // after bind(product), or that call would overwrite it.
            binding.loyaltyLogo.visibility = View.GONE
        }
    }

    private fun initViewPager(
        dto: Product,
        callback: ViewPager2.OnPageChangeCallback,
        lastPageIndex: Int
    ) {
        // With null detailImages the pager gets no adapter and no indicator is built.
        // lastPageIndex becomes the indicator's start index, so the pager opens on that page.
        dto.detailImages?.let {
            binding.viewpager.adapter = detailImagePagerAdapter
            detailImagePagerAdapter.init(it)
            PagerIndicator.Builder(binding.viewpager, binding.parentView, 0)
                .setGravity(Gravity.BOTTOM)
                .setOnPageChangeCallback(callback)
                .setStartIndex(lastPageIndex)
                .build()
        }
    }

    private fun setupCampaignLogo(
        dto: Product,
        binding: ProductDetailUpperViewBinding
    ) {
        // Only the first campaign logo URL is loaded. A null or empty list leaves the view
        // INVISIBLE.
        if (!dto.campaignLogos.isNullOrEmpty()) {
            binding.campaignLogo.visibility = View.VISIBLE
            imageLoader.loadImageUrlIntoImageView(
                MyraRequestBuilder.builder().build(dto.campaignLogos?.firstOrNull()),
                binding.campaignLogo
            )
        } else {
            binding.campaignLogo.visibility = View.INVISIBLE
        }
    }

    open fun getViewPager(): ViewPager2 = binding.viewpager
}
