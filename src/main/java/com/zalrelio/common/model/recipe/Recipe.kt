/*
 * Base for recipe models that turns a difficulty code and a portion unit into Android resource
 * ids.
 */
package com.zalrelio.common.model.recipe

import com.zalrelio.translations.R
import java.util.Locale

abstract class Recipe {
    abstract val portionID: String?
    abstract val difficulty: String?
    val difficultyResId: Int
        get() {
            // Only the exact string "EASY" selects easy; null, other casing or any other value
            // falls back to artful.
            return if (difficulty == "EASY") R.string.easy else R.string.artful
        }
    open val portionResID: Int
        get() {
            // Matching is case-insensitive under the default locale, so "Cup" maps to cup; null or
            // an unknown unit gives serving.
            return when (portionID?.lowercase(Locale.getDefault())) {
                "piece" -> R.plurals.piece
                "glass" -> R.plurals.glass
                "cup" -> R.plurals.cup
                else -> R.plurals.serving
            }
        }

    companion object {
        const val DOC_TYPE = "Recipe"
    }
}
