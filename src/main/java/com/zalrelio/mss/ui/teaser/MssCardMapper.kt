/*
 * Builds the display values of the self-scanning teaser card by writing each of the card's
 * underscore-prefixed holders from MssTeaserData. Most mappers ignore the data and set fixed
 * strings, views, drawables or false flags. Only the badge and label mappers read the data, and
 * they apply the same login, loyalty and non-negative count test.
 */
package com.zalrelio.mss.ui.teaser

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zalrelio.mss.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
@StabilityInferred(parameters = 0)
open class MssCardMapper : CardMapper<MssTeaserData>() {
    /**
     * Each mapper lambda reads context only when it runs, so invoking one before injection sets
     * this lateinit field throws UninitializedPropertyAccessException.
     */
    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (MssTeaserData?) -> Unit = {
        _title.value = context.getString(R.string.self_scanning)
    }

    override val mapSubtitle: (MssTeaserData?) -> Unit = {
        _subtitle.value = context.getString(R.string.mss_teaser_subtitle)
    }

    override val mapImage: (MssTeaserData?) -> Unit = {
        _image.value = LayoutInflater.from(context).inflate(R.layout.mss_teaser_image, null)
    }

    override val mapIsLoyalty: (MssTeaserData?) -> Unit = {
        _isLoyalty.value = false
    }

    // The badge shows the cart item count only for logged-in loyalty customers.
    override val mapBadgeText: (MssTeaserData?) -> Unit = { data ->
        _badgeText.value = data
            ?.takeIf { it.isLoggedIn && it.isLoyaltyCustomer && it.cartItemCount >= 0 }
            ?.let {
                it.cartItemCount.toString()
            }
    }

    /**
     * Because this uses the badge's test, label and badge show or vanish together: a logged-in
     * loyalty customer with count 0 gets badge "0" plus the label, while a count of -1 nulls both.
     */
    override val mapLabelText: (MssTeaserData?) -> Unit = { data ->
        _labelText.value = data
            ?.takeIf { it.isLoggedIn && it.isLoyaltyCustomer && it.cartItemCount >= 0 }
            ?.let {
                context.getString(R.string.mss_teaser_label)
            }
    }

    override val mapKcardImage: (MssTeaserData?) -> Unit = {
        _kCardImage.value = ContextCompat.getDrawable(context, R.drawable.ic_mss_k_scan_logo)
    }

    override val mapKLoyaltyLogo: (MssTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = false
    }

    override val mapIsLargeTeaser: (MssTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
