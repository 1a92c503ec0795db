/*
 * Declares a map-backed data field with a name and a value, plus the map keys for both.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface IAccountDataField : MapSupport {
    var name: String?

    var value: String?

    companion object {
        const val VALUE: String = "value"

        const val NAME: String = "name"
    }
}
