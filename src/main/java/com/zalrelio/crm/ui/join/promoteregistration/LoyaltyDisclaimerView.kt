/*
 * Shows a disclaimer sentence whose privacy and terms phrases link to URLs from the cached loyalty
 * data; init builds it only when isEnabled, read from that cache, finds both entries.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.views.OpenLinkTextView
import com.zalrelio.crm.R
import org.androidannotations.annotations.EView

@EView
open class LoyaltyDisclaimerView(context: Context?, attrs: AttributeSet?) : OpenLinkTextView(context, attrs) {

    fun init(underlinedText: Boolean) {
        if (isEnabled) {
            setUnderlinedLink(underlinedText)
            val loyalty = StoreDataCacheProxy.loyalty
            val context = context
            val disclaimerText = context.getString(R.string.with_join_accept_privacy_and, context.getString(R.string.privacy), context.getString(R.string.terms_of_join))
            val textToLink = listOf(context.getString(R.string.privacy), context.getString(R.string.terms_of_join))
            // Order must match textToLink, so the privacy phrase gets the data-protection URL and
            // the terms phrase gets the terms URL.
            val link = listOf(loyalty?.dataProtection?.url, loyalty?.termsAndConditions?.url)
            super.init(disclaimerText, textToLink, link)
        }
    }

    override fun isEnabled(): Boolean {
        return StoreDataCacheProxy.loyalty?.dataProtection != null && StoreDataCacheProxy.loyalty?.termsAndConditions != null
    }
}
