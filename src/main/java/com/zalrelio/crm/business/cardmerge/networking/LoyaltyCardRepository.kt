/*
 * Adds and removes physical loyalty cards for the signed-in user through the loyalty card service,
 * on the IO dispatcher. Both calls send the user's id from account data and the home store country
 * code. A blank id or any thrown exception becomes a failed Result. A successful removal also
 * drops the card from the cached loyalty customer and saves it locally.
 */
package com.zalrelio.crm.business.cardmerge.networking

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.cardmerge.networking.model.AddLoyaltyCardRequest
import com.zalrelio.crm.business.cardmerge.networking.service.LoyaltyCardService
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyCardRepository {

    @Bean
    protected lateinit var loyaltyCardService: LoyaltyCardService

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    protected lateinit var accountData: AccountData

    suspend fun addCard(cardNumber: String?): Result<String> = withContext(Dispatchers.IO) {
        try {
            val cidaasId = accountData.cidaasUserId
            // A blank id fails without contacting the service; otherwise the service's Result is
            // returned unchanged.
            if (cidaasId.isNotBlank()) {
                loyaltyCardService.addCard(cidaasId, AddLoyaltyCardRequest(cardNumber), StoreDataCacheProxy.homeStoreCountryCode)
            } else {
                Result.failure(IllegalArgumentException("Missing Cidaas id"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun removeCard(position: Int, cardNumber: String?): Result<ResponseBody> = withContext(Dispatchers.IO) {
        try {
            val cidaasId = accountData.cidaasUserId
            // A null card number passes this check and is sent to the service; only a non-null
            // blank one fails here.
            if (cidaasId.isBlank() || cardNumber?.isBlank() == true) {
                Result.failure(IllegalArgumentException("Missing Cidaas id"))
            } else {
                val result = loyaltyCardService.removeCard(cidaasId, cardNumber, StoreDataCacheProxy.homeStoreCountryCode)
                // The local list changes only after the service reports success; anything thrown
                // while changing it is caught below and turns the result into a failure.
                if (result.isSuccess){
                    removeCardFromLocalEntity(position)
                }
                result
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // position is 1-based
    internal fun removeCardFromLocalEntity(position: Int) {
        val loyaltyCustomer = loyaltyCustomerManager.loyaltyCustomer ?: return
        val loyaltyCards = loyaltyCustomer.loyaltyAccount?.physicalCards?.toMutableList()
        // Position 1 removes index 0, and a position outside the list throws
        // IndexOutOfBoundsException. If the account has no card list, nothing is removed.
        loyaltyCards?.removeAt(position - 1)
        val loyaltyAccount = loyaltyCustomer.loyaltyAccount
        loyaltyAccount?.physicalCards = loyaltyCards
        loyaltyCustomer.loyaltyAccount = loyaltyAccount
        try {
            loyaltyCustomer.save()
        } catch (e: PersistenceException) {
            // a failed local save is ignored
        }
    }
}
