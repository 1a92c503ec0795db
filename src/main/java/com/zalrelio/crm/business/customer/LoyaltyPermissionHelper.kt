/*
 * Decides whether a loyalty feature may be shown to the current customer. getPermission maps a
 * feature key to a permission name. isLoyaltyPermissionGranted then checks that name against the
 * active customer and the store's cached loyalty links. A permission is enforced only when its
 * link URL in StoreDataCacheProxy is non-blank. In that case the customer needs an entry of that
 * type whose status is "granted".
 */
package com.zalrelio.crm.business.customer

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyPermissionHelper {

    @Bean
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    /**
     * An unknown target returns "", which isLinkAvailable maps to false, so an active customer is
     * then allowed.
     */
    fun getPermission(target: String): String{
        return when(target) {
            "coupons" -> COUPONS_LOYALTY_PERMISSION
            "marketplace" -> MARKETPLACE_LOYALTY_PERMISSION
            "wof_game" -> WOF_GAME_LOYALTY_PERMISSION
            else -> ""
        }
    }

    /**
     * An inactive customer always gets false. For example, "gamificationLoyalty" with a blank
     * microgame URL returns true without reading the permission list.
     */
    fun isLoyaltyPermissionGranted(permission: String): Boolean {
        if (!loyaltyCustomerManager.isLoyaltyCustomerActive()) {
            return false
        }

        if (isLinkAvailable(permission)) {
            return loyaltyCustomerManager.loyaltyCustomerPermissions.any { permissionWrapper ->
                permission == permissionWrapper.type && PERMISSION_GRANTED == permissionWrapper.status
            }
        }

        return true
    }

    internal fun isLinkAvailable(permission: String): Boolean{
        return when(permission) {
            COUPONS_LOYALTY_PERMISSION -> isLoyaltyProfilingLinkAvailable()
            MARKETPLACE_LOYALTY_PERMISSION -> isMarketplaceLinkAvailable()
            WOF_GAME_LOYALTY_PERMISSION -> isMicroGameLinkAvailable()
            else -> false
        }
    }

    fun isLoyaltyProfilingLinkAvailable(): Boolean {
        return StoreDataCacheProxy.loyalty?.profilingLoyalty?.url.isNullOrBlank().not()
    }

    fun isMicroGameLinkAvailable(): Boolean {
        return StoreDataCacheProxy.loyalty?.microgameTCs?.url.isNullOrBlank().not()
    }

    fun isMarketplaceLinkAvailable(): Boolean {
        return StoreDataCacheProxy.loyalty?.marketplaceCouponTCs?.url.isNullOrBlank().not()
    }

    companion object {
        const val COUPONS_LOYALTY_PERMISSION = "profilingLoyalty"
        const val MARKETPLACE_LOYALTY_PERMISSION = "profilingMarketplacecouponLoyalty"
        const val WOF_GAME_LOYALTY_PERMISSION = "gamificationLoyalty"
        const val PERMISSION_GRANTED = "granted"
    }
}
