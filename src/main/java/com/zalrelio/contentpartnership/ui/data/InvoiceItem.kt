/*
 * One invoice line; every field, including quantity and price, is a string.
 */
package com.zalrelio.contentpartnership.ui.data

data class InvoiceItem(
    val description: String,
    val taxPercentage: String,
    val transactionNumber: String,
    val quantity: String,
    val price: String
)
