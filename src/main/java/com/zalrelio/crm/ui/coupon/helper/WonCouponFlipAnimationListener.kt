/*
 * Gives every AnimatorListener callback an empty default body, so implementers override only the
 * events they need.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.animation.Animator

interface WonCouponFlipAnimationListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {}
}
