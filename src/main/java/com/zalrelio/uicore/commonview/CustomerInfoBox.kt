/*
 * A FrameLayout that shows a customer's card id, name and loyalty points through an inflated
 * binding, with copy-to-clipboard actions on the card id. bind fills in the texts and only then
 * wires the copy handlers and the points visibility, so those controls respond only after bind has
 * run. Each copy action first records an analytics event through the injected controller and then
 * sets the clipboard. The controller and the clipboard manager are injected by AndroidAnnotations
 * and must be filled before any copy action fires.
 */
package com.zalrelio.uicore.commonview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.QrCardCustomerInfoLayoutBinding
import java.util.HashMap
import zalrelio.com.business.analytics.AnalyticsEvent
import zalrelio.com.business.analytics.AnalyticsEventController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.SystemService

@EViewGroup
open class CustomerInfoBox @JvmOverloads constructor(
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
     * The layout is inflated and attached to this view on first access, which in this class
     * happens in bind.
     */
    protected val binding: QrCardCustomerInfoLayoutBinding by lazy {
        QrCardCustomerInfoLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        )
    }

    private fun setLoyaltyPointsVisibility() {
        val loyaltyPointsVisibility = when {
            // Lowercasing both sides makes the match case-insensitive, so a home country code of
            // "md" or "MD" hides the points, while a null code leaves them visible.
            StoreDataCacheProxy.getHomeStoreCountryCode()?.lowercase() == "MD".lowercase() -> {
                GONE
            }
            else -> VISIBLE
        }

        binding.customerPoints.visibility = loyaltyPointsVisibility
    }

    private fun setUpCopyButton() {
        // The clip is built once per bind from the card id shown at that moment. Both copy
        // handlers share it.
        val clip = ClipData.newPlainText(
                context?.getString(R.string.customer_card_copy_text),
                binding.cardId.text
        )

        binding.copyTextImage.setOnClickListener {
            trackCopyButtonClick()
            clipboardManager.setPrimaryClip(clip)
        }

        binding.textCardIdLayout.setOnLongClickListener { v ->
            trackCopyButtonClick()
            clipboardManager.setPrimaryClip(clip)
            // Returning false leaves the long click unconsumed, so other long-click handling can
            // still run.
            false
        }
    }

    private fun trackCopyButtonClick() {
        val additionalData = HashMap<String, Int>()
        // The additional data carries this one key, with the value
        // ANALYTICS_ADDITIONAL_DATA_SHARE, which is 1.
        additionalData["kcard.copy"] = ANALYTICS_ADDITIONAL_DATA_SHARE

        // Only the page type, given in two positions, and the conversion type are filled in; the
        // other positional fields are empty strings.
        val analyticsEvent = AnalyticsEvent(
                "", ANALYTICS_PAGE_TYPE, "", "",
                ANALYTICS_CONVERSION_TYPE_COPY, ANALYTICS_PAGE_TYPE,
                "", "", "", ""
        )

        analyticsEventController.trackEvent(analyticsEvent, additionalData)
    }

    open fun bind(cardId: String?, customerName: String, points: Int) {
        binding.cardId.text = cardId
        binding.customerName.text = customerName
        val pointsText =
                context.getString(R.string.loyalty_your_points) + " <b>" + points + "</b>"
        binding.customerPoints.text = Html.fromHtml(pointsText, Html.FROM_HTML_MODE_LEGACY)
        // This runs on every bind, so the click handlers are replaced with ones that hold the
        // current card id.
        setUpCopyButton()
        setLoyaltyPointsVisibility()
    }

    companion object {

        const val ANALYTICS_PAGE_TYPE = "Loyalty QR-Code"
        const val ANALYTICS_CONVERSION_TYPE_COPY = "Copy"

        const val ANALYTICS_ADDITIONAL_DATA_SHARE = 1
    }
}
