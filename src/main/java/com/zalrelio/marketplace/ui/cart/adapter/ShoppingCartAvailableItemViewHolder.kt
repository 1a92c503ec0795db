/*
 * Binds one available cart entry to its row: shipping texts and visibility, seller colour, product
 * image, variant labels, quantity steppers, click forwarding and a delivery countdown. For the
 * countdown, bind stores an elapsed-realtime deadline in countdownEnd and starts a CountDownTimer.
 * A detach cancels the timer, and a later attach restarts it with the remaining time, so ticks
 * stop while the row is off screen. Clicks and option choices pass the bound item's ids to the
 * listeners supplied through from.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.cart.ui.CartItemUi
import com.zalrelio.marketplace.databinding.ViewHolderShoppingCartAvailableBinding
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnMoveToWishlistListener
import com.zalrelio.marketplace.ui.cart.listener.OnQuantityChangeListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option
import com.zalrelio.marketplace.util.setTextFromHTML
import java.time.Instant
import java.time.ZoneOffset

class ShoppingCartAvailableItemViewHolder(
    private val binding: ViewHolderShoppingCartAvailableBinding,
    private val context: Context,
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onQuantityChangeListener: OnQuantityChangeListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onMoveToWishlistListener: OnMoveToWishlistListener,
    private val onItemClick: (String, String) -> Unit,
    private val onOptionDialogShownListener: (OnOptionClickListener) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the single countdown for the row. Each start replaces it, so every path cancels the
     * old timer first to keep two timers from writing the same text view.
     */
    private var timer: CountDownTimer? = null

    /**
     * Elapsed-realtime deadline of the shown countdown, so it can resume after the row reattaches.
     */
    private var countdownEnd: Long? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // No deadline means the bound item has no countdown, so nothing resumes.
                val end = countdownEnd ?: return
                // Elapsed realtime keeps advancing while the row is detached. For example, a
                // deadline 60000 ms away that spends 20000 ms detached resumes with 40000 ms.
                val remaining = end - SystemClock.elapsedRealtime()
                // An expired deadline does not restart the timer; the last tick's text stays.
                if (remaining > 0) {
                    timer?.cancel()
                    startCountdown(remaining)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // countdownEnd is kept here so the next attach can resume from it.
                timer?.cancel()
            }
        })
    }

    fun bind(item: CartItemUi.Available) {
        // Setting the binding variable lets the layout's own expressions read the item; the views
        // below are set directly.
        binding.shoppingCartItem = item

        binding.deliveryDateTitle.visibility =
            if (item.shipping.deliveryDateTitleVisible) View.VISIBLE else View.GONE
        binding.deliveryDateTitle.text = item.shipping.deliveryDateTitle

        binding.deliveryDateDay.visibility =
            if (item.shipping.deliveryDateDayVisible) View.VISIBLE else View.GONE
        binding.deliveryDateDay.text = item.shipping.deliveryDateInDays

        // shippingInfoColor is a colour resource id, resolved against the holder's context.
        val color = ContextCompat.getColor(context, item.shippingInfoColor)
        binding.sellerDetailsName.setTextColor(color)

        binding.deliveryDateCountdownTitle.visibility =
            if (item.shipping.deliveryDateCountdownVisible) View.VISIBLE else View.GONE

        binding.deliveryDateCountdownTime.visibility =
            if (item.shipping.deliveryDateCountdownVisible) View.VISIBLE else View.GONE

        // Holders are recycled, so the timer and deadline of a previously bound item are cleared
        // before any new countdown starts.
        timer?.cancel()
        countdownEnd = null
        // The value is treated as milliseconds left. It serves both as the timer length and, added
        // to elapsed realtime, as the stored deadline.
        item.shipping.deliveryDateCountdown?.toLong()?.let {
            countdownEnd = SystemClock.elapsedRealtime() + it
            startCountdown(it)
        }

        Glide.with(binding.productImage)
            .load(item.productImage.source)
            .into(binding.productImage)

        // A new listener captures this item, so the options dialog acts on the item bound when the
        // button was tapped. Options other than move and delete do nothing.
        val listener = object : OnOptionClickListener {
            override fun onOptionClick(option: Option) {
                when (option) {
                    Option.MOVE_TO_WISHLIST -> onMoveToWishlistListener.onMoveItem(
                        item.offerId,
                        item.id
                    )

                    Option.DELETE -> onDeleteItemListener.onDeleteItem(item.id)
                    else -> Unit
                }
            }
        }

        binding.optionsButton.setOnClickListener {
            onOptionDialogShownListener(listener)
        }

        // With MIN_QUANTITY at 1, a quantity of 1 disables minus, so the stepper never asks for 0.
        binding.minusQuantityPicker.isEnabled = item.selectedQuantity > MIN_QUANTITY
        binding.minusQuantityPicker.setOnClickListener {
            // This only requests the change. The shown quantity updates only when an item with the
            // new selectedQuantity is bound.
            onQuantityChangeListener.changeQuantity(id = item.id, value = item.selectedQuantity - 1)
        }

        // Plus is disabled once the selection reaches availableQuantity, for example at 3 of 3.
        binding.plusQuantityPicker.isEnabled = item.selectedQuantity < item.availableQuantity
        binding.plusQuantityPicker.setOnClickListener {
            onQuantityChangeListener.changeQuantity(id = item.id, value = item.selectedQuantity + 1)
        }

        binding.sellerDetails.setOnClickListener {
            onSellerClickListener.onSellerClick(sellerId = item.sellerId, productId = item.productId)
        }

        binding.cartProductTitle.setOnClickListener {
            onItemClick(item.productId, item.offerId)
        }

        binding.productImage.setOnClickListener {
            onItemClick(item.productId, item.offerId)
        }

        binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
            energyLabels = item.energyLabels,
            productDataSheetUrl = item.productDataSheetUrl,
            view = binding.root,
        )

        // Recycled rows still hold the previous item's variant views, so these are removed before
        // one TextView per variant pair is added.
        binding.variantsContainer.removeAllViews()
        item.variants.forEach { (key, value) ->
            binding.variantsContainer.addView(TextView(context).also {
                displayAsProductVariant(
                    textView = it,
                    variantKey = key,
                    variantValue = value
                )
            })
        }
    }

    private fun startCountdown(millis: Long) {
        // CountDownTimer calls onTick right away and then about every COUNTDOWN_THRESHOLD ms.
        // onFinish does nothing, so the last tick's text remains.
        timer = object : CountDownTimer(millis, COUNTDOWN_THRESHOLD) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining duration is read as a UTC instant after the epoch so its clock
                // fields split it into parts. For example, 5400000 ms gives hour 1, minute 30,
                // second 0.
                val instant =
                    Instant.ofEpochMilli(millisUntilFinished).atZone(ZoneOffset.UTC)
                binding.deliveryDateCountdownTime.text =
                    binding.root.resources.getString(
                        R.string.mp_ndd_countdown,
                        instant.hour.toString(),
                        instant.minute.toString(),
                        instant.second.toString()
                    )
            }

            override fun onFinish() {}
        }.start()
    }

    private fun displayAsProductVariant(
        textView: TextView,
        variantKey: String,
        variantValue: String
    ) {
        // Only the bottom padding is replaced; the other three sides keep their current values.
        val paddingBottom = textView.resources.getDimensionPixelOffset(R.dimen.margin_four)
        textView.setTextAppearance(R.style.TextAppearance_KLMarketplace_VariantLabel)
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            paddingBottom
        )
        // The key and value fill the mp_cart_variant_title format, and the result goes through
        // setTextFromHTML.
        textView.setTextFromHTML(
            textView.resources.getString(
                R.string.mp_cart_variant_title,
                variantKey,
                variantValue
            )
        )
    }

    companion object {
        private const val MIN_QUANTITY = 1
        /**
         * Tick interval in milliseconds for the delivery countdown.
         */
        private const val COUNTDOWN_THRESHOLD: Long = 1000

        /**
         * Inflates without attaching to parent, because RecyclerView adds the item view itself.
         * The parent's context is kept for colours and the variant TextViews.
         */
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener,
            onQuantityChangeListener: OnQuantityChangeListener,
            onSellerClickListener: OnSellerClickListener,
            onMoveToWishlistListener: OnMoveToWishlistListener,
            onItemClick: (String, String) -> Unit,
            onOptionDialogShownListener: (OnOptionClickListener) -> Unit
        ): ShoppingCartAvailableItemViewHolder {
            return ShoppingCartAvailableItemViewHolder(
                binding = ViewHolderShoppingCartAvailableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                context = parent.context,
                onDeleteItemListener = onDeleteItemListener,
                onQuantityChangeListener = onQuantityChangeListener,
                onSellerClickListener = onSellerClickListener,
                onItemClick = onItemClick,
                onMoveToWishlistListener = onMoveToWishlistListener,
                onOptionDialogShownListener = onOptionDialogShownListener
            )
        }
    }
}
