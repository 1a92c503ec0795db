/*
 * Shows a header line made of a localized title and a formatted start date, and gives screen
 * readers a fuller description built from the same period string. init inflates the layout once
 * and installs an accessibility delegate on the period text. bind stores the raw period, which the
 * delegate reads later when the node info is built.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zalrelio.common.model.WeekDay
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.OfferCategoryPeriodBinding
import com.zalrelio.zalrelio.offer.utils.formatPeriodDate
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CategoryHeaderTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: OfferCategoryPeriodBinding? = null
    /**
     * Raw period as passed to bind, before formatting, kept for the accessibility label.
     */
    private var period: String? = null

    fun bind(categoryPeriod: String) {
        this.period = categoryPeriod
        binding?.tvCategoryPeriod?.apply {
            val date = formatPeriodDate(categoryPeriod)
            text = context.getString(R.string.offers_period_from_title) + " $date"
        }
    }

    /**
     * Parses the period and builds a label from its month-and-day value; an unparsable period
     * yields an empty description.
     */
    private fun getAccessibilityTextCategoriesLabel(period: String): String {
        val weekDate = DateUtil.tryParseDate(period) ?: return ""
        val weekDay = DateUtil.getMonthAndDay(weekDate)
        val label = WeekDay.formatTabFullDateString(weekDate, weekDay, context)
        return context.getString(R.string.categories) + " $label"
    }

    @AfterInject
    open fun init() {
        if (binding == null) {
            binding = OfferCategoryPeriodBinding.inflate(LayoutInflater.from(context), this, true)
        }

        ViewCompat.setAccessibilityDelegate(binding?.tvCategoryPeriod as View, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Before bind has run, period is null, so the currently shown text is parsed
                // instead.
                val result = getAccessibilityTextCategoriesLabel(period ?: binding?.tvCategoryPeriod?.text.toString())
                // Clicks and long clicks are stripped and focus is turned off, so the header is
                // announced as plain text with no action.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
                info.isLongClickable = false
                info.contentDescription = result
                host.isLongClickable = false
                host.isClickable = false
                info.isFocusable = false
            }
        })
    }
}
