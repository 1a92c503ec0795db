/*
 * Holds the current loyalty customer as a single in-memory snapshot in a StateFlow and writes
 * changes to it through the persistence layer. On injection, init loads the stored entity under
 * the shared read lock. The save, points, onboarding and delete methods each run under the write
 * lock in the same order: change the stored entity, persist it, republish through
 * updateLoyaltyCustomerFlow, then sometimes notify the observer. Every getter reads only the last
 * published value, so it sees null whenever the customer has no extended card number or the user
 * was logged out at publish time. A PersistenceException skips the steps after the call that threw
 * it.
 */
package com.zalrelio.crm.business.customer.helper

import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerReentrantReadWriteLock
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.model.customer.PermissionWrapper
import com.zalrelio.crm.model.customer.PhysicalCardWrapper
import com.schwarz.crystalapi.PersistenceException
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import kotlin.concurrent.withLock

@EBean(scope = EBean.Scope.Singleton)
class LoyaltyCustomerManager : KlLoyaltyCustomerManager,
    LoyaltyCustomerManagerFacade {

    @Bean
    lateinit var authController: AuthController

    @Bean
    lateinit var loyaltyCustomerObserver: LoyaltyCustomerObserver

    @Bean
    lateinit var loyaltyCustomerMapper: LoyaltyCustomerMapper

    @Bean
    lateinit var couponsRepository: CouponsRepository

    /**
     * One lock shared by init (reader) and the save and delete methods (writers), so a stored
     * entity is never loaded while another thread rewrites it.
     */
    @Bean
    lateinit var loyaltyCustomerReentrantReadWriteLock: LoyaltyCustomerReentrantReadWriteLock

    @Bean
    lateinit var dispatcherHelper: DispatcherHelper

    /**
     * Stays null until init() publishes the stored customer.
     */
    private val _loyaltyCustomerFlow =
        MutableStateFlow<LoyaltyCustomerEntity?>(null)
    val loyaltyCustomerFlow: StateFlow<LoyaltyCustomerEntity?> =
        _loyaltyCustomerFlow.asStateFlow()

    @AfterInject
    fun init() {
        // Loads the stored entity under the read lock so it is not read while a writer holds the
        // lock; it is published before the lock is released.
        loyaltyCustomerReentrantReadWriteLock.readLock.withLock {
            updateLoyaltyCustomerFlow(LoyaltyCustomerEntity.create("loyaltycustomer"))
        }
    }

    val loyaltyCustomer: LoyaltyCustomerEntity?
        get() = _loyaltyCustomerFlow.value

    override val contentPartnershipStatus: String?
        get() {
            val hasPartnerPlans =
                loyaltyCustomer?.contentPartnership?.partnerPlans?.isNotEmpty() == true
            val status = loyaltyCustomer?.contentPartnership?.subscriptions?.firstOrNull()?.status
            // For example, non-empty partnerPlans with a first subscription status "active" gives
            // "active". Non-empty partnerPlans with no subscriptions gives "qualified". Null or
            // empty partnerPlans gives null whatever the subscriptions hold.
            return when {
                hasPartnerPlans && status != null -> status
                hasPartnerPlans && status == null -> CONTENT_PARTNERSHIP_QUALIFIED_STATUS
                else -> null
            }
        }

    override val digitalReceiptStatus: Boolean?
        get() = loyaltyCustomer?.digitalReceipt

    override val loyaltyCustomerCardNumber: String
        get() {
            // When no customer is published, this and the other card-number getters return an
            // empty string rather than null.
            return loyaltyCustomer?.loyaltyCustomerCardNumber.orEmpty()
        }

    override val loyaltyCustomerContactId: String
        get() {
            return loyaltyCustomer?.contactId.orEmpty()
        }

    override val loyaltyCustomerExtendedCardNumber: String
        get() {
            return loyaltyCustomer?.extendedCardNumber.orEmpty()
        }

    val loyaltyCustomerExtendedCardNumberConcatenatedList: String
        get() {
            // Joins each PhysicalCardWrapper's toString with ", " and gives an empty string when
            // there are no cards.
            return loyaltyCustomerExtendedCardNumberList.joinToString()
        }

    val loyaltyCustomerExtendedCardNumberList: List<PhysicalCardWrapper>
        get() {
            // Null and empty card lists are treated the same and both give an empty list.
            if (loyaltyCustomer?.loyaltyAccount?.physicalCards.isNullOrEmpty()) {
                return emptyList()
            }
            return loyaltyCustomer?.loyaltyAccount?.physicalCards ?: emptyList()
        }

    override val loyaltyCustomerFirstName: String?
        get() {
            return loyaltyCustomer?.firstname
        }

    override val loyaltyCustomerLastName: String?
        get() {
            return loyaltyCustomer?.lastname
        }

    val loyaltyCustomerPermissions: List<PermissionWrapper>
        get() {
            return loyaltyCustomer?.permissions ?: emptyList()
        }

    override val loyaltyCustomerPoints: Int?
        get() {
            return loyaltyCustomer?.points
        }

    override val loyaltyCustomerQrCardNumber: String
        get() {
            return loyaltyCustomer?.qrCardNumber.orEmpty()
        }

    /**
     * Order inside the lock: delete the stored record, clear the flow, delete all coupons, notify
     * the observer. If the delete throws, the old customer stays published and the coupons remain.
     */
    override fun deleteLoyaltyCustomer() {
        loyaltyCustomerReentrantReadWriteLock.writeLock.withLock {
            try {
                LoyaltyCustomerEntity.create("loyaltycustomer").delete()
                updateLoyaltyCustomerFlow(null)
                couponsRepository.deleteAllCoupons()
                loyaltyCustomerObserver.onCustomerDeleted()
            } catch (_: PersistenceException) {
            }
        }
    }

    // Only a customer with an extended card number and a logged-in user is published
    private fun updateLoyaltyCustomerFlow(loyaltyCustomer: LoyaltyCustomerEntity?) {
        // Emission runs on the calling thread, so it lands before this method returns and before
        // any held lock is released.
        // A stored customer without an extended card number, or any customer while logged out,
        // is published as null, so isLoyaltyCustomerActive() reports false for it.
        if (loyaltyCustomer?.extendedCardNumber == null || !authController.isLoggedIn()) {
            _loyaltyCustomerFlow.value = null
        } else {
            _loyaltyCustomerFlow.value = loyaltyCustomer
        }
    }

    override fun isLoyaltyCustomerActive(): Boolean {
        // Reflects the login state at the last publish, not the current state of authController.
        return loyaltyCustomer != null
    }

    /**
     * Mapping runs outside the try, so mapper exceptions propagate to the caller. The mapped
     * entity is returned even if save threw; in that case the flow and the observer are left
     * unchanged.
     */
    fun saveEntity(loyaltyCustomer: LoyaltyCustomerResponse): LoyaltyCustomerEntity? {
        loyaltyCustomerReentrantReadWriteLock.writeLock.withLock {
            val newLoyaltyCustomer: LoyaltyCustomerEntity =
                loyaltyCustomerMapper.mapToEntity(loyaltyCustomer)
            try {
                newLoyaltyCustomer.save()
                updateLoyaltyCustomerFlow(newLoyaltyCustomer)
                loyaltyCustomerObserver.onCustomerPersisted()
            } catch (_: PersistenceException) {
            }
            return newLoyaltyCustomer
        }
    }

    /**
     * Reloads the stored entity instead of using the published value, so the update also works
     * while the flow holds null. If loyaltyAccount is null, no points are set, but the entity is
     * still saved and republished.
     */
    fun saveUpdatedPoints(points: Double) {
        loyaltyCustomerReentrantReadWriteLock.writeLock.withLock {
            val loyaltyCustomerEntity =
                LoyaltyCustomerEntity.create("loyaltycustomer")
            val loyaltyAccount = loyaltyCustomerEntity.loyaltyAccount
            loyaltyAccount?.let {
                it.points = points
                loyaltyCustomerEntity.loyaltyAccount = it
            }

            try {
                loyaltyCustomerEntity.save()
                updateLoyaltyCustomerFlow(loyaltyCustomerEntity)
            } catch (_: PersistenceException) {
            }
        }
    }

    /**
     * Follows the same reload, save and publish pattern as saveUpdatedPoints. Unlike saveEntity,
     * it does not notify the observer.
     */
    fun setCouponOnboardingShown() {
        loyaltyCustomerReentrantReadWriteLock.writeLock.withLock {
            val loyaltyCustomerEntity = LoyaltyCustomerEntity.create("loyaltycustomer")
            loyaltyCustomerEntity.couponOnboardingShown = true

            try {
                loyaltyCustomerEntity.save()
                updateLoyaltyCustomerFlow(loyaltyCustomerEntity)
            } catch (_: PersistenceException) {
            }
        }
    }

    companion object {
        private val TAG = LoyaltyCustomerManager::class.java.name
        private const val CONTENT_PARTNERSHIP_QUALIFIED_STATUS = "qualified"
    }
}
