/*
 * Shows a product's special-offer badge, blue for a loyalty offer and red otherwise, sized for
 * either a card or the full details layout. Callers normally use the two-argument bind, which
 * stores the card and bonus-buy flags before calling the one-argument bind. That bind inflates the
 * layout once, feeds the injected mapper, then restyles and resizes. resizeView reads the stored
 * flags, so they must be set before it runs.
 */
package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.ProductLabelViewDetailsUiBinding
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.ui.offerbase.valuemappers.ProductLabelViewMapper
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.ui.util.initBackgroundColor
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.util.initTextSize
import com.zalrelio.ui.util.overrideStrokeWidth
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class ProductLabelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle), BindableView<Product> {

    @Bean
    lateinit var productLabelViewMapper: ProductLabelViewMapper
    private var binding: ProductLabelViewDetailsUiBinding? = null
    /**
     * These flags are kept between calls, so calling the one-argument bind directly reuses
     * whatever the last two-argument bind stored.
     */
    private var isCard = false
    private var isBonusBuy = false
    private var isLoyaltyOffer = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaches the data binding's listeners; the binding object itself stays assigned, so a
        // later bind reuses it instead of inflating again.
        binding?.unbind()
    }

    fun bind(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        // Only an explicit true counts; null or false selects the shorter 20 dp card badge in
        // resizeView.
        isBonusBuy = dto?.qualifiedForBonusBuy == true
        bind(dto)
    }

    override fun bind(dto: Product?) {
        elevation = 12f
        outlineProvider = ViewOutlineProvider.BOUNDS
        // Inflates and attaches the layout on the first bind only, so repeated binds don't add
        // duplicate children.
        if (binding == null)
            binding =
                ProductLabelViewDetailsUiBinding.inflate(LayoutInflater.from(context), this, true)
        // The mapper gets the new product before it is handed to the binding, so the layout reads
        // current data, and this happens even for a null dto.
        productLabelViewMapper.setData(dto)
        binding?.valueMapper = productLabelViewMapper

        // With a null dto everything below is skipped, leaving colours, size and visibility as the
        // previous bind left them.
        binding?.let { binding ->
            dto?.let {
                visible()
                // A loyalty offer needs bonusbuy true and a non-empty loyalty price; for example,
                // bonusbuy true with a null price still gets the red palette.
                isLoyaltyOffer =
                    dto.bonusbuy == true && dto.loyaltyFormattedPrice.isNullOrEmpty().not()
                if (isLoyaltyOffer) {
                    binding.specialOfferBadge.initBackgroundColor(R.color.blue_light)
                    binding.tvSpecialOfferTitle.initColor(R.color.blue_darker)
                    binding.tvSpecialOfferSubtitle.initColor(R.color.blue_darker)
                } else {
                    binding.specialOfferBadge.initBackgroundColor(R.color.error_light)
                    binding.tvSpecialOfferTitle.initColor(R.color.kis_red)
                    binding.tvSpecialOfferSubtitle.initColor(R.color.kis_red)
                }
                resizeView(binding, isCard)
            }
        }
    }

    private fun resizeView(binding: ProductLabelViewDetailsUiBinding?, isCard: Boolean) {
        // Both posted callbacks share this value, so each growth adds to the height already set: a
        // bonus-buy card whose title and subtitle both wrap ends at 34 + 12 + 10 = 56 dp.
        var height = 0
        binding?.run {
            if (isCard) {
                if (isBonusBuy) {
                    height = SystemUtil.getPixelsFromDp(context, 34f)
                    specialOfferBadge.setHeight(height)
                    tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
                    tvSpecialOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.xsmall_normal_fixed))
                } else {
                    // Without bonus buy only the title text is resized; the subtitle keeps its
                    // current size.
                    height = SystemUtil.getPixelsFromDp(context, 20f)
                    specialOfferBadge.setHeight(height)
                    tvSpecialOfferTitle.initTextSize(context.resources.getDimension(R.dimen.product_label_fixed_text_size_card))
                }
                // Grow the badge once the texts are laid out and wrap onto more lines
                tvSpecialOfferTitle.post {
                    if (tvSpecialOfferTitle.lineCount > 1) {
                        height += SystemUtil.getPixelsFromDp(context, 12f)
                        specialOfferBadge.setHeight(height)
                    }
                }
                // Queued after the title check, so this addition stacks on any growth the title
                // already applied.
                tvSpecialOfferSubtitle.post {
                    if (tvSpecialOfferSubtitle.lineCount > 1) {
                        height += SystemUtil.getPixelsFromDp(context, 10f)
                        specialOfferBadge.setHeight(height)
                    }
                }
                // Card layouts get a 1 dp divider and outline on the alcohol badge; the full
                // layout below uses 2 dp and a larger text size.
                with(alcoholicBadgeLayout) {
                    dividerAlcoholicOfferTitle.setHeight(1.dpToPx())
                    rootLayout.background.overrideStrokeWidth(1.dpToPx())
                }
            } else {
                with(alcoholicBadgeLayout) {
                    alcoholicBadgeLayout.tvAlcoholicOfferTitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))
                    tvAlcoholicOfferSubtitle.initTextSize(context.resources.getDimension(R.dimen.medium_normal))
                    dividerAlcoholicOfferTitle.setHeight(2.dpToPx())
                    rootLayout.background.overrideStrokeWidth(2.dpToPx())
                }
            }
        }
    }
}
