/*
 * Describes a recipe query: a search string, category and intolerance lists, difficulty, a maximum
 * duration, videoOnly and includeDetails flags, and limit and offset.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IRecipeRequest : a {
    var search: String?

    var category: List<String>?

    var difficulty: String?

    var maxDuration: Int?

    var videoOnly: Boolean?

    var limit: Int?

    var offset: Int?

    var includeDetails: Boolean?

    var intolerances: List<String>?


    fun toMap(): Map<String, Any?>

    /**
     * As in the other models, each constant equals its property name, e.g. MAX_DURATION is
     * "maxDuration".
     */
    companion object {
        const val SEARCH = "search"
        const val CATEGORY = "category"
        const val DIFFICULTY = "difficulty"
        const val MAX_DURATION = "maxDuration"
        const val VIDEO_ONLY = "videoOnly"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val INCLUDE_DETAILS = "includeDetails"
        const val INTOLERANCES = "intolerances"
    }
}
