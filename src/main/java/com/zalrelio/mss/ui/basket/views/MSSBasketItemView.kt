/*
 * Renders one self-scanning basket item as a row and reports taps and swipes through a single
 * optional callback. bind fills in the name, quantity and net price. It then runs helpers in a
 * fixed order: crossed-out gross price, deposit note, age and theft badges, swipe-to-delete, and
 * the promotion label with its colours. Every view access goes through the nullable binding, so
 * nothing is drawn until init has inflated the layout. Each helper sets both the shown and the
 * hidden state of the views it controls, so a reused row does not keep values from the item it
 * showed before.
 */
package com.zalrelio.mss.ui.basket.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssBasketItemViewBinding
import com.zalrelio.mss.networking.model.gson.SelfScanningItem
import com.zalrelio.mss.ui.basket.MSSBasketItemClickEvent
import com.zalrelio.mss.ui.helper.toPriceFormattedString
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.strikeThrough
import com.zalrelio.ui.util.visible
import zalrelio.com.swipelibrary.SwipeLayout
import zalrelio.com.swipelibrary.SwipeState
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MSSBasketItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until init runs. Because every access uses safe calls, a bind before inflation
     * silently updates nothing.
     */
    protected var viewBinding: MssBasketItemViewBinding? = null

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    /**
     * Called by AndroidAnnotations after its view setup. Inflating with attachToParent true adds
     * the layout as a child of this RelativeLayout.
     */
    @AfterViews
    fun init() {
        viewBinding = MssBasketItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Opens the row to the right programmatically. The swipe listener set in setupSwipeToDelete
     * sends ItemDelete only when it reports a full swipe.
     */
    fun deleteWithSwipe() = viewBinding?.swipeLayout?.open(SwipeState.DragViewState.RIGHT_OPEN, true)

    // Bindings
    fun bind(itemData: SelfScanningItem, itemClick: ((MSSBasketItemClickEvent) -> Unit)?, isItemCrossedOutPriceEnabled: Boolean?) {
        viewBinding?.textProductName?.text = itemData.shortDescription
        viewBinding?.textAmount?.text = itemData.quantity.toString()
        viewBinding?.textPrice?.text = itemData.price?.netPrice?.toPriceFormattedString()

        viewBinding?.textAmount?.setOnClickListener {
            itemClick?.invoke(MSSBasketItemClickEvent.ChangeAmountClick(itemData))
        }
        viewBinding?.ageProtectionLayout?.setOnClickListener {
            itemClick?.invoke(MSSBasketItemClickEvent.AgeRestrictedClick)
        }
        viewBinding?.theftProtectionLayout?.setOnClickListener {
            itemClick?.invoke(MSSBasketItemClickEvent.AntiTheftClick)
        }

        setupBonusAndBuyOldPrice(itemData, isItemCrossedOutPriceEnabled)

        // Deposit
        setupDepositView(itemData)

        // Age & Theft Protection
        setupAgeTheftProtection(itemData)

        // Swipe To Delete
        setupSwipeToDelete(itemClick, itemData)

        // Promotions
        setupPromotionView(itemData)
    }

    /**
     * The old price is hidden first, then shown only when the flag is true and the first activated
     * promotion has a non-empty short description. For example, flag true with a first promotion
     * described "2 for 1" shows the gross price struck through. A null or empty list, or an empty
     * first description, leaves it hidden.
     */
    private fun setupBonusAndBuyOldPrice(itemData: SelfScanningItem, isItemCrossedOutPriceEnabled: Boolean?) {
        viewBinding?.textOldPrice?.gone()
        if (isItemCrossedOutPriceEnabled != true) return

        val activatedPromotions = itemData.activatedPromotions ?: return
        val activatedPromotion = activatedPromotions.firstOrNull()
        val isDiscountPromotionExist = activatedPromotions.isNotEmpty() && activatedPromotion?.shortDescription?.isNotEmpty() == true
        viewBinding?.textOldPrice?.apply {
            if (isDiscountPromotionExist) {
                strikeThrough()
                text = itemData.price?.grossPrice?.toPriceFormattedString()
                visible()
            }
        }

    }

    /**
     * The deposit note shows only for a deposit above zero. A null price, a null deposit, or a
     * value of zero or less hides it. For example, a deposit of 0.25 fills the excluded-deposit
     * string with its formatted price.
     */
    private fun setupDepositView(itemData: SelfScanningItem) {
        itemData.price?.deposit?.let { depositPrice ->
            if (depositPrice > 0) {
                viewBinding?.depositText?.visible()
                viewBinding?.depositText?.text = resources.getString(R.string.mss_deposit_text_excluded, itemData.price?.deposit?.toPriceFormattedString())
            } else {
                viewBinding?.depositText?.gone()
            }
        } ?: viewBinding?.depositText?.gone()
    }

    /**
     * On every bind, both the promotion text and the price text are reset to the red colour. They
     * turn to the darker blue only when the first promotion's type equals PROMOTION_TYPE_KEY. This
     * keeps a reused row from carrying over the blue colour.
     */
    private fun setupPromotionView(itemData: SelfScanningItem) {
        val promotion = itemData.activatedPromotions?.firstOrNull()
        viewBinding?.let {
            val pinkTextColor = ContextCompat.getColor(context, R.color.kis_red)
            it.textPromotion.setTextColor(pinkTextColor)
            it.textPrice.setTextColor(pinkTextColor)
            if (promotion != null) {
                it.textPromotion.text = promotion.shortDescription
                if (promotion.attributes?.promotionType == PROMOTION_TYPE_KEY) {
                    val blueTextColor = ContextCompat.getColor(context, R.color.blue_darker)
                    it.textPromotion.setTextColor(blueTextColor)
                    it.textPrice.setTextColor(blueTextColor)
                }
                it.textPromotion.visible()
            } else {
                itemData.price?.itemDiscount.let { itemDiscount ->
                    if (itemDiscount ?: 0.0 > 0.0) {
                        it.textPromotion.text = resources.getString(R.string.mss_offer_price)
                        it.textPromotion.visible()
                    } else {
                        it.textPromotion.gone()
                    }
                }
            }
        }
    }

    /**
     * The age badge gets the item's age value. The theft badge needs isAntiTheftProtected to
     * return exactly true, so a null result hides it.
     */
    private fun setupAgeTheftProtection(itemData: SelfScanningItem) {
        if (itemData.isAgeRequired()) {
            showAgeRequired(itemData.attributes?.ageRequired)
        } else {
            viewBinding?.ageProtectionLayout?.visibility = View.GONE
        }

        if (itemData.isAntiTheftProtected() == true) {
            showTheftProtection()
        } else {
            viewBinding?.theftProtectionLayout?.visibility = View.GONE
        }
    }

    /**
     * The swipe layout is reset and closed first, so a row reused after an earlier swipe starts
     * closed. Both listeners are replaced on each bind so that they capture the current item. A
     * delete is reported either from a tap on the delete icon, which closes the row first, or from
     * a full swipe. A partial open sends nothing.
     */
    private fun setupSwipeToDelete(itemClick: ((MSSBasketItemClickEvent) -> Unit)?, itemData: SelfScanningItem) {
        viewBinding?.swipeLayout?.reset()
        viewBinding?.swipeLayout?.setState(SwipeState.DragViewState.CLOSED)
        viewBinding?.deleteImage?.setOnClickListener {
            viewBinding?.swipeLayout?.close()
            itemClick?.invoke(MSSBasketItemClickEvent.ItemDelete(itemData))
        }
        viewBinding?.swipeLayout?.setSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onSwipeOpened(dragViewState: SwipeState.DragViewState, fullSwipe: Boolean) {
                if (fullSwipe) itemClick?.invoke(MSSBasketItemClickEvent.ItemDelete(itemData))
            }

            override fun onSwipeClosed(dragViewState: SwipeState.DragViewState) {
            }

            override fun onBounce(dragViewState: SwipeState.DragViewState) {
            }

        })
        viewBinding?.swipeLayout?.requestLayout()
    }

    /**
     * Builds bold text of the age followed by a plus sign; for example, 18 gives "18+". The span
     * covers the whole appended text.
     */
    private fun showAgeRequired(ageRequired: Int?) {
        val spannable = SpannableStringBuilder().append(
                "$ageRequired+",
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding?.ageProtectionText?.text = spannable
        viewBinding?.ageProtectionLayout?.visibility = View.VISIBLE
    }

    /**
     * The whole goods-security string is made bold before it is shown in the theft badge.
     */
    private fun showTheftProtection() {
        val spannable = SpannableStringBuilder().append(
                resources.getString(R.string.mss_goods_security),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding?.theftProtectionText?.text = spannable
        viewBinding?.theftProtectionLayout?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * setupPromotionView compares the promotion type with this value to choose blue text
         * instead of red.
         */
        const val PROMOTION_TYPE_KEY = "loyalty"
    }

}
