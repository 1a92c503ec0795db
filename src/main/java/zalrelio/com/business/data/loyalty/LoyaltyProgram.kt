/*
 * Open base class with no members, available for subclassing.
 */
package zalrelio.com.business.data.loyalty

open class LoyaltyProgram {

}
