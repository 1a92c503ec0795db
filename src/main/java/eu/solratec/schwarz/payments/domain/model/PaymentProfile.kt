/*
 * Bundles a payment profile's state: its status, chosen PaymentType, address id, store flags,
 * whether payment methods exist, the card and IBAN lists, optional errors and feature switches. It
 * holds no logic beyond equality, hashing and printing. All three of these cover all ten fields.
 */
package eu.solratec.schwarz.payments.domain.model

class PaymentProfile(
    val profileStatus: ProfileStatus,
    val paymentType: PaymentType,
    val addressId: String,
    val countryHasOnlyStore: Boolean,
    val hasStorePayActive: Boolean,
    val hasPaymentMethods: Boolean,
    val cards: List<CardModel>,
    val ibans: List<SepaIban>,
    val errors: List<ProfileError>?,
    val features: List<FeatureDomain>
) {

    override fun toString(): String {
        return "PaymentProfile(profileStatus=" + profileStatus + ", paymentType=" + paymentType +
                ", addressId=" + addressId + ", countryHasOnlyStore=" + countryHasOnlyStore +
                ", hasStorePayActive=" + hasStorePayActive + ", hasPaymentMethods=" + hasPaymentMethods +
                ", cards=" + cards + ", ibans=" + ibans + ", errors=" + errors + ", features=" +
                features + ")"
    }

    override fun hashCode(): Int {
        // Folds the first eight fields with the multiply-by-31 step. The trailing multiplication
        // leaves room to add the errors term next.
        val result = (((((((profileStatus.hashCode() * 31 + paymentType.hashCode()) * 31 + addressId.hashCode()) * 31 +
                countryHasOnlyStore.hashCode()) * 31 + hasStorePayActive.hashCode()) * 31 +
                hasPaymentMethods.hashCode()) * 31 + cards.hashCode()) * 31 + ibans.hashCode()) * 31
        // A null errors list contributes 0, while an empty list hashes to 1, so null and empty
        // differ both here and in equals.
        return (result + (errors?.hashCode() ?: 0)) * 31 + features.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PaymentProfile) {
            return false
        } else {
            if (profileStatus != other.profileStatus) {
                return false
            } else if (paymentType != other.paymentType) {
                return false
            } else if (addressId != other.addressId) {
                return false
            } else if (countryHasOnlyStore != other.countryHasOnlyStore) {
                return false
            } else if (hasStorePayActive != other.hasStorePayActive) {
                return false
            } else if (hasPaymentMethods != other.hasPaymentMethods) {
                // The lists compare element-wise and in order, using the equals of CardModel,
                // SepaIban and FeatureDomain.
                return false
            } else if (cards != other.cards) {
                return false
            } else if (ibans != other.ibans) {
                return false
            } else if (errors != other.errors) {
                return false
            } else if (features != other.features) {
                return false
            } else {
                return true
            }
        }
    }
}
