/*
 * Describes a loyalty customer as properties on a MapSupport type: contact and name data, a nested
 * loyalty account and content partnership, a permissions list and several flags. The companion
 * gives a string constant for each property name, plus one separate document type value.
 */
package com.zalrelio.crm.model.customer

import com.zalrelio.crm.model.contentpartnership.ContentPartnershipWrapper
import com.schwarz.crystalapi.MapSupport

/**
 * Every property is mutable and nullable except type, which is read-only and non-null.
 */
interface ILoyaltyCustomer : MapSupport {
    var contactId: String?
    var contentPartnership: ContentPartnershipWrapper?
    var loyaltyAccount: LoyaltyAccountWrapper?
    var mobilephone: String?
    var preferredStore: String?
    var status: Int?
    var couponOnboardingShown: Boolean?
    var permissions: List<PermissionWrapper>?
    var birthdate: String?
    var firstname: String?
    var firstnameVocative: String?
    var lastname: String?
    var digitalReceipt: Boolean?
    val type: String

    companion object {
        const val CONTENT_PARTNERSHIP = "contentPartnership"
        const val STATUS: String = "status"
        const val CONTACT_ID: String = "contactId"
        const val LOYALTY_ACCOUNT: String = "loyaltyAccount"
        const val BIRTHDATE = "birthdate"
        const val MOBILEPHONE: String = "mobilephone"
        const val FIRSTNAME: String = "firstname"
        const val FIRSTNAME_VOCATIVE: String = "firstnameVocative"
        const val LASTNAME: String = "lastname"
        const val PREFERRED_STORE: String = "preferredStore"
        const val DIGITAL_RECEIPT = "digitalReceipt"
        const val PERMISSIONS = "permissions"
        const val COUPON_ONBOARDING_SHOWN = "couponOnboardingShown"
        const val TYPE = "type"
        /**
         * Unlike the other constants, this holds a value rather than a property name, and no
         * member is named after it.
         */
        const val DOC_TYPE = "customer"
    }
}
