package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nutrition values of one portion as the recipe API sends them (energy in kcal and kJ, grams of
 * carbohydrate, protein and fat, bread units where the country shows them).
 */
data class Nutrition(
    @SerializedName("kcal")
    val kcal: String?,
    @SerializedName("kj")
    val kj: String?,
    @SerializedName("carb")
    val carb: String?,
    @SerializedName("protein")
    val protein: String?,
    @SerializedName("fat")
    val fat: String?,
    @SerializedName("breadUnit")
    val breadUnit: String?
) : Serializable
