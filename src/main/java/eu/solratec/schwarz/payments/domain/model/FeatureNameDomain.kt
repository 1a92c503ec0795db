/*
 * Names the features a FeatureDomain can switch on or off.
 */
package eu.solratec.schwarz.payments.domain.model

enum class FeatureNameDomain {
    ForgotPin,

    RecentPurchaseQR
}
