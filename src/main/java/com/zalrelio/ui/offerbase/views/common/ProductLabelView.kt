/*
 * Shows a product's special-offer badge and its alcohol and energy-drink legal badges, with colors
 * and sizes set by offer kind and by card or non-card display. The constructor takes a label
 * mapper and a feature manager from a Hilt entry point. bind(dto, isCard) records the card and
 * bonus-buy flags and then calls bind(dto). bind(dto) inflates the binding on first use, feeds the
 * product to the mapper, and sets visibility, colors and sizes through resizeView.
 * onDetachedFromWindow unbinds the binding.
 */
package com.zalrelio.ui.offerbase.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.ProductLabelViewDetailsUiBinding
import com.zalrelio.ui.offerbase.valuemappers.common.ProductLabelViewMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.HiltViewInjector
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.ui.util.initBackgroundColor
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.util.initTextSize
import com.zalrelio.ui.util.overrideStrokeWidth
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class ProductLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Product> {

    private var binding: ProductLabelViewDetailsUiBinding? = null

    /**
     * Holds the title and subtitle joined by a space, with null parts treated as empty; for
     * example, title "2 for 1" and a null subtitle give "2 for 1 ". It is reset on every bind,
     * even when the product is null.
     */
    internal var specialTitle: String? = null

    private var productLabelViewMapper: ProductLabelViewMapper? = null

    private var xTraFeaturesManager: XtraFeaturesManager? = null

    /**
     * Recomputed on each bind with a non-null product; it decides between the blue and the red
     * badge colors.
     */
    private var isLoyaltyOffer = false
    /**
     * This flag and isCard change only in the two-argument bind, so a direct one-argument bind
     * reuses the values from the last such call, or false if there was none.
     */
    private var isBonusBuy = false
    private var isCard = false


    /**
     * Both dependencies are resolved at construction, so bind needs no outside setup.
     */
    init {
        val hiltPoint = HiltViewInjector.inject(context, ProductLabelViewEntryPoint::class.java)
        productLabelViewMapper = hiltPoint.getProductLabelViewMapper()
        xTraFeaturesManager = hiltPoint.getXtraFeaturesManager()
    }

    fun bind(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        this.isBonusBuy = dto?.qualifiedForBonusBuy == true
        bind(dto)
    }

    override fun bind(dto: Product?) {
        outlineProvider = ViewOutlineProvider.BOUNDS
        // The binding is inflated and attached to this view only once; later binds reuse it.
        if (binding == null) {
            binding =
                ProductLabelViewDetailsUiBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // The mapper must receive the product before its title and subtitle values are read below.
        productLabelViewMapper?.setData(dto)
        binding?.let { productLabelViewBinding ->
            productLabelViewBinding.valueMapper = productLabelViewMapper
            specialTitle =
                "${productLabelViewMapper?.productLabelTitle?.value ?: ""} ${productLabelViewMapper?.productLabelSubTitle?.value ?: ""}"
            // When the product is null, only specialTitle and the accessibility flags are updated,
            // and visibility, colors and sizes keep their earlier state.
            dto?.let {

                this.visible()
                // The biocide hint needs both a biocide product and card mode.
                productLabelViewBinding.biocideHintLayout.setIsVisible(dto.biocide == true && isCard)

                productLabelViewBinding.alcoholicBadgeLayout.rootLayout.visibility =
                    if (dto.showLegalText == true) View.VISIBLE else View.GONE

                productLabelViewBinding.energyDrinkBadgeLayout.rootLayout.visibility =
                    if (dto.showEnergyDrinkLegalText == true) View.VISIBLE else View.GONE

                // The badge depends only on the title; if the title is null or empty, the badge is
                // hidden whatever the subtitle holds.
                if (productLabelViewMapper?.productLabelTitle?.value?.isNotEmpty() == true) {
                    productLabelViewBinding.specialOfferBadge.visibility = View.VISIBLE
                    productLabelViewBinding.tvSpecialOfferTitle.text =
                        productLabelViewMapper?.productLabelTitle?.value
                    // An empty subtitle clears the previous text.
                    productLabelViewBinding.tvSpecialOfferSubtitle.text =
                        productLabelViewMapper?.productLabelSubTitle?.value.orEmpty()
                } else {
                    productLabelViewBinding.specialOfferBadge.visibility = View.GONE
                }

                // This is true only when bonusbuy is true and loyaltyFormattedPrice is non-null
                // and non-empty; for example, bonusbuy true with "" gives false.
                isLoyaltyOffer =
                    (if (dto.bonusbuy == true) dto.loyaltyFormattedPrice else null)?.isNotEmpty()
                        ?: false
                val isXtraFeatureEnabled: Boolean = xTraFeaturesManager?.isXtraFeatureEnabled() == true

                // Loyalty offers get blue shades, with a different set when the Xtra feature is
                // enabled; every other product gets the red shades.
                if (isLoyaltyOffer) {
                    if (isXtraFeatureEnabled) {
                        productLabelViewBinding.specialOfferBadge.initBackgroundColor(R.color.secondary_blue_50)
                        productLabelViewBinding.tvSpecialOfferTitle.initColor(R.color.xtra_blue_text_color)
                        productLabelViewBinding.tvSpecialOfferSubtitle.initColor(R.color.xtra_blue_text_color)
                    } else {
                        productLabelViewBinding.specialOfferBadge.initBackgroundColor(R.color.blue_light)
                        productLabelViewBinding.tvSpecialOfferTitle.initColor(R.color.blue_darker)
                        productLabelViewBinding.tvSpecialOfferSubtitle.initColor(R.color.blue_darker)
                    }
                } else {
                    productLabelViewBinding.specialOfferBadge.initBackgroundColor(R.color.error_light)
                    productLabelViewBinding.tvSpecialOfferTitle.initColor(R.color.kis_red)
                    productLabelViewBinding.tvSpecialOfferSubtitle.initColor(R.color.kis_red)
                }
                resizeView(binding, isCard)
            }
            // Both texts are excluded from accessibility services, including when the product is
            // null.
            productLabelViewBinding.tvSpecialOfferTitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            productLabelViewBinding.tvSpecialOfferSubtitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

    }

    private fun resizeView(
        productLabelViewBinding: ProductLabelViewDetailsUiBinding?,
        isCard: Boolean
    ) {
        productLabelViewBinding?.let { binding ->
            if (isCard) {
                // In card mode the base badge height is 34 dp for bonus buys, which also get a
                // subtitle text size. Otherwise it is 20 dp and only the title size is set.
                val height: Int
                if (isBonusBuy) {
                    height = SystemUtil.getPixelsFromDp(context, 34.0f)
                    binding.specialOfferBadge.setHeight(height)
                    binding.tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
                    binding.tvSpecialOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.xsmall_normal_fixed))
                } else {
                    height = SystemUtil.getPixelsFromDp(context, 20.0f)
                    binding.specialOfferBadge.setHeight(height)
                    binding.tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
                }

                // Grow the badge once laid-out texts turn out to wrap onto several lines
                var finalHeight = height
                // Both posted checks run after layout and add to the same finalHeight, so the
                // growth adds up. For example, a 20 dp base with both texts wrapping ends at 20 +
                // 12 + 10 = 42 dp, converted to pixels.
                binding.tvSpecialOfferTitle.post {
                    if (binding.tvSpecialOfferTitle.lineCount > 1) {
                        finalHeight += SystemUtil.getPixelsFromDp(context, 12.0f)
                        binding.specialOfferBadge.setHeight(finalHeight)
                    }
                }

                binding.tvSpecialOfferSubtitle.post {
                    if (binding.tvSpecialOfferSubtitle.lineCount > 1) {
                        finalHeight += SystemUtil.getPixelsFromDp(context, 10.0f)
                        binding.specialOfferBadge.setHeight(finalHeight)
                    }
                }

                // In card mode the legal badges get 1 dp dividers and strokes.
                binding.alcoholicBadgeLayout.dividerAlcoholicOfferTitle.setHeight(1.dpToPx())

                binding.alcoholicBadgeLayout.rootLayout.background.overrideStrokeWidth(1.dpToPx())

                binding.energyDrinkBadgeLayout.dividerEnergyDrinkOfferTitle.setHeight(1.dpToPx())

                binding.energyDrinkBadgeLayout.rootLayout.background.overrideStrokeWidth(1.dpToPx())

            } else {
                // Outside card mode the special-offer badge height and text sizes are not touched
                // here. The legal badges get medium_normal text and 2 dp dividers and strokes.
                binding.alcoholicBadgeLayout.tvAlcoholicOfferTitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))

                binding.alcoholicBadgeLayout.tvAlcoholicOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))

                binding.alcoholicBadgeLayout.dividerAlcoholicOfferTitle.setHeight(2.dpToPx())

                binding.alcoholicBadgeLayout.rootLayout.background.overrideStrokeWidth(2.dpToPx())

                binding.energyDrinkBadgeLayout.tvEnergyDrinkOfferTitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))

                binding.energyDrinkBadgeLayout.tvEnergyDrinkOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))

                binding.energyDrinkBadgeLayout.dividerEnergyDrinkOfferTitle.setHeight(2.dpToPx())

                binding.energyDrinkBadgeLayout.rootLayout.background.overrideStrokeWidth(2.dpToPx())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is unbound but not cleared, so a later bind reuses it without inflating
        // again.
        if (binding != null) binding!!.unbind()
    }
}
