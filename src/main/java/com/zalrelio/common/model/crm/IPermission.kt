/*
 * Contract for a permission entry made of nullable terms version, type and status strings.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface IPermission : a {

    companion object {
        const val VERSION_OF_TERMS_AND_CONDITIONS = "versionOfTermsAndConditions"
        const val TYPE = "type"
        const val STATUS = "status"
    }

    fun toMap(): Map<String, Any>

    /**
     * Here type is a mutable nullable field, unlike ICoupon's read-only type.
     */
    var versionOfTermsAndConditions: String?
    var type: String?
    var status: String?
}
