/*
 * Builds the marketplace group. Its entries are orders, data, an optional refunds entry and
 * inquiries, in that order.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.zalrelio.R
import javax.inject.Inject

class GetMPGroupUseCase @Inject constructor() {
    operator fun invoke(isRefundAvailable: Boolean): ProfileGroup {
        val marketplaceItems = mutableListOf<ProfileItem>(
            ProfileItem(R.drawable.mp_ic_shopping_bag, R.string.mp_my_orders, ItemTag.MP_ORDERS),
            ProfileItem(R.drawable.mp_ic_passport, R.string.mp_my_data, ItemTag.MP_DATA)
        )
        // Refunds is inserted between data and inquiries, so the group holds 3 entries without it
        // and 4 with it.
        if (isRefundAvailable) {
            marketplaceItems.add(ProfileItem(R.drawable.mp_ic_financing, R.string.mp_refunds, ItemTag.MP_REFUND))
        }
        marketplaceItems.add(ProfileItem(R.drawable.mp_ic_chat, R.string.mp_my_inquiries, ItemTag.MP_REQUESTS))

        return ProfileGroup(
            GroupType.MARKETPLACE,
            R.string.oax_online_marketplace,
            marketplaceItems
        )
    }
}
