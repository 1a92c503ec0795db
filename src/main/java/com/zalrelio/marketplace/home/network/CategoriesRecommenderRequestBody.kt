/*
 * Request body that Gson writes with the events under customer_history.
 */
package com.zalrelio.marketplace.home.network

import com.google.gson.annotations.SerializedName

data class CategoriesRecommenderRequestBody(
    @SerializedName("customer_history") val events: List<CustomerHistory>
)
