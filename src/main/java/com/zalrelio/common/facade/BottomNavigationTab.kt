/*
 * Tabs of the bottom bar, the values that activeTab emits.
 */
package com.zalrelio.common.facade

enum class BottomNavigationTab{
    HOME,
    OFFERS,
    COUPONS,
    MARKETPLACE,
    PROFILE
}
