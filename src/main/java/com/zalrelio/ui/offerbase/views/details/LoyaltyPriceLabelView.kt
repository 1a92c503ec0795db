/*
 * Fills a loyalty price label with label text, price, a struck-through old price and a discount
 * percentage from a Product. The AndroidAnnotations @AfterViews hook init sets viewBinding and
 * must run before bind. bind then stores the product and runs the configure steps, which all read
 * offerData.
 */
package com.zalrelio.ui.offerbase.views.details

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

@EViewGroup
open class LoyaltyPriceLabelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var viewBinding: LoyaltyPriceLabelViewBinding
    private lateinit var offerData: Product

    private fun configureDiscount() {
        // A null or non-positive discount leaves the previous text in place. For a discount of 15,
        // the reduce_percent string is formatted with 15.
        if (offerData.loyaltyDiscount != null && (offerData.loyaltyDiscount ?: 0) > 0) {
            viewBinding.textDiscount.text = String.format(resources.getString(R.string.reduce_percent), offerData.loyaltyDiscount)
        }
    }

    private fun configureLabel() {
        // The first two characters of transactionNo choose the label. A null or unmatched value
        // gets the fallback label.
        when {
            offerData.transactionNo?.startsWith("02") == true ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000002)
            offerData.transactionNo?.startsWith("04") == true ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000004)
            offerData.transactionNo?.startsWith("13") == true ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000013)
            offerData.transactionNo?.startsWith("22") == true ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000022)
            offerData.transactionNo?.startsWith("21") == true ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_000021)
            else ->
                viewBinding.textLabel.text = resources.getText(R.string.label_BBY_fallback)
        }
    }

    private fun configureOldPrice() {
        with(viewBinding.textOldprice) {
            text = offerData.loyaltyFormattedOldPrice
            // OR-ing the flag is idempotent, so repeating it after init keeps a single
            // strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

    }

    private fun configurePrice() {
        with(viewBinding.textPrice) {
            text = offerData.loyaltyFormattedPrice
        }
    }

    fun bind(offerData: Product) {
        // A product without a true bonusbuy and a non-blank loyalty price leaves both the view and
        // offerData as they were.
        if (offerData.bonusbuy != null && offerData.bonusbuy!! && StringUtils.isNotBlank(offerData.loyaltyFormattedPrice)) {
            this.offerData = offerData
            configureLabel()
            configurePrice()
            configureOldPrice()
            configureDiscount()
        }
    }

    @AfterViews
    fun init() {
        // Inflates into this view and applies the old-price strike-through once, before any bind.
        with(LoyaltyPriceLabelViewBinding.inflate(LayoutInflater.from(context), this, true)) {
            viewBinding = this
            with(textOldprice) {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }


    }
}
