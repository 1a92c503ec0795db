/*
 * Carries one feedback submission; Gson maps each nullable field to the lowercase JSON key named
 * in its @SerializedName, so a missing key leaves that field null.
 */
package zalrelio.com.business.data.service

import com.google.gson.annotations.SerializedName

class FeedbackDataModel(
    @SerializedName("countrycode")
    var countryCode: String?,
    @SerializedName("salutation")
    var salutation: Int?,
    @SerializedName("firstname")
    var firstName: String?,
    @SerializedName("lastname")
    var lastName: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("rating")
    var rating: Boolean?,
    @SerializedName("feedback")
    var feedback: String?
)
