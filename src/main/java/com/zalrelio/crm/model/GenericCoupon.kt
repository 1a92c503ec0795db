/*
 * Declares a check for whether a coupon is activated, given an optional context.
 */
package com.zalrelio.crm.model

import android.content.Context

interface GenericCoupon {
    fun isActivated(context: Context?): Boolean
}
