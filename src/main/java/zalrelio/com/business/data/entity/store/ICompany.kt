package zalrelio.com.business.data.entity.store

import e.a.c.a

/**
 * Field accessors for a company record; the constants are the keys under which each field is
 * stored.
 */
interface ICompany: a {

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

    fun getName(): String?
    fun setName(value: String?)

    fun getStreet(): String?
    fun setStreet(value: String?)

    fun getZip(): String?
    fun setZip(value: String?)

    fun getCity(): String?
    fun setCity(value: String?)

    fun getCompanyIdent(): String?
    fun setCompanyIdent(value: String?)

    fun getJurisdiction(): String?
    fun setJurisdiction(value: String?)

    fun getOffice(): String?
    fun setOffice(value: String?)

    fun getCommercialRegister(): String?
    fun setCommercialRegister(value: String?)

    /**
     * Managing directors are held as one string, not a list.
     */
    fun getManagingDirectors(): String?
    fun setManagingDirectors(value: String?)

    /**
     * VAT is held as a string.
     */
    fun getVat(): String?
    fun setVat(value: String?)

    fun toMap(): MutableMap<String, Any?>
}
