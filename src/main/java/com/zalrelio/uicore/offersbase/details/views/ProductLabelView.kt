/*
 * A constraint layout that shows a special-offer badge and an alcoholic badge layout for a
 * product, styled by loyalty, bonus buy and card use. bind(product, isCard) stores the card and
 * bonus-buy flags, then bind(product) inflates the binding once, fills the injected mapper, picks
 * the badge colours and calls resizeView, which sizes badges and text from those flags. Calling
 * bind(product) on its own reuses the flags from the last two-argument call, or false if there was
 * none.
 */
package com.zalrelio.uicore.offersbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.ProductLabelViewDetailsBinding
import com.zalrelio.uicore.offersbase.details.views.base.BindableView
import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.uicore.util.dpToPx
import com.zalrelio.ui.util.initBackgroundColor
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.util.initTextSize
import com.zalrelio.ui.util.overrideStrokeWidth
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class ProductLabelView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    private var binding: ProductLabelViewDetailsBinding? = null

	/**
	 * isBonusBuy and isCard are set only by the two-argument bind; isLoyaltyOffer is worked out
	 * again on each bind that has a product.
	 */
	private var isBonusBuy: Boolean = false
	private var isLoyaltyOffer: Boolean = false
	private var isCard: Boolean = false

    @Bean
    lateinit var productLabelViewMapper: ProductLabelViewMapper

	/**
	 * On cards the badge starts at 34dp for bonus buys and 20dp otherwise, and grows after layout
	 * when text wraps: a bonus buy whose title and subtitle both wrap ends at 34 + 12 + 10 = 56dp.
	 * Views that are not on cards keep the badge height, only enlarge the alcoholic texts, and use
	 * a 2dp divider and stroke instead of 1dp.
	 */
	private fun resizeView(binding: ProductLabelViewDetailsBinding?, card: Boolean) {
		var heightInPixels = 0
        binding?.run {
			if (card) {
				if (isBonusBuy) {
					heightInPixels = SystemUtil.getPixelsFromDp(context, 34f)
					specialOfferBadge.setHeight(heightInPixels)
					tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
					tvSpecialOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.xsmall_normal_fixed))
				} else {
					heightInPixels = SystemUtil.getPixelsFromDp(context, 20f)
					specialOfferBadge.setHeight(heightInPixels)
					tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
				}

				// post() is needed here to measure the elements once they are drawn in the canvas
				tvSpecialOfferTitle.post {
					if (tvSpecialOfferTitle.lineCount > 1) {
						heightInPixels += SystemUtil.getPixelsFromDp(context, 12f)
						specialOfferBadge.setHeight(heightInPixels)
					}
				}
				// Both posted blocks add to the same captured heightInPixels, so each one sets the
				// badge to the running total.
				tvSpecialOfferSubtitle.post {
					if (tvSpecialOfferSubtitle.lineCount > 1) {
						heightInPixels += SystemUtil.getPixelsFromDp(context, 10f)
						specialOfferBadge.setHeight(heightInPixels)
					}
				}

				alcoholicBadgeLayout.run {
					dividerAlcoholicOfferTitle.setHeight(1.dpToPx())

					rootLayout.background.overrideStrokeWidth(1.dpToPx())
				}
			} else {
				alcoholicBadgeLayout.run {
					tvAlcoholicOfferTitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))
					tvAlcoholicOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))
					dividerAlcoholicOfferTitle.setHeight(2.dpToPx())

					rootLayout.background.overrideStrokeWidth(2.dpToPx())
				}
			}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    /**
     * The flags must be stored before delegating, because bind(product) ends in resizeView, which
     * reads them.
     */
    fun bind(product: Product?, isCard: Boolean) {
        this.isCard = isCard
         isBonusBuy = product?.qualifiedForBonusBuy == true
        bind(product)
    }

    override fun bind(product: Product?) {
        if (binding == null) {
            binding = ProductLabelViewDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        }
		productLabelViewMapper.setData(product)
        binding?.run {
            valueMapper = productLabelViewMapper

            // A null product skips visibility, colours and resizing, leaving the view as it was
            // last bound.
            product?.let {
                visible()

				// Loyalty needs bonusbuy true and a non-empty loyalty price; for example, bonusbuy
				// true with a null price gets the red colours.
				isLoyaltyOffer = it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrEmpty()

                if (isLoyaltyOffer) {
					specialOfferBadge.initBackgroundColor(R.color.blue_light)
					tvSpecialOfferTitle.initColor(R.color.blue_darker)
					tvSpecialOfferSubtitle.initColor(R.color.blue_darker)
                } else {
					specialOfferBadge.initBackgroundColor(R.color.error_light)
					tvSpecialOfferTitle.initColor(R.color.kis_red)
					tvSpecialOfferSubtitle.initColor(R.color.kis_red)
                }

                resizeView(binding, isCard)
            }
        }
    }
}
