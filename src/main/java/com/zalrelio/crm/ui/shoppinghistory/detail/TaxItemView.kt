/*
 * Renders one row of a tax breakdown, either as a header row of localized column titles or as a
 * data row filled from a TransactionTax. Both bind paths finish in handleHeaderLayout, which hides
 * the tax type column for the header and picks medium or regular font for the four value columns.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.model.TransactionTax
import com.zalrelio.crm.databinding.ItemViewTaxBinding
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * In list view showing one line of tax.
 */
@AndroidEntryPoint
internal class TaxItemView(context: Context) : Hilt_TaxItemView(context) {

    private var binding: ItemViewTaxBinding? = null

    init {
        binding = ItemViewTaxBinding.inflate(LayoutInflater.from(context), this, true)
        // Fills the parent's width and wraps height, since the row is built in code with no layout
        // parameters of its own.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @Inject
    lateinit var priceFormatter: TransactionPriceFormatter

    fun bind(tax: TransactionTax) {
        binding?.apply {
            taxType.text = tax.taxClass
            // Each amount goes through toInt before formatting; a null field leaves that column's
            // text null, so it shows empty.
            val percent = tax.taxRate?.toInt()?.let { priceFormatter.formatFullIntegerPercentage(it) }
            taxPercent.text = percent?.let { "$it %" }
            gross.text = tax.preTax?.toInt()?.let { priceFormatter.formatTransactionAmount(it) }
            net.text = tax.totalNet?.toInt()?.let { priceFormatter.formatTransactionAmount(it) }
            // The receiver prefix is needed because the parameter named tax shadows the binding's
            // tax view.
            this.tax.text = tax.totalTax?.toInt()?.let { priceFormatter.formatTransactionAmount(it) }
        }
        // Restores the visible type column and regular font, so a view once bound as header
        // displays data correctly.
        handleHeaderLayout(false)
    }

    fun bindHeader() {
        binding?.apply {
            // The type column keeps its old text because the header layout hides it.
            taxPercent.text = context.getString(R.string.tax_percent)
            gross.text = context.getString(R.string.gross)
            net.text = context.getString(R.string.net)
            tax.text = context.getString(R.string.tax)
        }
        handleHeaderLayout(true)
    }

    private fun handleHeaderLayout(header: Boolean) {
        binding?.apply {
            taxType.visibility = if (header) View.GONE else View.VISIBLE
            val font = ResourcesCompat.getFont(context,
                if (header) R.font.roboto_medium else R.font.roboto_regular)
            taxPercent.typeface = font
            gross.typeface = font
            net.typeface = font
            tax.typeface = font
        }
    }
}
