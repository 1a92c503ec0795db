/*
 * Declares an empty open base class that CidaasIdsWrapper extends.
 */
package zalrelio.com.business.data.entity

open class CidaasIds
