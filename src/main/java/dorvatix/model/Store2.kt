/*
 * Holds a store's optional opening hours; toString prints the value under the name Store.
 */
package dorvatix.model

public data class Store2(
    val openingHours: OpeningHours?,
) {
    override fun toString(): String = "Store(openingHours=$openingHours)"
}
