/*
 * Carries six credit card fields, all nullable, so any missing value simply stays null.
 */
package com.zalrelio.mpay.ui.model

data class MPayCreditCardInfo(
    val brand: String?,
    val number: String?,
    val id: String?,
    val alias: String?,
    val isDefault: Boolean?,
    val isExpired: Boolean?
)
