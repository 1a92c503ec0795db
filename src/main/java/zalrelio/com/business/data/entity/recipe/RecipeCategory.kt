/*
 * Abstract serializable recipe category that acts as a FilterItem. Its id is the filter value, its
 * parent's id is the parent filter id and its name is the display text. A fixed set of
 * main-category ids selects an icon.
 */
package zalrelio.com.business.data.entity.recipe

import android.content.Context

import zalrelio.com.business.FilterIcons

import java.io.Serializable

import zalrelio.com.business.model.gson.FilterItem

abstract class RecipeCategory : FilterItem, Serializable {
    abstract val id : String?
    abstract val name : String?
    abstract val parent: Parent?

    companion object {
        const val DOC_TYPE = "recipeCategory"
        const val MAIN_CAT_PREFIX = "DE_RecipeMainCat_"
    }

    val hasParent: Boolean
        get() = this.parent != null

    override val parentId: String?
        get() {
        return this.parent?.id
    }

    /**
     * subFilterValues returns this private list directly, so callers get the live list rather than
     * a copy.
     */
    private val subCategories = mutableListOf<FilterItem>()


    override val value: Any?
        get() {
        return this.id
    }

    override val subFilterValues: List<FilterItem>?
        get() {
        return this.subCategories
    }

    override val image: Int?
        get() {
        // Only the six listed ids, all beginning with MAIN_CAT_PREFIX, get an image. Any other id,
        // or null, gives null.
        return when(this.id) {
            "DE_RecipeMainCat_DE_14" -> {
                FilterIcons.ICON_CATEGORY_COLD
            }
            "DE_RecipeMainCat_DE_39" -> {
                FilterIcons.ICON_CATEGORY_WARM
            }
            "DE_RecipeMainCat_DE_18" -> {
                FilterIcons.ICON_CATEGORY_SOUP
            }
            "DE_RecipeMainCat_DE_38" -> {
                FilterIcons.ICON_CATEGORY_SNACK
            }
            "DE_RecipeMainCat_DE_28" -> {
                FilterIcons.ICON_CATEGORY_DESERT
            }
            "DE_RecipeMainCat_DE_32" -> {
                FilterIcons.ICON_CATEGORY_DRINK
            }
            else -> {
                null
            }
        }
    }

    override val icon: Int? = null

    override val iconSize: Int? = null

    /**
     * The context is not used. The text is simply name, which may be null.
     */
    override fun getText(context: Context): String? = this.name

}
