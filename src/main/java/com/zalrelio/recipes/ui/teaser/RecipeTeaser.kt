/*
 * Specializes the generic TeaserCard for recipes by supplying the recipe mapper and the view id
 * R.id.recipe_teaser.
 */
package com.zalrelio.recipes.ui.teaser

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.recipes.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class RecipeTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TeaserCard<RecipeTeaserData>(context, attrs, defStyleAttr) {

    /**
     * getInstance_ fills the mapper's injected context and imageLoader; a plain constructor would
     * leave those lateinit fields unset.
     */
    override var mapper: CardMapper<RecipeTeaserData> = RecipeCardMapper_.getInstance_(context)

    override val viewId: Int
        get() = R.id.recipe_teaser
}
