package com.zalrelio.crm.ui.coupon.helper

import org.androidannotations.annotations.EBean

/**
 * Keeps the coupon list's first visible item and its scroll offset while the coupons screen is
 * rebuilt (written from its callers: the coupons screens read and set position and offset).
 */
@EBean(scope = EBean.Scope.Singleton)
open class CouponsPositionKeeper {
    open var position: Int = 0
    open var offset: Int = 0
}
