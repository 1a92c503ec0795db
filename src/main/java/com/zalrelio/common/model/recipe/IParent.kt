/*
 * Holds an id, country and name as nullable strings, with matching name constants and toMap.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IParent : a {
    var id: String?

    var country: String?

    var name: String?


    fun toMap(): Map<String, Any?>

    companion object {
        const val ID = "id"
        const val COUNTRY = "country"
        const val NAME = "name"
    }
}
