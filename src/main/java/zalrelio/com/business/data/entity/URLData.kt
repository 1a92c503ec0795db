/*
 * Declares an open, empty base type that URLDataWrapper extends.
 */
package zalrelio.com.business.data.entity

open class URLData
