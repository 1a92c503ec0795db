/*
 * Adapts a recipe category parsed by Gson to the FilterItem interface, so it can be used as a
 * filter entry. Each accessor returns one of the parsed fields directly, and the id serves as the
 * filter value. The parent link and the subCategories list together form a two-level tree, and
 * subCategories is filled in after parsing.
 */
package com.zalrelio.recipes.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zalrelio.common.R
import com.zalrelio.common.filter.FilterItem

data class RecipeCategory(
        @SerializedName("id")
        val id: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("parent")
        val parent: Parent?,
        @SerializedName("type")
        private val _type: String?
): FilterItem {

    /**
     * The context is not used; the raw parsed name is returned untranslated.
     */
    override fun getText(context: Context): String? {
        return name
    }

    override fun getType() = _type
    override fun getParentId() = parent?.id
    override fun getValue(): Any? = id
    override fun getIcon(): Int? = null
    override fun getIconSize(): Int? = null
    /**
     * Only these six ids get a background image; every other category, including sub-categories,
     * gets null.
     */
    override fun getImage(): Int? {
        return when(id) {
            "DE_RecipeMainCat_DE_14" -> R.drawable.filter_background_appetizer
            "DE_RecipeMainCat_DE_18" -> R.drawable.filter_background_main_dishes
            "DE_RecipeMainCat_DE_28" -> R.drawable.filter_background_dessert
            "DE_RecipeMainCat_DE_32" -> R.drawable.filter_background_drinks
            "DE_RecipeMainCat_DE_38" -> R.drawable.filter_background_breakfast
            "DE_RecipeMainCat_DE_39" -> R.drawable.filter_background_side_dishes
            else -> null
        }
    }

    val hasParent get() = parent != null

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy,
     * and a copy does not keep the list.
     */
    var subCategories: List<FilterItem> = ArrayList()
    override fun getSubFilterValues() = subCategories

    companion object {
        const val DOC_TYPE = "recipeCategory"
        const val MAIN_CAT_PREFIX = "DE_RecipeMainCat_"
    }
}
