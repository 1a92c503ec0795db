/*
 * Declares the fields of a loyalty customer record: contact id, loyalty account, permissions, user
 * data, birthdate, phone, address lines and a coupon onboarding flag, plus a read-only type.
 * Implementers must export all of it through toMap.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyCustomer : MapSupport {

    var contactId: String?
    var loyaltyAccount: zalrelio.com.business.model.gson.loyalty.LoyaltyAccountWrapper?
    var permissions: List<zalrelio.com.business.model.gson.loyalty.PermissionWrapper>?
    var userData: List<zalrelio.com.business.model.gson.loyalty.AccountDataFieldWrapper>?
    var birthdate: String?
    var mobilephone: String?
    var addressline1: String?
    var addressline2: String?
    var couponOnboardingShown: Boolean?
    val type: String

    override fun toMap(): Map<String, Any?>

    /**
     * The string in each constant matches the name of one property above.
     */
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

        // DOC_TYPE is a plain value, unlike the name strings above it.
        const val DOC_TYPE = "customer"
    }
}
