/*
 * Wraps a single Card under the JSON key "card".
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardContainer(
  val card: Card
)
