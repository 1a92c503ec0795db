/*
 * Loyalty record with an optional disclaimer list, plus that field's key constant and a toMap
 * conversion.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyalty: MapSupport {

    companion object {
        const val DISCLAIMER_LIST = "disclaimerList"
    }

    var disclaimerList: String?

    override fun toMap(): Map<String, Any>

}
