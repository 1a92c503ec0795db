/*
 * A tile showing a physical loyalty card with a trash action. The constructors inflate the binding
 * into the view, and bind sets the background image the injected loyalty manager picks for the
 * isXtraEnabled flag, wires the caller's trash listener and shows the card number. Unlike in the
 * digital tile, the binding is protected, so subclasses can reach the inflated views.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.LoyaltyCustomerPhysicalCardTileBinding
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyPhysicalCardTileView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    protected lateinit var binding: LoyaltyCustomerPhysicalCardTileBinding

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    private fun init() {
        LoyaltyCustomerPhysicalCardTileBinding.inflate(LayoutInflater.from(context), this, true).also {
            binding = it
        }
    }

    fun bind(onTrashClicked: View.OnClickListener?, cardNumber: String?, isXtraEnabled: Boolean) {
        imageLoader.loadBackgroundImageUrlIntoView(loyaltyInformationManager.getLoyaltyMergePhysicalImage(isXtraEnabled),
                binding.layoutPhysicalImage,
                R.drawable.k_card_merge_digital_physical)

        // What the trash action does is decided by the caller. Passing null leaves the trash label
        // with no click handler, and a null card number shows no text.
        binding.trashTxt.setOnClickListener(onTrashClicked)
        binding.cardNumberTxt.text = cardNumber
    }
}
