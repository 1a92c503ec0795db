/*
 * Holds one recipe as Gson maps it from JSON and turns two of its string fields into Android
 * resource ids for display. Every field is nullable, so a missing JSON key leaves that field null
 * instead of failing the parse. Difficulty maps to a string resource. Portion unit maps to a
 * plurals resource, which needs a count when formatted.
 */
package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.translations.R
import java.io.Serializable
import java.util.Locale

/**
 * Implements Serializable, so every nested type it holds (Ingredients, Nutrition) must also be
 * serializable, or writing an instance fails at runtime.
 */
data class Recipe(
    @SerializedName("category")
    val category: List<String?>?,
    @SerializedName("cooking")
    val cooking: List<String?>?,
    @SerializedName("intolerances")
    val intolerances: List<String?>?,
    @SerializedName("copyrightPhoto")
    val copyrightPhoto: String?,
    @SerializedName("searchKeywords")
    val searchKeywords: String?,
    @SerializedName("difficulty")
    val difficulty: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("ingredients")
    val ingredients: List<Ingredients?>?,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("nutrition")
    val nutrition: Nutrition?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("portionCount")
    val portionCount: Int?,
    @SerializedName("portionUnit")
    val portionUnit: String?,
    @SerializedName("recipeName")
    val recipeName: String?,
    @SerializedName("portionID")
    val portionID: String?,
    @SerializedName("timeline")
    val timeline: String?,
    @SerializedName("recipeId")
    val recipeId: String?,
    @SerializedName("tip")
    val tip: String?,
    @SerializedName("type")
    val type: String?
) : Serializable {

    /**
     * The match is exact and case-sensitive: only "EASY" gives easy, while "easy", null or any
     * other value falls through to artful.
     */
    fun getDifficultyResId() = if (difficulty == "EASY") {
        R.string.easy
    } else {
        R.string.artful
    }

    /**
     * Lowercasing with Locale.ENGLISH keeps the match stable on any device locale. For example
     * "PIECE" becomes "piece" and gives R.plurals.piece, while null or an unknown unit such as
     * "bowl" gives R.plurals.serving.
     */
    fun getPortionResID() = portionID?.lowercase(Locale.ENGLISH)?.let {
        when (it) {
            "piece" -> R.plurals.piece
            "glass" -> R.plurals.glass
            "cup" -> R.plurals.cup
            else -> R.plurals.serving
        }
    } ?: R.plurals.serving
}
