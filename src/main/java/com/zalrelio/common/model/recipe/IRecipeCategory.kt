/*
 * Describes a category by id, country, type and name, with an optional parent held as a nullable
 * ParentWrapper.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IRecipeCategory : a {
    var id: String?

    var country: String?

    var type: String?

    var name: String?

    var parent: ParentWrapper?


    fun toMap(): Map<String, Any?>

    companion object {
        const val ID = "id"
        const val COUNTRY = "country"
        const val TYPE = "type"
        const val NAME = "name"
        const val PARENT = "parent"
    }
}
