/*
 * Supplies fixed recipe-teaser content to the base card mapper. Each mapping lambda ignores the
 * RecipeTeaserData it receives and writes a constant into the matching backing field: two string
 * resources, one image view, false for every flag, and null for the badge, label and card image.
 * The title, subtitle and image lambdas read context, so it must be injected before any of them
 * runs.
 */
package com.zalrelio.recipes.ui.teaser

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zalrelio.recipes.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class RecipeCardMapper : CardMapper<RecipeTeaserData>() {

    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (RecipeTeaserData?) -> Unit = {
        _title.value = context.getString(R.string.recipes_teaser_title)
    }

    override val mapSubtitle: (RecipeTeaserData?) -> Unit = {
        _subtitle.value = context.getString(R.string.recipes_teaser_subtitle)
    }

    /**
     * Each call creates a new ImageView, so repeated mapping never reuses an earlier view.
     */
    override val mapImage: (RecipeTeaserData?) -> Unit = {
        _image.value = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.recipe_teaser))
            // CENTER_CROP keeps the drawable's aspect ratio and trims whatever overflows the view.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override val mapIsLoyalty: (RecipeTeaserData?) -> Unit = {
        _isLoyalty.value = false
    }

    override val mapBadgeText: (RecipeTeaserData?) -> Unit = {
        _badgeText.value = null
    }

    override val mapLabelText: (RecipeTeaserData?) -> Unit = {
        _labelText.value = null
    }

    override val mapKcardImage: (RecipeTeaserData?) -> Unit = {
        _kCardImage.value = null
    }

    override val mapKLoyaltyLogo: (RecipeTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = false
    }

    override val mapIsLargeTeaser: (RecipeTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
