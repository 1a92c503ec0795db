package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ingredient line of a recipe: an amount (a single quantity, or a range from-to), its unit and
 * the ingredient's name. Gson fills the fields and leaves missing keys null.
 */
data class Ingredients(
    @SerializedName("name")
    val name: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("quantityFrom")
    val quantityFrom: Double?,
    @SerializedName("quantityTo")
    val quantityTo: Double?
) : Serializable
