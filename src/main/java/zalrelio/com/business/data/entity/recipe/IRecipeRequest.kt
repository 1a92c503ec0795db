package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * All fields are optional; a null field places no restriction on the search.
 */
interface IRecipeRequest: MapSupport {

    // Search recipe keyword
    var search: String?


    // Filter recipe according to difficulty (can be easy, medium, hard)
    var difficulty: String?


    // Filter recipe equals or less than the maximum preparation time
    var maxDuration: Int?


    // Filter according to user intolerance array
    var intolerances: MutableList<String>?


    // Load video recipes only
    var videoOnly: Boolean?


    // The number of items to return
    var limit: Int?


    // The number of items to skip in the result set
    var offset: Int?


    // Display recipe details for search result
    var includeDetails: Boolean?


    //Filter according to category recipe
    var category: MutableList<String>?

    override fun toMap(): MutableMap<String, Any>

    companion object {
        const val SEARCH = "search"
        const val DIFFICULTY = "difficulty"
        const val MAX_DURATION = "maxDuration"
        const val INTOLERANCES = "intolerances"
        const val VIDEO_ONLY = "videoOnly"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val INCLUDE_DETAILS = "includeDetails"
        const val CATEGORY = "category"
    }
}
