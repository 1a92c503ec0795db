/*
 * Immutable invoice snapshot: a list of InvoiceItem lines plus date, discount, total and company
 * fields, all held as strings.
 */
package com.zalrelio.contentpartnership.ui.data

data class InvoiceDataState(
    val date: String,
    val items: List<InvoiceItem>,
    val discount: String,
    val totalAmount: String,
    val companyName: String,
    val companyAddress: String,
    val companyLocation: String,
    val companyPhone: String,
    val companyEmail: String
)
