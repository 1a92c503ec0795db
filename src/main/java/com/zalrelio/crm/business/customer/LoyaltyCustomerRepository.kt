/*
 * Keeps the signed-in user's loyalty customer in sync with the backend and publishes it to
 * observers as a state flow. fetchCustomer reads the home store country, clears the local customer
 * when the user has no loyalty group for it, and otherwise loads the customer from
 * LoyaltyCustomerService, saves it through LoyaltyCustomerManager and records the time.
 * fetchCustomerFromHome uses that time to skip refetches. updateCustomer sends changed fields as a
 * JSON patch and is the only path that writes to the flow, moving it from Loading to Content,
 * Error or Uninitialized.
 */
package com.zalrelio.crm.business.customer

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.loyalty.CoreLoyaltyCustomerRepo
import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.crm.business.common.ERROR_CUSTOMER_NOT_FOUND
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.model.mapLoyaltyCustomer
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerService
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton bean whose fields are injected after construction, so none of the lateinit fields may
 * be read during construction.
 */
@EBean(scope = EBean.Scope.Singleton)
class LoyaltyCustomerRepository : CoreLoyaltyCustomerRepo {

    @RootContext
    protected lateinit var applicationContext: Context

    /**
     * Lazy because applicationContext is injected only after construction; create may return null,
     * in which case push configuration is skipped.
     */
    private val klPushManager: KlPushManager? by lazy {
        KlPushManager.create(applicationContext)
    }

    @Bean
    internal lateinit var service: LoyaltyCustomerService

    @Bean
    internal lateinit var accountData: AccountData

    @Bean
    internal lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    internal lateinit var userInfoRepository: UserInfoRepository

    @Bean
    internal lateinit var dispatcherHelper: DispatcherHelper

    @Bean
    internal lateinit var storeDataCacheWrapper: StoreDataCacheWrapper

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    @Bean
    internal lateinit var remoteLogger: RemoteLogger

    @Bean
    internal lateinit var authController: AuthController

    /**
     * Backing flow for updatedCustomer; fetchCustomer saves data but never emits here, so
     * observers only see updates made by updateCustomer.
     */
    private var _updatedCustomer = RepositoryFlow<LoyaltyCustomer>()
    val updatedCustomer = _updatedCustomer.asStateFlow()

    override suspend fun getUpdatedCustomer(): StateFlow<RepositoryState<LoyaltyCustomer>> {
        return updatedCustomer
    }

    /**
     * In silent mode the failure is hidden by resetting to Uninitialized; otherwise Error carries
     * the last saved customer, when there is one, so observers can keep showing it.
     */
    private suspend fun emitError(
        exception: Throwable,
        silentMode: Boolean
    ) {
        if (silentMode) {
            _updatedCustomer.emit(RepositoryState.Uninitialized())
        } else {
            val customer = loyaltyCustomerManager.loyaltyCustomer
            val loyaltyCustomer = customer?.mapLoyaltyCustomer()
            _updatedCustomer.emit(RepositoryState.Error(loyaltyCustomer, exception))
        }
    }

    private suspend fun emitLoyaltyCustomer(customer: LoyaltyCustomerEntity) {
        _updatedCustomer.emit(RepositoryState.Content(customer.mapLoyaltyCustomer()))
    }

    /**
     * Epoch milliseconds of the last successful fetch; the starting value of 0 makes the first
     * fetchCustomerFromHome call always fetch.
     */
    var lastCallFetchCustomerCall: Long = 0

    override suspend fun fetchCustomer(registerPush: Boolean): Result<LoyaltyCustomerEntity?> {
        return withContext(dispatcherHelper.ioDispatcher) {
            val storeCountryCode = storeDataCacheWrapper.getHomeCountryCode()
            // An invalid code is only logged; the loyalty-group check below decides whether to
            // continue.
            if (storeCountryCode.isNullOrEmpty() || storeCountryCode == "xx") {
                remoteLogger.logException(RuntimeException("invalid homeStoreCountryCode when fetching the loyalty customer $storeCountryCode"))
            }
            // Without a loyalty group for this country the stored customer is deleted, so no stale
            // profile outlives the group.
            if (!userInfoRepository.hasLoyaltyGroup(storeCountryCode)) {
                loyaltyCustomerManager.deleteLoyaltyCustomer()
                return@withContext Result.failure(IllegalStateException("user is not logged in"))
            }
            val customerId = accountData.cidaasUserId

            val result = service.getCustomer(
                userId = customerId,
                country = storeCountryCode
            )
            return@withContext when {
                result.isSuccess -> {
                    val body = result.getOrNull()
                    // A successful response with a null body yields success(null) and saves
                    // nothing.
                    val entity = body?.let { loyaltyCustomerManager.saveEntity(it) }
                    // Set only on success, so failed fetches do not delay the next
                    // fetchCustomerFromHome attempt.
                    lastCallFetchCustomerCall = System.currentTimeMillis()
                    if(registerPush){
                        klPushManager?.configPush()
                    }
                    Result.success(entity)
                }
                else -> {
                    val exception = result.exceptionOrNull()
                        ?: IllegalStateException("failed to fetch customer")
                    // Only the not-found code removes the local copy; other failures keep it.
                    if (exception is HttpUnhandledException && exception.httpCode == ERROR_CUSTOMER_NOT_FOUND) {
                        loyaltyCustomerManager.deleteLoyaltyCustomer()
                    }
                    Result.failure(exception)
                }
            }
        }
    }

    suspend fun fetchCustomerFromHome() {
        // Only refetch when the last successful fetch is more than a minute old
        if(((System.currentTimeMillis() - lastCallFetchCustomerCall) / (1000 * 60)) > 1){
            // The result is ignored, and push registration is not requested.
            fetchCustomer(false)
        }
    }

    override suspend fun updateCustomer(
        fields: Map<String, Any>,
        silently: Boolean,
    ) {
        // serializeNulls makes fields mapped to null appear as explicit JSON nulls in the patch
        // body instead of being dropped.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()
        val jsonString = gson.toJson(fields).toRequestBody("application/json".toMediaType())
        val isAuthenticated = authController.isLoggedIn()
        // Returning here, and at the preferredStore check, leaves the flow unchanged because
        // Loading has not been emitted yet.
        if (!isAuthenticated) return

        val preferredStore = fields["preferredStore"] == "XX0000"

        if(preferredStore) {return}

        // Every path below replaces Loading: a failed call emits an error state, a success emits
        // Content or an error state.
        _updatedCustomer.emit(RepositoryState.Loading())

        val storeCountryCode = storeDataCacheWrapper.getHomeCountryCode()
        val customerId = accountData.cidaasUserId

        val result = service.patchCustomer(
            userId = customerId,
            requestBody = jsonString,
            country = storeCountryCode
        )

        val exception = result.exceptionOrNull()
        if (exception != null) {
            emitError(exception, silently)
        }

        // A success whose body is null, or whose save returns null, is reported through emitError
        // like a failed call.
        if (result.isSuccess) {
            val body = result.getOrNull()
            val exception = IllegalStateException("failed to update customer")
            val entity = body?.let { loyaltyCustomerManager.saveEntity(it) }

            if (entity == null) {
                emitError(exception, silently)
            } else {
                emitLoyaltyCustomer(entity)
            }
        }
    }
}
