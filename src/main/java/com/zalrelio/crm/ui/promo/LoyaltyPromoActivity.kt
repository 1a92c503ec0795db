/*
 * Shows one loyalty promotion, chosen by a content id passed as an intent extra. onCreate sets the
 * inflated binding as content, then setupPromo asks LoyaltyInformationManager for the banner link
 * and the detail image URL. A link loads into a JavaScript-enabled web view that keeps later
 * navigation inside itself; otherwise the image loads into the root layout. The root frame and
 * toolbar hooks return nothing.
 */
package com.zalrelio.crm.ui.promo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.ActivityLoyaltyPromoBinding
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.StringUtils
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity

/**
 * Promotion page, showing the promo link in a web-view or, without a link, the promo detail image.
 */
@SuppressLint("Registered")
@AnalyticsPage(
    featureType = "Loyalty",
    pageType = "Loyalty Promotion",
    pageName = "loyalty_home_content_detail"
)
@EActivity
open class LoyaltyPromoActivity : KlActivity() {
    companion object {
        /**
         * Intent extra key that callers use to pass the promo content id.
         */
        const val LOYALTY_CONTENT_BANNER_ID = "contentId"
    }

    /**
     * Null until onCreate runs; later access uses safe calls, so a missing view is skipped.
     */
    private var binding: ActivityLoyaltyPromoBinding? = null

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoyaltyPromoBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        setupPromo()

    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupPromo() {
        // Null when the extra is absent; it is passed unchanged to both lookups.
        var contentId = intent.getStringExtra(LOYALTY_CONTENT_BANNER_ID)

        val promoLink =
            loyaltyInformationManager.getPromoBannerLink(contentId, true)
        val promoImageUrl =
            loyaltyInformationManager.getPromoBannerDetailImageUrl(contentId)

        // The link wins even if an image URL also exists; with neither, only the close button is
        // wired.
        if (StringUtils.isNotBlank(promoLink)) {
            binding?.promoWebView?.let {
                it.visibility = View.VISIBLE
                it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                val webSettings = it.settings
                webSettings.javaScriptEnabled = true

                it.webViewClient = object : WebViewClient() {
                    // Each link followed inside the page is reloaded here through
                    // loadUrlWithVisitorId; returning true stops the WebView from also loading the
                    // original URL.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        view?.apply { BrowserExtensions.loadUrlWithVisitorId(this, url) }
                        return true
                    }
                }
                BrowserExtensions.loadUrlWithVisitorId(it, promoLink)
            }
        } else if (promoImageUrl != null) {
            // Image mode: hide the web view and load the image into the root layout
            binding?.promoWebView?.visibility = View.GONE
            binding?.constrainRootLayout?.let { imageLoader.loadImageUrlInto(promoImageUrl, it) }
        }

        binding?.btnClose?.setOnClickListener {
            finish()
        }

    }

    /**
     * A null root frame, a hidden toolbar and a null toolbar parent are this activity's answers to
     * the KlActivity hooks.
     */
    override fun getRootFrame(): Int? {
        return null
    }

    override fun isToolbarVisible() = false
    override fun getToolbarParentView(): ViewGroup? {
        return null
    }

}
