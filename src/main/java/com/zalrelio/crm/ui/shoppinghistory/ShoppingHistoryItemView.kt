/*
 * Shows one transaction row in the shopping history: an optional month header, the date, the
 * total, a line with the article and points counts, and a tap target that opens a receipt screen.
 * The binding is inflated once in init. bind() must run on every reuse, because it resets header
 * visibility, price visibility and the click listener each time. The injected price formatter,
 * receipt toggle helper and view manager are used only inside bind and its click handler.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.crm.databinding.ShoppingHistoryItemViewBinding
import com.zalrelio.crm.ui.shoppinghistory.detail.LegallyCompliantReceiptFragment
import com.zalrelio.crm.ui.shoppinghistory.detail.ShoppingHistoryDetailFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ShoppingHistoryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var priceFormatter: TransactionPriceFormatter

    @Bean
    protected lateinit var digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelper

    @Bean
    protected lateinit var viewManager: ViewManager

    private var binding: ShoppingHistoryItemViewBinding? = null

    init {
        binding = ShoppingHistoryItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Rows take the full parent width and wrap their height, so each one stretches across the
        // list.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun getSubHeader(transaction: Transaction): String {
        // The article count is positions plus refund positions, so 3 positions and 1 refund give
        // 4. If positions is null the whole count is null, and the article text is empty even when
        // refunds exist.
        val articleCount = transaction.positions?.size?.plus(transaction.refundPositions?.size ?: 0)
        var articles = articleCount?.let { context.resources?.getQuantityString(R.plurals.shopping_history_item_count, it, it) }
            ?: ""
        // Bonus points are truncated to an Int, and a null value gives an empty string. The two
        // plural strings are joined with no separator between them.
        val pointsCount = transaction.bonusPoints?.toInt()
        val points = pointsCount?.let { context.resources?.getQuantityString(R.plurals.shopping_history_points, it, it) } ?: ""
        return "$articles$points"
    }

    fun bind(transaction: Transaction, needsHeader: Boolean) {
        val isoDate = transaction.timestamp
        val date = DateUtil.parseISO8601Date(isoDate)
        // The header shows only when the adapter asks for it and the timestamp parses. Otherwise
        // it is hidden, which also clears a header left over from an earlier binding of this
        // recycled view.
        if (needsHeader && date != null) {
            binding?.headerView?.bind(date)
            binding?.headerView?.visible()
        } else {
            binding?.headerView?.gone()
        }

        date?.let { binding?.dateText?.text = DateUtil.germanDateToDisclaimerString(it) }
        // For the home store country codes "HR" and "BG" the price is hidden. Otherwise the sum is
        // truncated to an Int before formatting, and a null sum leaves the text null.
        if (StoreDataCacheProxy.homeStoreCountryCode == "HR" || StoreDataCacheProxy.homeStoreCountryCode == "BG") {
            binding?.priceText?.gone()
        } else {
            binding?.priceText?.text = transaction.sum?.toInt()?.let {
                priceFormatter.formatTransactionAmount(it)
            }
            binding?.priceText?.visible()
        }
        binding?.itemsCount?.text = getSubHeader(transaction)
        setOnClickListener {
            val text = transaction.fiscalReceiptText ?: transaction.receiptText ?: ""
            // The legally compliant receipt opens only when the receipt text is non-empty and one
            // of the two base64 checks passes for the home country code. Fiscal text takes
            // precedence over plain receipt text when present. Otherwise the detail fragment
            // opens.
            val fragment = if (text.isNotEmpty() &&
                (digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(StoreDataCacheProxy.homeStoreCountryCode) ||
                        digitalReceiptToggleStatusHelper.isBase64WithoutToggleAvailable(StoreDataCacheProxy.homeStoreCountryCode))
            ) {
                LegallyCompliantReceiptFragment.getNewInstance(transaction)
            } else ShoppingHistoryDetailFragment.newInstance(transaction)
            viewManager.showOnTop(fragment)
        }
    }
}
