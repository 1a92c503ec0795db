/*
 * Holds a filters screen's texts and four filter lists, each empty by default.
 */
package dorvatix.filter

data class FiltersScreenDataState(
    val literals: Literals = Literals(),
    val connectors: List<Filter> = emptyList(),
    val powers: List<Filter> = emptyList(),
    val currents: List<Filter> = emptyList(),
    val chargersStatus: List<Filter> = emptyList(),
)
