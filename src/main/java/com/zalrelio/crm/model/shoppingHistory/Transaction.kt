/*
 * Empty open class whose only trait is being Java-serializable.
 */
package com.zalrelio.crm.model.shoppingHistory

import java.io.Serializable

open class Transaction : Serializable {


}
