/*
 * Store data that carries only opening hours, which may be absent.
 */
package dorvatix.model2

data class Store(
	val openingHours: OpeningHours?
)
