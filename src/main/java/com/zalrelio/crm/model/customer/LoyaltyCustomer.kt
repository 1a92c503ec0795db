/*
 * Declares the stored shape of a loyalty customer document through the Entity and Fields
 * annotations. It also adds read-only shortcuts that pull card, QR and points data out of the
 * nested loyalty account. Every shortcut returns null when loyaltyAccount is null.
 */
package com.zalrelio.crm.model.customer

import com.zalrelio.crm.model.contentpartnership.ContentPartnership
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * DOC_TYPE from the companion is the default of the readonly type field, so documents of this
 * entity carry that fixed type value.
 */
@Entity(database = "klapp_preferences_db")
@Fields(
    Field(name = "contentPartnership", type = ContentPartnership::class),
    Field(name = "status", type = Int::class),
    Field(name = "contactId", type = String::class),
    Field(name = "loyaltyAccount", type = LoyaltyAccount::class),
    Field(name = "birthdate", type = String::class),
    Field(name = "mobilephone", type = String::class),
    Field(name = "firstname", type = String::class),
    Field(name = "firstnameVocative", type = String::class),
    Field(name = "lastname", type = String::class),
    Field(name = "preferredStore", type = String::class),
    Field(name = "digitalReceipt", type = Boolean::class),
    Field(name = "permissions", type = Permission::class, list = true),
    Field(name = "couponOnboardingShown", type = Boolean::class, list = false),
    Field(name = "type", type = String::class, defaultValue = LoyaltyCustomer.DOC_TYPE, readonly = true)
)
abstract class LoyaltyCustomer {

    abstract val contentPartnership: ContentPartnership?

    val contentPartnerships: ContentPartnership? get() = contentPartnership

    abstract val loyaltyAccount: LoyaltyAccount?

    val loyaltyCustomerCardNumber: String?
        get() = loyaltyAccount?.cardnumber

    val qrCardNumber: String?
        get() = loyaltyAccount?.qrCardnumber

    /**
     * toInt truncates toward zero, so a points value of 12.9 reads as 12.
     */
    val points: Int?
        get() = this.loyaltyAccount?.points?.toInt()

    val blockedLoyaltyPoints: String?
        get() = this.loyaltyAccount?.blockedPoints

    val extendedCardNumber: String?
        get() = this.loyaltyAccount?.extendedCardnumber

    companion object {
        const val DOCUMENT_ID = "loyaltycustomer"
        const val DOC_TYPE = "customer"
        val TAG = LoyaltyCustomer::class.simpleName
    }
}
