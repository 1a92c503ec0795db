/*
 * Declares a mutable, nullable list of recipe items and a meta value, plus toMap, with the
 * constant key names items and meta.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


interface IRecipeResult : MapSupport {
    companion object {
        const val ITEMS = "items"
        const val META = "meta"
    }

    var items: List<RecipeWrapper>?
    var meta: RecipeMetaInfoWrapper?

    override fun toMap(): Map<String, Any?>


}
