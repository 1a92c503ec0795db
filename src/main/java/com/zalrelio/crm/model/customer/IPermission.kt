/*
 * Describes a permission entry as three nullable strings, each paired with a name constant.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.MapSupport

interface IPermission : MapSupport {
    /**
     * Status is a String here, unlike the customer's Int status.
     */
    var type: String?
    var status: String?
    var versionOfTermsAndConditions: String?

    companion object {
        const val VERSION_OF_TERMS_AND_CONDITIONS = "versionOfTermsAndConditions"
        const val TYPE = "type"
        const val STATUS = "status"
    }
}
