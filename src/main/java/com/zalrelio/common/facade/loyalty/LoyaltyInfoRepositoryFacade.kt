/*
 * Declares one suspend call that stores a nullable map of loyalty offers data.
 */
package com.zalrelio.common.facade.loyalty

interface LoyaltyInfoRepositoryFacade {
    suspend fun persistLoyaltyOffersData(loyaltyOffersResponse: Map<String, Any>?)
}
