/*
 * A tile showing the digital loyalty card. Each constructor inflates the binding into the view,
 * and bind later fills it with the background image that the injected loyalty manager picks for
 * the isXtraEnabled flag, plus the points and card number texts. The injected beans are used only
 * in bind, never in init, so bind needs a fully constructed instance.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.LoyaltyCustomerCardTileBinding
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyDigitalCardTileView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var binding: LoyaltyCustomerCardTileBinding

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    private fun init() {
        LoyaltyCustomerCardTileBinding.inflate(LayoutInflater.from(context), this, true).also {
            binding = it
        }
    }

    fun bind(points: String?, cardNumber: String?, isXtraEnabled: Boolean) {
        // Inside run, this is the URL returned for the flag; the loader also receives the target
        // view and a local drawable resource.
        loyaltyInformationManager.getLoyaltyMergeDigitalImage(isXtraEnabled).run {
            imageLoader.loadBackgroundImageUrlIntoView(
                    this,
                    binding.layoutDigitalImage,
                    R.drawable.k_card_merge_digital_physical
            )
        }

        binding.pointsValueTxt.text = points
        binding.cardNumberTxt.text = cardNumber
    }
}
