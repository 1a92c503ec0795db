/*
 * Declares the nullable status, type and terms-and-conditions version that every serializable
 * permission exposes.
 */
package zalrelio.com.business.model.gson.loyalty

import java.io.Serializable

abstract class Permission: Serializable {
    abstract val status: String?
    abstract val type: String?
    abstract val versionOfTermsAndConditions: String?
}
