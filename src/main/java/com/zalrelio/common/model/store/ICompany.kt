/*
 * Describes a company record as ten nullable string properties, each paired with a companion key
 * constant whose value spells the property name exactly. Through MapSupport, implementers also
 * offer map-based access.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface ICompany : MapSupport {
    companion object {
        @JvmField val NAME = "name"
        @JvmField val STREET = "street"
        @JvmField val ZIP = "zip"
        @JvmField val CITY = "city"
        @JvmField val COMPANY_IDENT = "companyIdent"
        @JvmField val JURISDICTION = "jurisdiction"
        @JvmField val OFFICE = "office"
        @JvmField val COMMERCIAL_REGISTER = "commercialRegister"
        @JvmField val MANAGING_DIRECTORS = "managingDirectors"
        @JvmField val VAT = "vat"
    }

    var name: String?
    var street: String?
    var zip: String?
    var city: String?
    var companyIdent: String?
    var jurisdiction: String?
    var office: String?
    var commercialRegister: String?
    var managingDirectors: String?
    var vat: String?
}
