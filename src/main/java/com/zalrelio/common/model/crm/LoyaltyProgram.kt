/*
 * Declares LoyaltyProgram, an open class with no members that subclasses can extend.
 */
package com.zalrelio.common.model.crm

open class LoyaltyProgram
