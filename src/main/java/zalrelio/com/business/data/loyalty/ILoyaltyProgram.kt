package zalrelio.com.business.data.loyalty

import f.a.c.a

interface ILoyaltyProgram : a {

    var startdate: String?
    var enddate: String?
    var pointstocomplete: Int?
    var name: String?

    fun toMap(): MutableMap<String, Any?>

    /**
     * Map keys used by toMap, each spelled the same as its property.
     */
    companion object {
        const val POINTSTOCOMPLETE = "pointstocomplete"
        const val NAME = "name"
        const val STARTDATE = "startdate"
        const val ENDDATE = "enddate"
    }

}
