/*
 * Turns each coupon repository state into the coupons row label, which counts activated coupons
 * against all coupons.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

internal class CouponsCollector(
    private val fragment: CustomerCardBottomFragment
) : FlowCollector<RepositoryState<List<Coupon>>> {
    override suspend fun emit(value: RepositoryState<List<Coupon>>) {
        // Falls back to the cached stationary coupons when the state carries no content.
        val coupons = value.contentOrNull
            ?: fragment.couponsRepository.getCachedStationaryCoupons()

        val activeCouponsCount = coupons.filter { it.isActivated() }.size

        // The active count picks the plural form, and the text argument is the ratio, e.g. two
        // activated of five gives "2/5".
        fragment.viewBinding.couponsRow.label.text = fragment.resources.getQuantityString(
            R.plurals.k_card_coupons_label,
            activeCouponsCount,
            "$activeCouponsCount/${coupons.size}"
        )
    }
}
