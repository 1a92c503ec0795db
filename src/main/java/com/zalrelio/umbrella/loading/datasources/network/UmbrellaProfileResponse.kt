/*
 * Gson model of one profile alert from the network, copied field by field into an
 * UmbrellaProfileItem by toUmbrellaProfileItem in the mapper.
 */
package com.zalrelio.umbrella.loading.datasources.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UmbrellaProfileResponse(
    @SerializedName("alert_id") val alertId: String,
    @SerializedName("masked_values") val maskedValues: List<UmbrellaMaskedValueResponse>,
    @SerializedName("breach_category_locale") val breachCategoryLocale: String,
    @SerializedName("description_type") val descriptionType: String,
    val recommendation: String,
    val description: String,
    val name: String,
    val source: String,
    @SerializedName("breach_record_exposure_score") val breachRecordExposureScore: String,
    @SerializedName("date_register") val dateRegister: String,
    @SerializedName("creation_date") val creationDate: String,
    val done: Boolean,
    @SerializedName("done_date") val doneDate: String,
    val type: String
)
