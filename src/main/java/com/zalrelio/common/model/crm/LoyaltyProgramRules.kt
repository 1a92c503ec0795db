/*
 * An abstract class that only holds the document id for loyalty program rules.
 */
package com.zalrelio.common.model.crm

abstract class LoyaltyProgramRules {
    companion object {
        const val DOCUMENT_ID = "loyalty_program_rules"
    }

}
