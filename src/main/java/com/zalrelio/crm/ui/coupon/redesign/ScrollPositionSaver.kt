/*
 * Copies a first-visible-item index and its scroll offset into the fragment's
 * couponPositionKeeper.
 */
package com.zalrelio.crm.ui.coupon.redesign

internal fun saveScrollPosition(fragment: CouponsFragment, pair: Pair<Int, Int>) {
    fragment.couponPositionKeeper.position = pair.first
    fragment.couponPositionKeeper.offset = pair.second
}
