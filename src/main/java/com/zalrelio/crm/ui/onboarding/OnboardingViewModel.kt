/*
 * Grants one loyalty permission and exposes the repository's customer state. enablePermission maps
 * the permission type to a terms URL from the cached loyalty data and wraps a single granted
 * Permission in a map under "permissions". It then sends that map to the repository in a
 * coroutine. getLoyaltyCustomerFlow returns the repository's updatedCustomer StateFlow.
 */
package com.zalrelio.crm.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.model.Permission
import com.zalrelio.util.flow.RepositoryState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(private val loyaltyCustomerRepository: LoyaltyCustomerRepository): ViewModel() {

    private val loyaltyCustomerFlow: StateFlow<RepositoryState<LoyaltyCustomer>> = loyaltyCustomerRepository.updatedCustomer

    fun enablePermission(permissionType: String) {
        with(hashMapOf<String, Any>()) {
            val loyalty = StoreDataCacheProxy.loyalty
            // An unknown type, or missing cached loyalty data, gives a null URL, and the
            // permission is still sent.
            val url = when (permissionType) {
                "profilingMarketplacecouponLoyalty" -> {
                    loyalty?.marketplaceCouponTCs?.url
                }
                "gamificationLoyalty" -> {
                    loyalty?.microgameTCs?.url
                }
                "profilingLoyalty" -> {
                    loyalty?.profilingLoyalty?.url
                }
                else -> null
            }
            put(
                "permissions",
                listOf(
                    Permission(url, permissionType, "granted")
                )
            )
            // viewModelScope cancels the update if the ViewModel is cleared first. The map is
            // fully built before launch, and this@with passes it to the repository.
            viewModelScope.launch {
                loyaltyCustomerRepository.updateCustomer(this@with)
            }
        }
    }

    fun getLoyaltyCustomerFlow() = loyaltyCustomerFlow
}
