/*
 * Holds one feedback submission for Gson, which writes firstName and lastName under the lowercase
 * keys "firstname" and "lastname", while phone and email are optional and default to null.
 */
package com.zalrelio.common.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackData(val countryCode: String,
                        var salutation: Int,
                        @SerializedName("firstname")
                        val firstName: String,
                        @SerializedName("lastname")
                        val lastName: String,
                        var phone: String? = null,
                        var email: String? = null,
                        val rating: Boolean,
                        val feedback: String
)
