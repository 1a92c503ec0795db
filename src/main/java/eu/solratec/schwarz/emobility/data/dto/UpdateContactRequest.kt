/*
 * Request body wrapping a required PersonalDataDto under the JSON key contact.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import dorvatix.model.PersonalDataDto

data class UpdateContactRequest(@SerializedName("contact") val contact: PersonalDataDto)
