/*
 * Shows the basket's totals panel: item count, total price, deposit note, checkout button and an
 * optional discount section with the gross price struck through. The layout binding is inflated
 * once in init(), which the annotation framework runs after views are ready, and bind() then fills
 * every field from the given totals. Until init() has run, viewBinding is null and bind() does
 * nothing, so the order of calls matters.
 */
package com.zalrelio.mss.ui.basket.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssBasketSplitScreenTotalViewBinding
import com.zalrelio.mss.networking.model.gson.ActivatedPromotion
import com.zalrelio.mss.ui.helper.toPriceFormattedString
import com.zalrelio.mss.ui.scanning.MSSEoTScanningFragment
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MSSBasketSplitScreenTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Null until init() inflates the layout; every access goes through a safe call.
     */
    protected var viewBinding: MssBasketSplitScreenTotalViewBinding? = null

    /**
     * Shows the discount block only for a non-empty promotion list; a null or empty list hides it
     * with GONE.
     */
    private fun setTotalBasketDiscountUi(grossPrice: Double, activatedPromotions: List<ActivatedPromotion>?) {
        if (activatedPromotions.isNullOrEmpty().not()) {
            viewBinding?.run {
                totalDiscount.visibility = View.VISIBLE
                // A single promotion shows its own short description; two or more share one
                // generic title.
                discountDescription.text = if (activatedPromotions?.size == 1) {
                    activatedPromotions[0].shortDescription
                } else {
                    resources.getString(R.string.mss_total_basket_discount_title)
                }
                // Adds up all promotion discounts, counting a null discount as 0.0, so discounts
                // of 1.5, null and 2.0 show a total of 3.5.
                var discountAmount = 0.0
                activatedPromotions?.forEach {
                    discountAmount += (it.discount ?: 0.0)
                }
                // Assigns only the strike-through flag, so the gross price reads as the price
                // before discount.
                oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                oldPrice.text = grossPrice.toPriceFormattedString()
                this.discountAmount.text = resources.getString(
                    R.string.mss_total_basket_discount_amount,
                    discountAmount.toPriceFormattedString()
                )
            }
        } else {
            viewBinding?.totalDiscount?.visibility = View.GONE
        }
    }

    /**
     * Refreshes the whole panel on each call; the discount section is updated first from
     * grossPrice and activatedPromotions.
     */
    fun bind(
        grossPrice: Double,
        totalPrice: Double,
        productCount: Int,
        totalDeposit: Double,
        activatedPromotions: List<ActivatedPromotion>?
    ) {
        viewBinding?.run {
            setTotalBasketDiscountUi(grossPrice, activatedPromotions)

            // Zero items use their own string instead of the plural resource.
            totalItems.text = if (productCount == 0) {
                resources?.getString(R.string.mss_product_total_items_zero)
            } else {
                resources?.getQuantityString(
                    R.plurals.mss_product_total_items,
                    productCount,
                    productCount
                )
            }

            totalAmount.text = totalPrice.toPriceFormattedString()

            totalDepositText.apply {
                // The deposit line appears only for a positive deposit; zero or a negative value
                // hides it.
                if (totalDeposit > 0.0) {
                    text = resources.getString(
                        R.string.mss_deposit_text_excluded,
                        totalDeposit.toPriceFormattedString()
                    )
                    visible()
                } else {
                    invisible()
                }
            }

            checkoutButton.apply {
                // Checkout stays disabled unless the total is above zero.
                isEnabled = totalPrice > 0.0

                // The listener is replaced on each bind and opens a new scanning fragment on top
                // through viewManager.
                setOnClickListener {
                    viewManager.showOnTop(MSSEoTScanningFragment(), true)
                }
            }
        }
    }

    @AfterViews
    fun init() {
        viewBinding = MssBasketSplitScreenTotalViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
