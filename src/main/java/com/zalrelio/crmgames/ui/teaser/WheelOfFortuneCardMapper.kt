/*
 * Fills a teaser card's display values from Wheel of Fortune data. Each mapper lambda receives the
 * possibly null data and writes one value: fixed strings and flags for the title, subtitle and
 * loyalty fields, spin-dependent badge and label text, and a newly built WheelOfFortuneTeaserImage
 * for the image.
 */
package com.zalrelio.crmgames.ui.teaser

import android.content.Context

import com.zalrelio.crmgames.R
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class WheelOfFortuneCardMapper : CardMapper<WheelOfFortuneTeaserData>() {
    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (WheelOfFortuneTeaserData?) -> Unit = {
        _title.value = context.getString(R.string.wof_teaser_title)
    }

    override val mapSubtitle: (WheelOfFortuneTeaserData?) -> Unit = {
        _subtitle.value = context.getString(R.string.wof_teaser_subtitle)
    }

    override val mapIsLoyalty: (WheelOfFortuneTeaserData?) -> Unit = {
        _isLoyalty.value = true
    }

    override val mapBadgeText: (WheelOfFortuneTeaserData?) -> Unit = {
        val spins = it?.availableSpins ?: 0
        _badgeText.value = if (spins > 0) spins.toString() else ""
    }

    override val mapLabelText: (WheelOfFortuneTeaserData?) -> Unit = {
        val spins = it?.availableSpins ?: 0
        _labelText.value = if (spins > 0) context.getString(R.string.wof_spins_available) else ""
    }

    override val mapKcardImage: (WheelOfFortuneTeaserData?) -> Unit = {
        _kCardImage.value = null
    }

    override val mapImage: (WheelOfFortuneTeaserData?) -> Unit = {
        WheelOfFortuneTeaserImage_.build(context).apply {
            // The flag is true (active) unless the user is logged in and has loyalty but lacks
            // permission. Null data also gives true, because a null isLoggedIn counts as false.
            bind(it?.hasPermission == true || !(it?.isLoggedIn == true) || it?.hasLoyalty != true)
            _image.value = this
        }
    }

    override val mapKLoyaltyLogo: (WheelOfFortuneTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = true
    }

    override val mapIsLargeTeaser: (WheelOfFortuneTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
