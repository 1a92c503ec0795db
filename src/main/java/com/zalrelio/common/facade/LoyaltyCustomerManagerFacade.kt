package com.zalrelio.common.facade

/**
 * The signed-in loyalty customer, as the loyalty part keeps it.
 */
interface LoyaltyCustomerManagerFacade {
    val contentPartnershipStatus: String?
    val digitalReceiptStatus: Boolean?
    val loyaltyCustomerCardNumber: String
    val loyaltyCustomerContactId: String
    val loyaltyCustomerExtendedCardNumber: String
    val loyaltyCustomerFirstName: String?
    val loyaltyCustomerLastName: String?
    val loyaltyCustomerPoints: Int?
    val loyaltyCustomerQrCardNumber: String

    /** Removes the stored loyalty customer (on logout or a change of country). */
    fun deleteLoyaltyCustomer()

    fun isLoyaltyCustomerActive(): Boolean
}
