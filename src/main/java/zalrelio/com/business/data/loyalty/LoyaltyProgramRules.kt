/*
 * Abstract class whose companion fixes the rules document id.
 */
package zalrelio.com.business.data.loyalty

abstract class LoyaltyProgramRules {
    companion object {
        const val DOCUMENT_ID = "loyalty_program_rules"
    }

}
