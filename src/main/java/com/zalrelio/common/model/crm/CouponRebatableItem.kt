/*
 * Open, empty base class that CouponRebatableItemWrapper extends.
 */
package com.zalrelio.common.model.crm

open class CouponRebatableItem
