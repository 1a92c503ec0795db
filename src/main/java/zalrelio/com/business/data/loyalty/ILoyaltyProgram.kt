/*
 * Describes one loyalty program by name, start and end date, and the points needed to complete it,
 * exportable through toMap.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyProgram : MapSupport {

    var startdate: String?
    var enddate: String?
    var pointstocomplete: Int?
    var name: String?

    override fun toMap(): MutableMap<String, Any?>

    companion object {
        const val POINTSTOCOMPLETE = "pointstocomplete"
        const val NAME = "name"
        const val STARTDATE = "startdate"
        const val ENDDATE = "enddate"
    }

}
