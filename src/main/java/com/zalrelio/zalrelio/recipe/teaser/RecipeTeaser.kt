/*
 * A recipe teaser card view that gets its content from the generated RecipeCardMapper_ and reports
 * recipe_teaser as its view id.
 */
package com.zalrelio.zalrelio.recipe.teaser

import android.content.Context
import android.util.AttributeSet

import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class RecipeTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TeaserCard<RecipeTeaserData>(context, attrs, defStyleAttr) {

    final override var mapper: CardMapper<RecipeTeaserData>

    init {
        // Assigned in init so the mapper is set before construction finishes.
        mapper = RecipeCardMapper_.getInstance_(context)
    }

    override val viewId: Int
        get() = R.id.recipe_teaser
}
