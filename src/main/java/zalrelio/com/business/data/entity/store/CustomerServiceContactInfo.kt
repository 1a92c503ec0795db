/*
 * Declares CustomerServiceContactInfo as an empty open class that other classes may extend.
 */
package zalrelio.com.business.data.entity.store

open class CustomerServiceContactInfo
