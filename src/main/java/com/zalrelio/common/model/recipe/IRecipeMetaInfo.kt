/*
 * Holds three nullable Int fields, totalCount, limit and offset, with matching name constants and
 * toMap.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IRecipeMetaInfo : a {
    var totalCount: Int?

    var limit: Int?

    var offset: Int?


    fun toMap(): Map<String, Any?>

    companion object {
        const val TOTAL_COUNT = "totalCount"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
    }
}
