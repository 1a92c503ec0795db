/*
 * Declares a parent entry's nullable id, country and name strings, along with the map key for
 * each.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


interface IParent: MapSupport {

    var id: String?


    var country: String?


    var name: String?

    override fun toMap(): Map<String, Any>

    companion object {
        const val ID = "id"
        const val COUNTRY = "country"
        const val NAME = "name"
    }
}
