/*
 * Declares nullable totalCount, limit and offset integers with their map keys; toMap here returns
 * a mutable map of non-null values.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


interface IRecipeMetaInfo: MapSupport {

    var totalCount: Int?


    var limit: Int?


    var offset: Int?

    override  fun toMap(): MutableMap<String, Any>

    companion object {
        const val TOTAL_COUNT = "totalCount"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
    }
}
