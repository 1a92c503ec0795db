/*
 * Declares one operation that sets a starting point, taking no arguments and returning nothing.
 */
package com.zalrelio.common.facade.mpay

interface MPayStartingPoint {
    fun setStartingPointToCustomerCard()
}
