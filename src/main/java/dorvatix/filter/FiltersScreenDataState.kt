/*
 * Immutable screen state whose fields all have defaults, so an argument-free instance holds no
 * filter items.
 */
package dorvatix.filter

data class FiltersScreenDataState(
    val literals: Literals = Literals(),
    val connectors: List<FilterItem2> = emptyList(),
    val powers: List<FilterItem2> = emptyList(),
    val currents: List<FilterItem2> = emptyList(),
    val chargersStatus: List<FilterItem2> = emptyList()
)
