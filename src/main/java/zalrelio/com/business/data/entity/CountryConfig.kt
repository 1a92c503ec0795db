/*
 * Holds, in its companion constant, the document type name used for country configuration
 * documents.
 */
package zalrelio.com.business.data.entity

open class CountryConfig
{
    companion object {
        const val DOC_TYPE = "countryConfig"
    }
}
