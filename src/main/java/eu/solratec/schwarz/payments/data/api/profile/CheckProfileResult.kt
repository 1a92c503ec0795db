package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

/**
 * CheckProfileResult represents the result of a profile check request.
 */
@JsonClass(generateAdapter = true)
data class CheckProfileResult(
  val status: ProfileStatus,
  val paymentType: PaymentType2,
  val addressId: String?,
  val errors: List<ProfileError>?,
)
