/*
 * Renders one loyalty-store tile: a name, an image taken from a resource id, and a click listener
 * from the adapter. init inflates the layout once, and bind then fills it. With the list config,
 * bind also lets the name ellipsize and resizes the tile to wrap its content.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserLoyaltyStoreTileViewBinding
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaserAdapter
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyStoreTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: OfferCategoryTeaserLoyaltyStoreTileViewBinding? = null

    @Bean
    lateinit var imageLoader: ImageLoader

    fun bind(listener: OnClickListener, dto: OfferCategoryTeaser.OfferCategoryItem, config: Int) {
        // Only the list config changes sizing; other configs keep whatever layout params the tile
        // already has. setMargins takes raw pixel values, so these are 8 px top and 12 px bottom.
        if (config == OfferCategoryTeaserAdapter.OFFER_CATEGORY_LIST_CONFIG) {
            binding?.offerCategoryTeaserName?.let {
                it.ellipsize = TextUtils.TruncateAt.END
            }
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 8, 0, 12)
            }
        }
        setOnClickListener(listener)
        // Runs for every config, so the name always gets an 8 px top margin and no other margins.
        binding?.offerCategoryTeaserName?.let {
            val params = it.layoutParams as MarginLayoutParams
            params.setMargins(0, 8, 0, 0)
            it.layoutParams = params
        }

        binding?.offerCategoryTeaserName?.text = dto.categoryName
        binding?.offerCategoryTeaserImage?.let {
            // Only a LoyaltyPreview is shown, and its imgPath is used as a drawable resource id.
            // Any other preview leaves the image unchanged.
            if (dto.offerImage is OfferCategoryTeaser.ImagePreview.LoyaltyPreview) {
                it.setImageResource((dto.offerImage as OfferCategoryTeaser.ImagePreview.LoyaltyPreview).imgPath)
            }
        }
    }

    @AfterInject
    open fun init() {
        if (binding == null) {
            binding = OfferCategoryTeaserLoyaltyStoreTileViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

}
