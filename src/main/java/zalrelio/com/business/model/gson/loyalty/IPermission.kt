/*
 * Declares a map-backed permission with a type, a status and a terms-and-conditions version, plus
 * their map keys.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface IPermission : MapSupport {
    var status: String?

    var type: String?

    var versionOfTermsAndConditions: String?

    companion object {
        const val versionOfTermsAndConditionsKey: String = "versionOfTermsAndConditions"

        const val typeKey: String = "type"

        const val statusKey: String = "status"
    }
}
