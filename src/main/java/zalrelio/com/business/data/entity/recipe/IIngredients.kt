package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * Field names in the companion are the keys used in the stored document.
 */
interface IIngredients: MapSupport {

    var name: String?


    var unit: String?


    // Quantity of the ingredient (expressed in units e.g. 1, 2 3 g)
    var quantity: Double?


    var quantityTo: Double?


    var quantityFrom: Double?


    // Used to separate different list of ingredients
    var separator: Boolean?

    override fun toMap(): Map<String, Any>

    companion object {
        const val NAME = "name"
        const val UNIT = "unit"
        const val QUANTITY = "quantity"
        const val QUANTITY_TO = "quantityTo"
        const val QUANTITY_FROM = "quantityFrom"
        const val SEPARATOR = "separator"
    }
}
