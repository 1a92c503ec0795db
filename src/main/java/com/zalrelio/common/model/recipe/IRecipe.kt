/*
 * Describes a full recipe as nullable fields: string lists for category, cooking and intolerances,
 * a list of IngredientsWrapper, a NutritionWrapper, and portion, duration, text and media details.
 * It shares the toMap method and the property-name constants pattern with the other recipe models.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IRecipe : a {
    var recipeId: String?

    var portionID: String?

    var country: String?

    var type: String?

    var category: List<String>?

    var cooking: List<String>?

    var copyrightPhoto: String?

    var searchKeywords: String?

    var difficulty: String?

    var duration: Int?

    var imageUrl: String?

    var ingredients: List<IngredientsWrapper>?

    var intolerances: List<String>?

    var nutrition: NutritionWrapper?

    var portionCount: Int?

    var portionUnit: String?

    var recipeName: String?

    var timeline: String?

    var tip: String?

    var videoUrl: String?


    fun toMap(): Map<String, Any?>

    /**
     * The constants follow the property names letter for letter, so PORTION_ID is "portionID" with
     * ID in capitals while RECIPE_ID is "recipeId"; they are listed in a different order from the
     * properties.
     */
    companion object {
        const val RECIPE_ID = "recipeId"
        const val COUNTRY = "country"
        const val TYPE = "type"
        const val CATEGORY = "category"
        const val COOKING = "cooking"
        const val COPYRIGHT_PHOTO = "copyrightPhoto"
        const val SEARCH_KEYWORDS = "searchKeywords"
        const val DIFFICULTY = "difficulty"
        const val DURATION = "duration"
        const val IMAGE_URL = "imageUrl"
        const val INGREDIENTS = "ingredients"
        const val INTOLERANCES = "intolerances"
        const val NUTRITION = "nutrition"
        const val PORTION_COUNT = "portionCount"
        const val PORTION_UNIT = "portionUnit"
        const val RECIPE_NAME = "recipeName"
        const val PORTION_ID = "portionID"
        const val TIMELINE = "timeline"
        const val TIP = "tip"
        const val VIDEO_URL = "videoUrl"
    }
}
