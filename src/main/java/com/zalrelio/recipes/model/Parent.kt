package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * The category a recipe sub-category belongs to; main categories have none.
 */
data class Parent(
    @SerializedName("id")
    val id: String?
)
