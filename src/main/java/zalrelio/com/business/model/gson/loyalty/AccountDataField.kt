/*
 * Abstract serializable base that declares a named string field and its value.
 */
package zalrelio.com.business.model.gson.loyalty

import java.io.Serializable

abstract class AccountDataField : Serializable {
    abstract val name: String?

    abstract val value: String?

    companion object
}
