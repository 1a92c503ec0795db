/*
 * An open class with no members; it can be subclassed.
 */
package zalrelio.com.business.model.gson.loyalty

open class CustomerRequest
