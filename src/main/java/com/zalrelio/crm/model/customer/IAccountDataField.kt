/*
 * Declares a document entity with nullable name and value fields and their map key constants.
 */
package com.zalrelio.crm.model.customer

import v0.DocumentEntity

interface IAccountDataField :
    DocumentEntity {
    var name: String?

    var value: String?

    override fun toMap(): MutableMap<String, Any>

    companion object {
        const val NAME =
            "name"

        const val VALUE =
            "value"
    }
}
