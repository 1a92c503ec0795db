/*
 * Holds a token that Gson reads from the JSON field named token.
 */
package com.zalrelio.crm.business.cardmerge.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Response for JWT token
 */
class JWTResponse : Serializable {
    @SerializedName("token")
    var token: String? = null
        /**
         * Only this class can assign it from code; Gson fills it by reflection.
         */
        private set
}
