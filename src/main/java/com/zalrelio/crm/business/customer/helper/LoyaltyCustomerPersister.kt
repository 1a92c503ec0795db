/*
 * Converts a loyalty customer network response into the stored customer entity and saves it. Two
 * narrower writes update only the points balance or the coupon onboarding flag. Every public
 * writer takes the write lock of the injected LoyaltyCustomerReentrantReadWriteLock before
 * touching the entity, and releases it in a finally block. Storage failures of type
 * CoachBinderException are logged and swallowed rather than passed to callers. Only a successful
 * full save notifies LoyaltyCustomerObserver.
 */
package com.zalrelio.crm.business.customer.helper

import android.content.Context
import android.util.Log
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerReentrantReadWriteLock
import com.zalrelio.crm.model.customer.LoyaltyAccountWrapper
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.model.customer.PermissionWrapper
import com.zalrelio.crm.model.customer.PhysicalCardWrapper
import zalrelio.com.coachbasebinderapi.CoachBinderException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyCustomerPersister {

    companion object {

        @JvmStatic
        private val TAG: String = LoyaltyCustomerPersister::class.java.simpleName
    }

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var loyaltyCustomerObserver: LoyaltyCustomerObserver

    /**
     * All three public methods hold this lock's write lock for their whole body, so none of them
     * runs at the same time as another.
     */
    @Bean
    protected lateinit var loyaltyCustomerReentrantReadWriteLock: LoyaltyCustomerReentrantReadWriteLock

    /**
     * Builds a fresh entity from the response field by field. When loyaltyAccount is null, an
     * account wrapper is still attached but all its fields are null. Null physicalCards or
     * permissions lists stay null rather than becoming empty.
     */
    private fun mapLoyaltyCustomerEntity(loyaltyCustomer: LoyaltyCustomerResponse): LoyaltyCustomerEntity {
        val loyaltyAccountEntity = LoyaltyAccountWrapper.create()
        loyaltyAccountEntity.cardnumber = loyaltyCustomer.loyaltyAccount?.cardnumber
        loyaltyAccountEntity.extendedCardnumber = loyaltyCustomer.loyaltyAccount?.extendedCardnumber
        loyaltyAccountEntity.points = loyaltyCustomer.loyaltyAccount?.points
        loyaltyAccountEntity.qrCardnumber = loyaltyCustomer.loyaltyAccount?.qrCardnumber
        // Only extendedCardNumber is copied per card. For example, two cards in the response give
        // two wrappers, each holding just that number.
        loyaltyAccountEntity.physicalCards = loyaltyCustomer.loyaltyAccount?.physicalCards?.map {
            val physicalCardEntity = PhysicalCardWrapper.create()
            physicalCardEntity.extendedCardnumber = it.extendedCardNumber
            return@map physicalCardEntity
        }
        loyaltyAccountEntity.blockedPoints = loyaltyCustomer.loyaltyAccount?.blockedPoints

        val permissionEntities = loyaltyCustomer.permissions?.map {
            val permissionEntity = PermissionWrapper.create()
            permissionEntity.versionOfTermsAndConditions = it.versionOfTermsAndConditions
            permissionEntity.type = it.type
            permissionEntity.status = it.status
            permissionEntity
        }

        // All three writers pass this same id string to create.
        val loyaltyCustomerEntity: LoyaltyCustomerEntity = LoyaltyCustomerEntity.create("loyaltycustomer")
        // Only contentPartnership is taken from LoyaltyCustomerMapper's result; the rest of that
        // mapping is discarded.
        loyaltyCustomerEntity.contentPartnership = LoyaltyCustomerMapper().mapToEntity(loyaltyCustomer).contentPartnership
        loyaltyCustomerEntity.status = loyaltyCustomer.status
        loyaltyCustomerEntity.loyaltyAccount = loyaltyAccountEntity
        loyaltyCustomerEntity.contactId = loyaltyCustomer.contactId
        loyaltyCustomerEntity.birthdate = loyaltyCustomer.birthdate
        loyaltyCustomerEntity.mobilephone = loyaltyCustomer.mobilephone
        loyaltyCustomerEntity.firstname = loyaltyCustomer.firstname
        loyaltyCustomerEntity.lastname = loyaltyCustomer.lastname
        loyaltyCustomerEntity.firstnameVocative = loyaltyCustomer.firstnameVocative
        loyaltyCustomerEntity.preferredStore = loyaltyCustomer.preferredStore
        loyaltyCustomerEntity.digitalReceipt = loyaltyCustomer.digitalReceipt
        loyaltyCustomerEntity.permissions = permissionEntities
        return loyaltyCustomerEntity
    }

    /**
     * Returns the mapped entity even when saving it fails, so a non-null result does not prove it
     * was stored. Any exception other than CoachBinderException, including one thrown while
     * mapping, propagates after the lock is released.
     */
    fun saveEntity(loyaltyCustomer: LoyaltyCustomerResponse): LoyaltyCustomerEntity? {
        loyaltyCustomerReentrantReadWriteLock.writeLock.lock()
        return try {
            val loyaltyCustomerEntity = mapLoyaltyCustomerEntity(loyaltyCustomer)
            try {
                loyaltyCustomerEntity.save()
                // Reached only if save did not throw, so observers hear only about writes that
                // completed.
                loyaltyCustomerObserver.onCustomerPersisted()
            } catch (e: CoachBinderException) {
                Log.e(TAG, "failed to save LoyaltyCustomerEntity", e)
            }
            loyaltyCustomerEntity
        } finally {
            loyaltyCustomerReentrantReadWriteLock.writeLock.unlock()
        }
    }

    /**
     * Changes only the points on the entity's account. If the entity has no account, nothing is
     * changed, but save still runs.
     */
    fun saveUpdatedPoints(points: Double) {
        loyaltyCustomerReentrantReadWriteLock.writeLock.lock()
        try {
            val loyaltyCustomer: LoyaltyCustomerEntity = LoyaltyCustomerEntity.create("loyaltycustomer")
            val loyaltyAccount: LoyaltyAccountWrapper? = loyaltyCustomer.loyaltyAccount
            loyaltyAccount?.let { it ->
                it.points = points
                loyaltyCustomer.loyaltyAccount = it
            }
            // Like the other writers, this load and save run under the write lock.
            try {
                loyaltyCustomer.save()
            } catch (e: CoachBinderException) {
                Log.e(TAG, "Failed to save LoyaltyCustomerEntity", e)
            }
        } finally {
            loyaltyCustomerReentrantReadWriteLock.writeLock.unlock()
        }
    }

    /**
     * Sets only the onboarding flag. A failed save is logged, so callers cannot tell that it did
     * not persist.
     */
    fun setCouponOnboardingShown() {
        loyaltyCustomerReentrantReadWriteLock.writeLock.lock()
        try {
            val loyaltyCustomerEntity: LoyaltyCustomerEntity = LoyaltyCustomerEntity.create("loyaltycustomer")
            loyaltyCustomerEntity.couponOnboardingShown = true
            try {
                loyaltyCustomerEntity.save()
            } catch (e: CoachBinderException) {
                Log.e(TAG, "failed to save coupon onboarding shown", e)
            }
        } finally {
            loyaltyCustomerReentrantReadWriteLock.writeLock.unlock()
        }
    }
}
