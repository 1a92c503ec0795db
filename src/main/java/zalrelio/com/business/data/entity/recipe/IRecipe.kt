package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * Keys in the companion must match the property names used in the stored document.
 */
interface IRecipe: MapSupport {

    // List of items that can be referenced to create complex filter/search queries
    var category: List<String>?


    // List of items that can be referenced to create complex filter/search queries
    var cooking: List<String>?


    // List of items that can be considered intolerances for a better filtering (quality of life)
    var intolerances: List<String>?


    // optional recipe photo copyright
    var copyrightPhoto: String?


    // optional recipe search keywords
    var searchKeywords: String?


    // The recipe difficulty level (can be easy, medium, hard)
    var difficulty: String?


    // The recipe image presented in details screen
    var imageUrl: String?


    // Optional video presentation of the recipe
    var videoUrl: String?


    var ingredients: List<IngredientsWrapper>?


    var nutrition: NutritionWrapper?


    // Recipe preparation time (quality of life)
    var duration: Int?


    // country ID
    var country: String?


    // Number of people for the ingredient's quantity to use
    var portionCount: Int?


    // Unit of measure to be multiplied with portionCount
    var portionUnit: String?


    // Recipe title
    var recipeName: String?


    // unique id of a portion recipe
    var portionID: String?


    var timeline: String?


    // unique id of a recipe
    var recipeId: String?


    // optional recipe cooking / preparation tip
    var tip: String?


    // Recipe type (default, portions)
    var type: String?

    override  fun toMap(): MutableMap<String, Any?>

    companion object {
        const val CATEGORY = "category"
        const val COOKING = "cooking"
        const val INTOLERANCES = "intolerances"
        const val COPYRIGHT_PHOTO = "copyrightPhoto"
        const val SEARCH_KEYWORDS = "searchKeywords"
        const val DIFFICULTY = "difficulty"
        const val IMAGE_URL = "imageUrl"
        const val VIDEO_URL = "videoUrl"
        const val INGREDIENTS = "ingredients"
        const val NUTRITION = "nutrition"
        const val DURATION = "duration"
        const val COUNTRY = "country"
        const val PORTION_COUNT = "portionCount"
        const val PORTION_UNIT = "portionUnit"
        const val RECIPE_NAME = "recipeName"
        const val PORTION_ID = "portionID"
        const val TIMELINE = "timeline"
        const val RECIPE_ID = "recipeId"
        const val TIP = "tip"
        const val TYPE = "type"
    }
}
