/*
 * Describes a concessionaire's imprint: address, corporate contact, tax and register identifiers,
 * and supervision and regulation details. All of these are nullable strings with companion key
 * constants matching their property names.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IConcessionaireImprint : MapSupport {
    companion object {
        @JvmField val NAME = "name"
        @JvmField val STREET = "street"
        /**
         * The key here is "zipCode", whereas ICompany uses "zip", so the two records cannot share
         * one postal-code key constant.
         */
        @JvmField val ZIP_CODE = "zipCode"
        @JvmField val CITY = "city"
        @JvmField val CORPORATE_EMAIL = "corporateEmail"
        @JvmField val CORPORATE_PHONE = "corporatePhone"
        @JvmField val TAX_ID = "taxId"
        @JvmField val NAME_OF_REGISTER = "nameOfRegister"
        @JvmField val NUMBER_OF_REGISTER = "numberOfRegister"
        @JvmField val COUNTRY_OF_ACQUISITION = "countryOfAcquisition"
        @JvmField val SUPERVISION_INFO = "supervisionInfo"
        @JvmField val ORGANIZATION_NAME = "organizationName"
        @JvmField val REFERENCE_OF_REGULATIONS = "referenceOfRegulations"
        @JvmField val MORE_INFO = "moreInfo"
    }

    /**
     * Any property may be null, so callers must handle an imprint with no fields set.
     */
    var name: String?
    var street: String?
    var zipCode: String?
    var city: String?
    var corporateEmail: String?
    var corporatePhone: String?
    var taxId: String?
    var nameOfRegister: String?
    var numberOfRegister: String?
    var countryOfAcquisition: String?
    var supervisionInfo: String?
    var organizationName: String?
    var referenceOfRegulations: String?
    var moreInfo: String?
}
