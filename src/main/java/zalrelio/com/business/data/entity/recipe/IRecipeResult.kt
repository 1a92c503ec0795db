package zalrelio.com.business.data.entity.recipe

import e.a.c.a

interface IRecipeResult : a {
    companion object {
        /**
         * Map key under which the list of recipe wrappers is stored.
         */
        const val ITEMS = "items"
        const val META = "meta"
    }

    var items: List<RecipeWrapper>?
    var meta: RecipeMetaInfoWrapper?

    fun toMap(): Map<String, Any>


}
