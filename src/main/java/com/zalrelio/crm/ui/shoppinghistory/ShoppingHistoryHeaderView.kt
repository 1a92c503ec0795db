/*
 * Renders the month header shown above the first shopping-history row of each month. The binding
 * is inflated once during construction. bind() turns a Date into a full month name and writes it
 * into the textYear field.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zalrelio.crm.databinding.ShoppingHistoryItemHeaderBinding
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.EViewGroup
import java.util.Date
import java.util.Locale

@EViewGroup
open class ShoppingHistoryHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: ShoppingHistoryItemHeaderBinding? = null

    init {
        binding = ShoppingHistoryItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(date: Date) {
        // A lower-case first letter is title-cased in the default locale, and any other first
        // character is kept. A null month name leaves the text null.
        var transactionDate = DateUtil.getFullMonth(date)?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
        binding?.textYear?.text = transactionDate
    }
}
