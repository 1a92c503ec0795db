package zalrelio.com.business.model.gson.loyalty

import f.a.c.a

interface IPermission : a {
    /**
     * Each permission holds status, type and terms version as nullable strings.
     */
    var status: String?

    var type: String?

    var versionOfTermsAndConditions: String?

    companion object {
        const val versionOfTermsAndConditionsKey: String = "versionOfTermsAndConditions"

        const val typeKey: String = "type"

        const val statusKey: String = "status"
    }
}
