/*
 * Declares an empty open class with no members or explicit supertypes.
 */
package com.zalrelio.crm.model.shoppingHistory

open class TransactionStore {
}
