/*
 * Declares a serializable abstract field with a nullable name and value, plus three shared string
 * constants.
 */
package com.zalrelio.crm.model.customer

import java.io.Serializable

abstract class AccountDataField: Serializable {
    abstract val name: String?
    abstract val value: String?

    companion object {
        const val FIRST_NAME = "firstname"
        const val LAST_NAME = "lastname"
        const val SALUTATION = "salutation"
    }
}
