/*
 * Declares a recipe category's nullable string fields and its ParentWrapper parent, plus the
 * string key each field uses in map form.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


interface IRecipeCategory: MapSupport {

    var id: String?


    var country: String?


    var name: String?


    var parent: ParentWrapper?


    var type: String?

    override  fun toMap(): Map<String, Any>

    companion object {
        const val ID = "id"
        const val COUNTRY = "country"
        const val NAME = "name"
        const val PARENT = "parent"
        const val TYPE = "type"
    }
}
