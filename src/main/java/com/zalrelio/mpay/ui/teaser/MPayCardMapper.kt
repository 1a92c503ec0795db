/*
 * Fills a teaser card with fixed content: every mapping lambda ignores its teaser argument and
 * writes a string resource, drawable, inflated view, false or null into the inherited holder it
 * targets. Context and image loader are injected fields, so the lambdas must run only after
 * injection.
 */
package com.zalrelio.mpay.ui.teaser

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.zalrelio.mpay.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class MPayCardMapper : CardMapper<MPayTeaserData>() {

    /**
     * Read lazily inside the lambdas, so invoking any mapping before injection throws for an
     * uninitialized lateinit property.
     */
    @RootContext
    protected override lateinit var context: Context

    @Bean
    protected override lateinit var imageLoader: ImageLoader

    /**
     * The teaser data type carries no fields, so the headline cannot vary per teaser.
     */
    override val mapTitle: (teaser: MPayTeaserData?) -> Unit = { t ->
        _title.value = context.getString(R.string.mpay_teaser_headline)
    }

    override val mapSubtitle: (teaser: MPayTeaserData?) -> Unit = { t ->
        _subtitle.value = context.getString(R.string.mpay_teaser_text)
    }

    /**
     * Inflates a new view on every call with no parent, so layout params declared on the layout's
     * root are not applied.
     */
    override val mapImage: (teaser: MPayTeaserData?) -> Unit = { t ->
        _image.value = LayoutInflater.from(context).inflate(R.layout.mpay_teaser_background, null)
    }

    override val mapIsLoyalty: (teaser: MPayTeaserData?) -> Unit = { t ->
        _isLoyalty.value = false
    }

    override val mapBadgeText: (teaser: MPayTeaserData?) -> Unit = { t ->
        _badgeText.value = null
    }

    override val mapLabelText: (teaser: MPayTeaserData?) -> Unit = { t ->
        _labelText.value = null
    }

    override val mapKcardImage: (teaser: MPayTeaserData?) -> Unit = { t ->
        _kCardImage.value = ContextCompat.getDrawable(context, R.drawable.ic_mpay_logo)
    }

    override val mapKLoyaltyLogo: (teaser: MPayTeaserData?) -> Unit = { t ->
        _showKLoyaltyLogo.value = false
    }

    override val mapIsLargeTeaser: (teaser: MPayTeaserData?) -> Unit = { t ->
        _isLargeTeaser.value = false
    }
}
