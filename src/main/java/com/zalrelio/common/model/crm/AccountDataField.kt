/*
 * Base class for an account data field that is serializable and exposes a nullable value and name.
 */
package com.zalrelio.common.model.crm

import java.io.Serializable

abstract class AccountDataField : Serializable {

    abstract val value:String?

    abstract val name:String?

    companion object {
        const val FIRST_NAME = "firstname"
        const val LAST_NAME = "lastname"
        const val SALUTATION = "salutation"
    }
}
