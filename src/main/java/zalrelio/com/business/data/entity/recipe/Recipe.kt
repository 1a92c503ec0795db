/*
 * Abstract serializable base for recipes that maps a difficulty string and a portion id to Android
 * string and plural resource ids.
 */
package zalrelio.com.business.data.entity.recipe

import com.zalrelio.translations.R

import java.io.Serializable
import java.util.Locale

abstract class Recipe : Serializable {
    abstract val difficulty : String?

    val difficultyResId : Int
      get() {
        // Only the exact value "EASY" gives the easy label, and the match is case-sensitive. Null,
        // "easy" or any other value falls back to artful.
        return if(difficulty == "EASY") {
            R.string.easy
        } else {
            R.string.artful
        }
    }

    abstract val portionID : String?

    open val portionResID : Int
        get() {
            // The id is lowercased with the default locale before matching, so "CUP" selects cup.
            // Null or unknown ids fall back to serving.
            return when (portionID?.lowercase(Locale.getDefault())) {
                "glass" -> {
                    R.plurals.glass
                }
                "piece" -> {
                    R.plurals.piece
                }
                "cup" -> {
                    R.plurals.cup
                }
                else -> {
                    R.plurals.serving
                }
            }
        }

    companion object {
        const val DOC_TYPE = "Recipe"
    }
}
