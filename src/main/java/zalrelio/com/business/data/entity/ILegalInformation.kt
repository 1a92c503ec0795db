/*
 * Declares the legal-link section of a map-backed record: three nullable URLDataWrapper
 * properties, a toMap export, and one key constant per property.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport


interface  ILegalInformation : MapSupport {


    var termsConditions: URLDataWrapper?
    var privacyPolicy: URLDataWrapper?
    var mobileSelfScanning: URLDataWrapper?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val MOBILE_SELF_SCANNING = "mobileSelfScanning"
    }

}
