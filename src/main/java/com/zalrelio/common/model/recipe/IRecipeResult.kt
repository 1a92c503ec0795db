/*
 * Pairs a nullable list of RecipeWrapper items with a nullable RecipeMetaInfoWrapper meta.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IRecipeResult : a {
    var items: List<RecipeWrapper>?

    var meta: RecipeMetaInfoWrapper?


    fun toMap(): Map<String, Any?>

    companion object {
        const val ITEMS = "items"
        const val META = "meta"
    }
}
