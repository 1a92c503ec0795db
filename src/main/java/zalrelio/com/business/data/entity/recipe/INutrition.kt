package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * All values are strings, so numbers are kept as text and parsing is up to the caller.
 */
interface INutrition: MapSupport {

    // kcal quantity for value 100 (probably grams)
    var kcal: String?


    // kj quantity for value 100 (probably grams)
    var kj: String?


    // protein quantity for value 100 (probably grams)
    var protein: String?


    // Carbohydrates quantity for value 100 (probably grams)
    var carb: String?


    // fat quantity for value 100 (probably grams)
    var fat: String?


    // bread units
    var breadUnit: String?

    override  fun toMap(): Map<String, Any>

    companion object {
        const val KCAL = "kcal"
        const val KJ = "kj"
        const val PROTEIN = "protein"
        const val CARB = "carb"
        const val FAT = "fat"
        const val BREAD_UNIT = "breadUnit"
    }
}
