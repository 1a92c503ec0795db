/*
 * Declares an empty open class that CouponRebatableItemWrapper extends as its superclass.
 */
package zalrelio.com.business.data.dto

open class CouponRebatableItem
