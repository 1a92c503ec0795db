/*
 * Empty open base class that LegalInformationWrapper extends; it declares no members.
 */
package zalrelio.com.business.data.entity

open class LegalInformation
