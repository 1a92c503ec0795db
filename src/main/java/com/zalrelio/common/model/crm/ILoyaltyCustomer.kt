/*
 * Contract for a loyalty customer record: a read-only type, nullable contact, address, permission
 * and user data fields, a nested account wrapper, and a toMap conversion. The companion keys match
 * the property names, and DOC_TYPE gives the value "customer".
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface ILoyaltyCustomer : a {

    companion object {
        const val CONTACT_ID = "contactId"
        const val LOYALTY_ACCOUNT = "loyaltyAccount"
        const val BIRTHDATE = "birthdate"
        const val MOBILEPHONE = "mobilephone"
        const val ADDRESSLINE1 = "addressline1"
        const val ADDRESSLINE2 = "addressline2"
        const val PERMISSIONS = "permissions"
        const val USER_DATA = "userData"
        const val COUPON_ONBOARDING_SHOWN = "couponOnboardingShown"

        const val TYPE = "type"
        const val DOC_TYPE = "customer"
    }

    fun toMap(): Map<String, Any>

    /**
     * Read-only and non-null, unlike every field below.
     */
    val type: String

    var contactId: String?
    var birthdate: String?
    var mobilephone: String?
    var addressline1: String?
    var addressline2: String?
    var loyaltyAccount: LoyaltyAccountWrapper?
    var permissions: List<PermissionWrapper>?
    var userData: List<AccountDataFieldWrapper>?
    var couponOnboardingShown: Boolean?
}
