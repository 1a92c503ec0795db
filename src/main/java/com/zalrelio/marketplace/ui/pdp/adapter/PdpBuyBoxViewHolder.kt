/*
 * Binds the buy-box section of the product page: price, delivery, seller, wishlist, age-check and
 * used-product rows, each wired to a PdpInteraction call. Because the holder is reused for new
 * sections, bind resets state left by earlier binds where it matters, such as the delivery-time
 * click listener and the express-delivery countdown. The countdown is kept in a field so that both
 * the next bind and onRecycled, which the adapter calls, can cancel it. The data-binding variables
 * receive the view model and lifecycle owner so the layout can observe them.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.databinding.ViewHolderPdpBuyboxBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener
import java.time.Instant
import java.time.ZoneOffset

/**
 * Passed as the third argument of onProductAddToWishlist for wishlist toggles from this row.
 */
private const val PDP_LABEL = "pdp"

class PdpBuyBoxViewHolder(
    private val binding: ViewHolderPdpBuyboxBinding,
    private val pdpInteraction: PdpInteraction,
    private val onAgeCheckTextClicked: () -> Unit,
    private val viewModel: ProductDetailsViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
) : PdpViewHolder<ViewHolderPdpBuyboxBinding, PdpSection.Buybox>(binding) {

    /**
     * Holds the countdown started by the latest bind; null until a cut-off time has been bound.
     */
    private var timer: CountDownTimer? = null

    /**
     * Sets up a two-column grid of energy badges only when the section has several energy labels;
     * otherwise the recycler view is left as it is.
     */
    private fun setEnergyLayout(buybox: PdpSection.Buybox) {
        val energyLabels = buybox.energyLabels
        if (buybox.hasMultipleEnergies) {
            with(binding.recyclerViewEnergy) {
                layoutManager = GridLayoutManager(context, COLUMN_COUNT)
                adapter = PdpMultipleEnergyBadgeAdapter(energyLabels, buybox.productDataSheet)
            }
        }
    }

    override fun bind(section: PdpSection.Buybox) {
        setEnergyLayout(section)
        // Forwards wishlist toggles to pdpInteraction together with PDP_LABEL.
        val listener = object : OnAddToWishlistListener {
            override fun onAddToWishlist(isAdded: Boolean, offerId: String) {
                pdpInteraction.onProductAddToWishlist(isAdded, offerId, PDP_LABEL)
            }
        }

        // The layout's data-binding variables get the view model and lifecycle owner so bound
        // expressions can observe them.
        binding.apply {
            this.viewModel = this@PdpBuyBoxViewHolder.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            priceSection = section
            buyboxBanner.text = section.buyboxBanner

            amountWarningMessage.isVisible = section.showLowAmountWarning
            amountWarningMessage.setTextFromHTML(section.lowAmountWarning)

            deliveryCost.setTextFromHTML(section.shipping.shippingCost)

            // The used-product row is set only when a condition item exists; tapping it shows the
            // item's note, or its default note when the note is null.
            section.conditionItem?.let { item ->
                usedProductMessage.setTextFromHTML(item.condition)
                usedProductMessage.setOnClickListener {
                    showInfoDialog(
                        root,
                        item.note ?: item.defaultNote
                    )
                }
            }

            // One handler is shared by the text and its icon so both open the service and delivery
            // info.
            val deliveryByOnClick: (View) -> Unit = {
                pdpInteraction.onNavigateToServiceAndDeliveryInfo()
            }
            deliveryBy.apply {
                text = section.shipping.deliveryByText
                setOnClickListener(deliveryByOnClick)
            }
            deliveryByIcon.setOnClickListener(deliveryByOnClick)
            deliveryByInfo.text = section.shipping.deliveryByInfoText

            price.text = section.price.price
            referencePrice.text = section.price.referencePrice
            returnInfo.text = section.returnInfo

            deliveryInfoText.apply {
                text = section.shipping.shippingInfo
                setOnClickListener {
                    // The click does nothing unless the fulfilment type is FBK.
                    if (section.fbkType == FbkType.FBK) {
                        pdpInteraction.onNavigateToServiceAndDeliveryInfo()
                    }
                }
            }

            deliveryTime.apply {
                // shippingInfoColor is a color resource id, resolved here and applied to both the
                // text and its first compound drawable.
                val color = ContextCompat.getColor(context, section.shipping.shippingInfoColor)
                setTextColor(color)
                setTextFromHTML(section.shipping.deliveryDate)
                compoundDrawables[0].setTint(color)
                // Only clickable with a known zip code and some FBK type; otherwise any listener
                // from an earlier bind is cleared.
                if (section.zipCodeAvailable && section.fbkType != FbkType.NONE) {
                    setOnClickListener {
                        pdpInteraction.onNavigateToExpressDelivery(
                            section.productId,
                            section.zipCode
                        )
                    }
                } else {
                    setOnClickListener(null)
                }
            }
            deliveryTimeInfoIcon.setOnClickListener {
                pdpInteraction.onNavigateToDelivery(section.shipping.delivery)
            }

            // Without a zip code the row prompts for one and opens express delivery; with one it
            // shows a countdown instead.
            // Cancelled before the row is set up so an older countdown cannot keep writing
            // into this recycled view.
            timer?.cancel()
            // An empty zip code string selects the prompt branch.
            if (section.zipCode.isEmpty()) {
                expressShipping.apply {
                    setTextFromHTML(section.shipping.nextDayDelivery?.checkZipCodeText)
                    setOnClickListener {
                        pdpInteraction.onNavigateToExpressDelivery(
                            section.productId,
                            section.zipCode
                        )
                    }
                }
            } else {
                // When there is no next-day delivery or no cut-off time, no countdown is started.
                section.shipping.nextDayDelivery?.cutOffTime?.let { time ->
                    // Counts down the remaining time until the express delivery cut-off
                    timer = object : CountDownTimer(time.toLong(), 1000) {
                        // The remaining milliseconds are read as an instant in UTC to split them
                        // into parts, e.g. 3723000 ms gives 1h 2m 3s.
                        override fun onTick(p0: Long) {
                            val date = Instant
                                .ofEpochMilli(p0)
                                .atZone(ZoneOffset.UTC)
                            val formatted = "${date.hour}h ${date.minute}m ${date.second}s"
                            expressShipping.text = root.resources.getString(
                                R.string.mp_express_delivery_time,
                                formatted
                            )
                        }

                        override fun onFinish() {}
                    }.start()
                    // While the countdown is shown, the row is not clickable.
                    expressShipping.setOnClickListener(null)
                }
            }

            // The seller color resource tints both the text and the icon; SRC_IN recolours the
            // icon's opaque pixels.
            val color = ContextCompat.getColor(root.context, section.seller.infoColor)
            sellerText.setTextFromHTML(section.seller.text)
            sellerText.setTextColor(color)
            sellerText.setOnClickListener {
                pdpInteraction.onNavigateToSeller(
                    section.seller.id,
                    section.shipping.isShippedByZalrelio,
                    section.productId
                )
            }
            sellerIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            wishlistButton.apply {
                isChecked = section.isWishlistButtonChecked
                setOnClickListener {
                    // isChecked is read when the click happens; with no offer id the click reports
                    // nothing.
                    section.offerId?.let { offerId ->
                        listener.onAddToWishlist(isChecked, offerId)
                    }
                }
            }

            ageWarningMessage.apply {
                setOnClickListener {
                    onAgeCheckTextClicked.invoke()
                }
            }
        }
    }

    /**
     * Stops the countdown when the holder goes back to the pool; the next bind starts a new one.
     */
    fun onRecycled() {
        timer?.cancel()
    }

    /**
     * Opens the info dialog through the navigation controller that owns the given view, passing
     * the message as its argument.
     */
    private fun showInfoDialog(view: View, message: String) {
        Navigation
            .findNavController(view)
            .navigate(
                MarketplacePdpFragmentDirections.actionLaunchInfoDialog(message)
            )
    }

    companion object {
        private const val COLUMN_COUNT = 2
        /**
         * Inflates the buy-box layout without attaching it to the parent, since the RecyclerView
         * attaches the item view itself.
         */
        fun from(
            parent: ViewGroup,
            pdpInteraction: PdpInteraction,
            onAgeCheckTextClicked: () -> Unit,
            viewModel: ProductDetailsViewModel,
            lifecycleOwner: LifecycleOwner,
        ): PdpBuyBoxViewHolder {
            val binding = ViewHolderPdpBuyboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpBuyBoxViewHolder(
                binding,
                pdpInteraction,
                onAgeCheckTextClicked,
                viewModel,
                lifecycleOwner,
            )
        }
    }
}
