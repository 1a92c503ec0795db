package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.LoyaltyPriceLabelViewBinding
import com.zalrelio.util.StringUtils

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

/**
 * View for the loyalty price label
 *
 * @param context Context - The context.
 * @param attrs AttributeSet? - The attribute set.
 */
@EViewGroup
class LoyaltyPriceLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * binding of the inflated layout
     */
    private lateinit var viewBinding: LoyaltyPriceLabelViewBinding

    /**
     * offer whose loyalty price data is shown
     */
    private lateinit var offerData: Product

    /**
     * inflate the layout and strike through the old price
     */
    @AfterViews
    fun init() {
        // Attached to this view right after inflation, so the binding's views are children of this
        // label.
        viewBinding = LoyaltyPriceLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.textOldprice.paintFlags =
            viewBinding.textOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * bind the loyalty label data to view
     *
     * @param offerData Product - The data for bind.
     */
    fun bind(offerData: Product) {
        // Only bonus-buy offers with a non-blank loyalty price are bound; otherwise the views keep
        // whatever they showed before.
        if (offerData.bonusbuy == true &&
            StringUtils.isNotBlank(
                offerData.loyaltyFormattedPrice,
            )
        ) {
            // Must be assigned before the configure calls, which read this lateinit field.
            this.offerData = offerData
            configureLabel()
            configurePrice()
            configureOldPrice()
            configureDiscount()
        }
    }

    /**
     * set the loyalty price of the offer data on the price text.
     */
    private fun configurePrice() {
        viewBinding.textPrice.text = offerData!!.loyaltyFormattedPrice
    }

    /**
     * set the loyalty old price of the offer data on the old price text.
     */
    private fun configureOldPrice() {
        viewBinding.textOldprice.text = offerData.loyaltyFormattedOldPrice
        // The strike-through flag is also set in init; or-ing it again leaves it unchanged.
        viewBinding.textOldprice.paintFlags = viewBinding.textOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * set the loyalty discount of the offer data on the discount text.
     */
    private fun configureDiscount() {
        // A null or zero discount leaves the previous discount text in place.
        if (offerData.loyaltyDiscount != null && offerData.loyaltyDiscount!! > 0) {
            viewBinding.textDiscount.text =
                String.format(resources.getString(R.string.reduce_percent), offerData!!.loyaltyDiscount)
        }
    }

    /**
     * set the label matching the transaction number of the offer data on the label text.
     */
    private fun configureLabel() {
        // The label is chosen by the first two characters of the transaction number, checked in
        // this order; a null or unmatched number gets the fallback label.
        val transactionNo = offerData!!.transactionNo
        if (transactionNo != null && transactionNo.startsWith("02")) {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000002)
        } else if (transactionNo != null && transactionNo.startsWith("04")) {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000004)
        } else if (transactionNo != null && transactionNo.startsWith("13")) {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000013)
        } else if (transactionNo != null && transactionNo.startsWith("22")) {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000022)
        } else if (transactionNo != null && transactionNo.startsWith("21")) {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000021)
        } else {
            viewBinding.textLabel.text = resources.getText(R.string.label_BBY_fallback)
        }
    }
}
