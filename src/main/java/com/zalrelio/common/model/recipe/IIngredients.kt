/*
 * Models one recipe ingredient as nullable fields, keeping a single quantity beside a separate
 * quantityFrom and quantityTo pair.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a

interface IIngredients : a {
    var name: String?

    var unit: String?

    var quantity: Double?

    var quantityTo: Double?

    var quantityFrom: Double?

    var separator: Boolean?


    fun toMap(): Map<String, Any?>

    /**
     * Each constant spells its property name exactly, e.g. QUANTITY_FROM is "quantityFrom".
     */
    companion object {
        const val NAME = "name"
        const val UNIT = "unit"
        const val QUANTITY = "quantity"
        const val QUANTITY_TO = "quantityTo"
        const val QUANTITY_FROM = "quantityFrom"
        const val SEPARATOR = "separator"
    }
}
