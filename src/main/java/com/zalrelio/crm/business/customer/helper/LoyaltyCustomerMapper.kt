/*
 * Converts a loyalty customer response into the wrapper entity tree, copying each field across
 * without transforming it. mapToEntity builds the account, permission, subscription and
 * partner-plan wrappers first and then attaches them to a new LoyaltyCustomerEntity. Tiers go
 * through mapToTierEntity, which uses mapToPaymentOptionEntity and mapToUpgradeEntity for its
 * nested lists. A null in the response stays null in the entity, and every list keeps its order
 * because each one goes through map.
 */
package com.zalrelio.crm.business.customer.helper

import androidx.annotation.VisibleForTesting
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import com.zalrelio.crm.business.customer.model.contentpartnership.PaymentOption
import com.zalrelio.crm.business.customer.model.contentpartnership.Tier
import com.zalrelio.crm.business.customer.model.contentpartnership.UpgradeResponse
import com.zalrelio.crm.model.contentpartnership.ContentPartnershipWrapper
import com.zalrelio.crm.model.contentpartnership.PartnerPlanWrapper
import com.zalrelio.crm.model.contentpartnership.PaymentOptionWrapper
import com.zalrelio.crm.model.contentpartnership.SubscriptionWrapper
import com.zalrelio.crm.model.contentpartnership.TierWrapper
import com.zalrelio.crm.model.contentpartnership.UpgradeWrapper
import com.zalrelio.crm.model.customer.LoyaltyAccountWrapper
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.model.customer.PermissionWrapper
import com.zalrelio.crm.model.customer.PhysicalCardWrapper
import org.androidannotations.annotations.EBean

@EBean
class LoyaltyCustomerMapper {
    fun mapToEntity(loyaltyCustomer: LoyaltyCustomerResponse): LoyaltyCustomerEntity {
        // The account wrapper is created even when the response has no loyaltyAccount; in that
        // case every field, physicalCards included, is null on a non-null wrapper.
        val loyaltyAccountWrapper = LoyaltyAccountWrapper.create().apply {
            cardnumber = loyaltyCustomer.loyaltyAccount?.cardnumber
            extendedCardnumber = loyaltyCustomer.loyaltyAccount?.extendedCardnumber
            points = loyaltyCustomer.loyaltyAccount?.points
            qrCardnumber = loyaltyCustomer.loyaltyAccount?.qrCardnumber
            // A null card list stays null and an empty one stays empty; each card keeps only its
            // extended number, read from extendedCardNumber and written to extendedCardnumber.
            physicalCards =
                    loyaltyCustomer.loyaltyAccount
                            ?.physicalCards
                            ?.map { card ->
                                PhysicalCardWrapper.create().apply {
                                    extendedCardnumber = card.extendedCardNumber
                                }
                            }
            blockedPoints = loyaltyCustomer.loyaltyAccount?.blockedPoints
        }
        // Null when the response has no permissions, otherwise one wrapper per permission in the
        // same order, duplicates included.
        val permissionWrapperList =
            loyaltyCustomer.permissions?.map { permission ->
                PermissionWrapper.create().apply {
                    versionOfTermsAndConditions = permission.versionOfTermsAndConditions
                    type = permission.type
                    status = permission.status
                }
            }
        val subscriptions = loyaltyCustomer.contentPartnership?.subscriptions?.map { subscription ->
            SubscriptionWrapper.create().apply {
                subscriptionId = subscription.subscriptionId
                status = subscription.status
                tierPlanId = subscription.tierPlanId
                paymentOptionId = subscription.paymentOptionId

                createdOn = subscription.createdOn
                canceledOn = subscription.canceledOn
                gracePeriodEndsOn = subscription.gracePeriodEndsOn
            }
        }
        // Each plan's tiers are converted by mapToTierEntity, so the tier, payment-option and
        // upgrade rules are applied the same way for every plan.
        val partnerPlans = loyaltyCustomer.contentPartnership?.partnerPlans?.map { partnerPlan ->
            PartnerPlanWrapper.create().apply {
                partnerId = partnerPlan.partnerId
                name = partnerPlan.name
                description = partnerPlan.description

                tiers = partnerPlan.tiers?.map { tier ->
                    mapToTierEntity(tier)
                }
            }
        }
        // This wrapper is always built: if contentPartnership is null, today, partnerPlans and
        // subscriptions are all null on it. The this qualifier is required because the local lists
        // of the same name would otherwise take precedence inside apply.
        val contentPartnershipEntity = ContentPartnershipWrapper.create().apply {
            today = loyaltyCustomer.contentPartnership?.today
            this.partnerPlans = partnerPlans
            this.subscriptions = subscriptions
        }

        // The entity is created with the fixed key "loyaltycustomer", and the prebuilt wrappers
        // are attached to it.
        return LoyaltyCustomerEntity.create("loyaltycustomer").apply {
            contentPartnership = contentPartnershipEntity
            status = loyaltyCustomer.status
            loyaltyAccount = loyaltyAccountWrapper
            contactId = loyaltyCustomer.contactId
            birthdate = loyaltyCustomer.birthdate
            mobilephone = loyaltyCustomer.mobilephone
            firstname = loyaltyCustomer.firstname
            lastname = loyaltyCustomer.lastname
            firstnameVocative = loyaltyCustomer.firstnameVocative
            preferredStore = loyaltyCustomer.preferredStore
            digitalReceipt = loyaltyCustomer.digitalReceipt
            permissions = permissionWrapperList
        }
    }

    /**
     * Called once per payment option from mapToTierEntity.
     */
    @VisibleForTesting
    fun mapToPaymentOptionEntity(paymentOption: PaymentOption): PaymentOptionWrapper {
        return PaymentOptionWrapper.create().apply {
            optionId = paymentOption.optionId
            name = paymentOption.name
            price = paymentOption.price
            loyaltyPoints = paymentOption.loyaltyPoints
            discount = paymentOption.discount
        }
    }

    /**
     * Null paymentOptions or upgrades stay null. For example, a tier with two payment options and
     * no upgrades list yields two PaymentOptionWrapper entries and a null upgrades field.
     */
    @VisibleForTesting
    fun mapToTierEntity(tier: Tier): TierWrapper =
        TierWrapper.create().apply {
            availableForSelection = tier.availableForSelection
            tierId = tier.tierId
            initial = tier.initial

            name = tier.name
            description = tier.description
            gracePeriod = tier.gracePeriod
            paymentOptions = tier.paymentOptions?.map { paymentOption ->
                mapToPaymentOptionEntity(paymentOption)
            }
            upgrades = tier.upgrades?.map { upgrade ->
                mapToUpgradeEntity(upgrade)
            }
        }

    /**
     * Only tierId and price are carried over for each upgrade.
     */
    @VisibleForTesting
    fun mapToUpgradeEntity(upgradeResponse: UpgradeResponse): UpgradeWrapper =
            UpgradeWrapper.create().apply {
                tierId = upgradeResponse.tierId
                price = upgradeResponse.price
            }
}
