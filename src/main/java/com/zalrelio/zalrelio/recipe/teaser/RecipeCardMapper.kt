/*
 * Fills the base card's state holders with fixed recipe teaser content, and never reads the data
 * it is given. Title and subtitle come from string resources, and the image is a full-size,
 * center-cropped view of a bundled drawable. The loyalty, logo and large-teaser flags are set to
 * false, and badge, label and card image to null. AndroidAnnotations injects the context and image
 * loader, and each lambda writes one backing value.
 */
package com.zalrelio.zalrelio.recipe.teaser

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * EBean makes AndroidAnnotations generate RecipeCardMapper_, which sets the injected fields; open
 * lets that subclass extend it.
 */
@EBean
open class RecipeCardMapper : CardMapper<RecipeTeaserData>() {

    /**
     * The lambdas read this only when invoked, so it must be injected before any mapping runs.
     */
    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (RecipeTeaserData?) -> Unit = { data ->
        _title.value = context.getString(R.string.recipes_teaser_title)
        Unit
    }

    override val mapSubtitle: (RecipeTeaserData?) -> Unit = { data ->
        _subtitle.value = context.getString(R.string.recipes_teaser_subtitle)
        Unit
    }

    override val mapImage: (RecipeTeaserData?) -> Unit = { data ->
        val imageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP fills the view and crops any overflow, keeping the drawable's aspect
            // ratio.
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Here this.context is the new ImageView's context, the one it was built with.
            setImageDrawable(
                AppCompatResources.getDrawable(
                    this.context,
                    R.drawable.recipe_teaser
                )
            )
        }
        _image.value = imageView
        Unit
    }

    override val mapIsLoyalty: (RecipeTeaserData?) -> Unit = {
        _isLoyalty.value = false
        Unit
    }

    override val mapBadgeText: (RecipeTeaserData?) -> Unit = {
        _badgeText.value = null
        Unit
    }

    override val mapLabelText: (RecipeTeaserData?) -> Unit = {
        _labelText.value = null
        Unit
    }


    override val mapKcardImage: (RecipeTeaserData?) -> Unit = {
        _kCardImage.value = null
        Unit
    }

    override val mapKLoyaltyLogo: (RecipeTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = false
        Unit
    }
    override val mapIsLargeTeaser: (RecipeTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
        Unit
    }
}
