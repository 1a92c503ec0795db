/*
 * Exposes a recipe category as a FilterItem. The filter value is the category id, the display text
 * is its name, and the parent link supplies parentId. Subclasses supply id, name and parent.
 */
package com.zalrelio.common.model.recipe

import android.content.Context
import com.zalrelio.common.R
import com.zalrelio.common.model.store.FilterItem

abstract class RecipeCategory : FilterItem {
    private val subCategories: MutableList<FilterItem> = mutableListOf()

    abstract val id: String?
    abstract val name: String?
    abstract val parent: Parent?

    val hasParent: Boolean
        get() = parent != null

    override val image: Int?
        get() {
            // Six fixed category ids get a background drawable; any other id, including null,
            // gives no image.
            return when (id) {
                "DE_RecipeMainCat_DE_14"  -> R.drawable.filter_background_appetizer
                "DE_RecipeMainCat_DE_18"  -> R.drawable.filter_background_main_dishes
                "DE_RecipeMainCat_DE_28"  -> R.drawable.filter_background_dessert
                "DE_RecipeMainCat_DE_32"  -> R.drawable.filter_background_drinks
                "DE_RecipeMainCat_DE_38"  -> R.drawable.filter_background_breakfast
                "DE_RecipeMainCat_DE_39"  -> R.drawable.filter_background_side_dishes
                else -> null
            }
        }
    override val icon: Int?
        get() {
            return null
        }
    override val iconSize: Int?
        get() {
            return null
        }
    override fun getText(context: Context): String? {
        return name
    }
    override val value: Any?
        get() {
            return id
        }
    override val parentId: String?
        get() {
            return parent?.id
        }
    /**
     * Returns the internal list itself, typed as read-only, rather than a copy.
     */
    override val subFilterValues: List<FilterItem>?
        get() {
            return subCategories
        }

    companion object {
        const val DOC_TYPE = "recipeCategory"
        const val MAIN_CAT_PREFIX = "DE_RecipeMainCat_"
    }
}
