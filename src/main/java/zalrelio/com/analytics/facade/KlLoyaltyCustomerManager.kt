package zalrelio.com.analytics.facade

/**
 * The signed-in loyalty customer, as the analytics and UI facades read it.
 */
interface KlLoyaltyCustomerManager {
    val contentPartnershipStatus: String?
    val digitalReceiptStatus: Boolean?
    val loyaltyCustomerCardNumber: String
    val loyaltyCustomerContactId: String
    val loyaltyCustomerExtendedCardNumber: String
    val loyaltyCustomerFirstName: String?
    val loyaltyCustomerLastName: String?
    val loyaltyCustomerPoints: Int?
    val loyaltyCustomerQrCardNumber: String

    fun deleteLoyaltyCustomer()

    fun isLoyaltyCustomerActive(): Boolean
}
