/*
 * Empty open base type that TransactionTaxWrapper extends.
 */
package com.zalrelio.crm.model.shoppingHistory

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class TransactionTax
