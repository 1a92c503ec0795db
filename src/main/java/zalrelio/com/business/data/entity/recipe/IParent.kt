package zalrelio.com.business.data.entity.recipe

import e.a.c.a

/**
 * Parent category of a recipe category, identified by id within a country.
 */
interface IParent: a {

    var id: String?


    var country: String?


    var name: String?

    override fun toMap(): MutableMap<String, Any?>

    companion object {
        const val ID = "id"
        const val COUNTRY = "country"
        const val NAME = "name"
    }
}
