/*
 * Declares a company record with ten nullable string properties. Each property has a key constant
 * whose string equals the property name, for example companyIdent and COMPANY_IDENT. toMap returns
 * the record in its map form.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport


interface ICompany: MapSupport {

    companion object {
        const val NAME  = "name"
        const val STREET  = "street"
        const val ZIP  = "zip"
        const val CITY  = "city"
        const val COMPANY_IDENT  = "companyIdent"
        const val JURISDICTION  = "jurisdiction"
        const val OFFICE  = "office"
        const val COMMERCIAL_REGISTER  = "commercialRegister"
        const val MANAGING_DIRECTORS  = "managingDirectors"
        const val VAT  = "vat"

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

    override fun toMap(): Map<String,Any?>
}
