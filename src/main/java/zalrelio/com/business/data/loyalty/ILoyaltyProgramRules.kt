/*
 * Holds a list of loyalty program wrappers and exports it through toMap, with LOYALTYPROGRAMS
 * matching the field's name.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyProgramRules : MapSupport {

    var loyaltyprograms: List<LoyaltyProgramWrapper>?

    override fun toMap(): MutableMap<String, Any?>

    companion object {
        const val LOYALTYPROGRAMS = "loyaltyprograms"
    }

}
