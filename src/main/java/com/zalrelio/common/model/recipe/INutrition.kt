/*
 * Models nutrition values; carb and breadUnit are strings while kcal, kj, protein and fat are
 * nullable doubles.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface INutrition : a {
    var carb: String?

    var kcal: Double?

    var kj: Double?

    var protein: Double?

    var fat: Double?

    var breadUnit: String?


    fun toMap(): Map<String, Any?>

    /**
     * Each constant equals its property's name, e.g. BREAD_UNIT is "breadUnit".
     */
    companion object {
        const val CARB = "carb"
        const val KCAL = "kcal"
        const val KJ = "kj"
        const val PROTEIN = "protein"
        const val FAT = "fat"
        const val BREAD_UNIT = "breadUnit"
    }
}
