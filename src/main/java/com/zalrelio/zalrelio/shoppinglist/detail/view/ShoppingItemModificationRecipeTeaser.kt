/*
 * Inflates the recipe teaser layout into this LinearLayout on each bind and fills its title and
 * preview image from a Recipe. The binding is set in bind and cleared on detach, and the setup
 * helpers do nothing while it is null. ImageLoader is injected through the @Bean field and is only
 * used when the recipe has a non-empty image URL.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zalrelio.zalrelio.databinding.ShoppingListItemDetailRecipeTeaserBinding
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.offerbase.views.details.base.BindableView

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ShoppingItemModificationRecipeTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BindableView<Recipe> {

    /**
     * Null before the first bind and after detach; each later bind replaces it with a freshly
     * inflated layout.
     */
    private var binding: ShoppingListItemDetailRecipeTeaserBinding? = null

    @Bean
    lateinit var imageLoader: ImageLoader

    override fun bind(dto: Recipe?) {
        // Inflation runs before the null check, so a null recipe still attaches an empty teaser
        // layout.
        binding = ShoppingListItemDetailRecipeTeaserBinding.inflate(LayoutInflater.from(context), this, true)

        dto?.let {
            setupTitle(it)
            setupImageView(it)
        }
    }

    private fun setupTitle(entity: Recipe) {
        binding?.let {
            // A null recipe name is shown as an empty title.
            it.title?.text = entity.recipeName.orEmpty()
        }
    }

    private fun setupImageView(item: Recipe) {
        // With no image URL, no load is requested and the preview keeps its inflated state.
        if (item.imageUrl.isNullOrEmpty()) {
            return
        }

        val layoutBinding = binding ?: return
        val imagePreview = layoutBinding.imagePreview ?: return
        imageLoader.loadImageUrlInto(item.imageUrl.orEmpty(), imagePreview)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }
}
