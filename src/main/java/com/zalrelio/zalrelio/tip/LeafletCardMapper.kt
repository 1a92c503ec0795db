/*
 * Fills a CardMapper's card fields from LeafletData so that a leaflet can show as a teaser card.
 * Each mapping lambda writes one underscore-prefixed field. Title and subtitle come from fixed
 * string resources, the image is a LeafletTeaserImage bound to the data's tipTeaser, and the label
 * shows the validity dates. The loyalty, badge, K-card, logo and large-teaser fields are set to
 * fixed false or null values. The injected context must be set before the title, subtitle, image
 * or label lambdas run, because they read it.
 */
package com.zalrelio.zalrelio.tip

import android.content.Context

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.main.adapters.LeafletData
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader

import zalrelio.com.business.utils.DateUtil

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LeafletCardMapper : CardMapper<LeafletData>() {

    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (LeafletData?) -> Unit = {
        _title.value = context.getString(R.string.leaflet_teaser_title)
    }

    override val mapSubtitle: (LeafletData?) -> Unit = {
        _subtitle.value = context.getString(R.string.leaflet_teaser_subtitle)
    }

    /**
     * A teaser view is built on every call, but _image changes only when the data and its
     * tipTeaser are both non-null; otherwise the earlier image stays.
     */
    override val mapImage: (LeafletData?) -> Unit = {
        val teaserImageView = LeafletTeaserImage_.build(context)
        it?.tipTeaser?.let { teaser ->
            teaserImageView.bind(teaser)
            _image.value = teaserImageView
        }
    }

    override val mapIsLoyalty: (LeafletData?) -> Unit = {
        _isLoyalty.value = false
    }

    override val mapBadgeText: (LeafletData?) -> Unit = {
        _badgeText.value = null
    }

    /**
     * Null data leaves the label unchanged. Both dates are parsed and then reformatted with
     * DATE_FORMAT, so a parsed 3 May becomes 03.05. before it is put into the string.
     */
    override val mapLabelText: (LeafletData?) -> Unit = {
        it?.let { data ->
            val dataFrom = DateUtil.formatDate(DateUtil.parseDate(data.dateFrom), DATE_FORMAT)
            val dateTo = DateUtil.formatDate(DateUtil.parseDate(data.dateTo), DATE_FORMAT)
            val message = context.getString(R.string.leaflet_teaser_valid, dataFrom, dateTo)
            _labelText.value = message
        }
    }

    override val mapKcardImage: (LeafletData?) -> Unit = {
        _kCardImage.value = null
    }

    override val mapKLoyaltyLogo: (LeafletData?) -> Unit = {
        _showKLoyaltyLogo.value = false
    }

    override val mapIsLargeTeaser: (LeafletData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
