/*
 * Contract holding a nullable list of loyalty program wrappers, its key constant and toMap.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface ILoyaltyProgramRules : a {

    companion object {
        const val LOYALTYPROGRAMS = "loyaltyprograms"
    }

    fun toMap(): Map<String, Any>

    var loyaltyprograms: List<LoyaltyProgramWrapper>?
}
