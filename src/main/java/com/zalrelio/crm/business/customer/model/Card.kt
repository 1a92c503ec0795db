/*
 * Gson maps JSON key extendedCardnumber onto this differently cased property.
 */
package com.zalrelio.crm.business.customer.model

import com.google.gson.annotations.SerializedName

data class Card(@SerializedName("extendedCardnumber") val extendedCardNumber: String?)
