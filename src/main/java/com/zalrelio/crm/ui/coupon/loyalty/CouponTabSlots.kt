package com.zalrelio.crm.ui.coupon.loyalty

// Slot ids for the subcompositions of CouponTabRowView
internal enum class CouponTabSlots {
    /**
     * Tabs and HeightTabs compose the same content under separate keys, so it can be measured
     * twice.
     */
    Tabs,
    HeightTabs,
    Divider,
    Indicator
}
