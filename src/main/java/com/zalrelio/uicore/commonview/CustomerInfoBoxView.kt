/*
 * Custom frame layout that shows a loyalty card number, the customer's name and, outside MSS
 * checkout, their points. Its binding is inflated lazily the first time it is read. bind() fills
 * the views and then sets up copying: a click on the copy icon or a long press on the card id area
 * tracks an analytics action and puts the card number on the clipboard. AndroidAnnotations injects
 * the analyticsEventController and clipboardManager fields, and they must be set before a copy is
 * triggered.
 */
package com.zalrelio.uicore.commonview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zalrelio.common.analytics.Channel
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.QrCardCustomerInfoLayoutBinding

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.SystemService

@EViewGroup
open class CustomerInfoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @SystemService
    protected lateinit var clipboardManager: ClipboardManager

    /**
     * Because attachToRoot is true, the layout is added as this view's child the first time
     * binding is read.
     */
    protected val binding: QrCardCustomerInfoLayoutBinding by lazy {
        QrCardCustomerInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        cardNumber: String?,
        fullName: String,
        points: Int,
        isMSSCheckout: Boolean = false
    ) {
        binding.cardId.text = cardNumber
        binding.customerName.text = fullName

        if(isMSSCheckout.not()) {
            // For points = 42, the text becomes the loyalty_your_points string followed by a bold
            // 42.
            val details = context.getString(R.string.loyalty_your_points) + " <b>$points</b>"
            binding.customerPoints.text = Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY)
            binding.customerPoints.visibility = View.VISIBLE
        } else
            binding.customerPoints.visibility = View.GONE

        setUpCopyButton()
    }

    private fun setUpCopyButton() {
        // The clip holds the card id text as it is at bind time, so a later change to cardId is
        // not copied until bind runs again.
        val clip = ClipData.newPlainText(
            context?.getString(R.string.customer_card_copy_text),
            binding.cardId.text
        )
        binding.copyTextImage.setOnClickListener {
            trackCopyButtonClick()
            clipboardManager.setPrimaryClip(clip)
        }

        binding.textCardIdLayout.setOnLongClickListener {
            trackCopyButtonClick()
            clipboardManager.setPrimaryClip(clip)
            // Returning false leaves the long click unconsumed, so other long-click handling can
            // still run.
            false
        }
    }

    private fun trackCopyButtonClick() {
        val further = HashMap<String, String>()
        further["kcard.copy"] = ANALYTICS_ADDITIONAL_DATA_SHARE.toString()

        val action = AnalyticsAction(
            "",
            ANALYTICS_PAGE_TYPE,
            "",
            "",
            ANALYTICS_CONVERSION_TYPE_COPY,
            ANALYTICS_PAGE_TYPE,
            "",
            "",
            null,
            null,
            "",
            Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, further)
    }

    companion object {
        const val ANALYTICS_PAGE_TYPE = "Loyalty QR-Code"
        const val ANALYTICS_CONVERSION_TYPE_COPY = "Copy"
        const val ANALYTICS_ADDITIONAL_DATA_SHARE = 1
    }
}
