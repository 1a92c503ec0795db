/*
 * Empty open base class of TransactionPositionWrapper, annotated KotlinOpen.
 */
package com.zalrelio.crm.model.shoppingHistory

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class TransactionPosition {
}
