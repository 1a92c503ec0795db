/*
 * Declares Company as an empty open base class that CompanyWrapper extends.
 */
package zalrelio.com.business.data.entity.store

open class Company
