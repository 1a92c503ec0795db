/*
 * Empty open base class that declares no members.
 */
package zalrelio.com.business.data.entity

open class LoyaltyConfig
