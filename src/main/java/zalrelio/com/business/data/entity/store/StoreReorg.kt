/*
 * Declares StoreReorg, an open class with no members, so it can be subclassed.
 */
package zalrelio.com.business.data.entity.store

open class StoreReorg
