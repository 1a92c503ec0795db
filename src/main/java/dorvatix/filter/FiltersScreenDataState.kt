package dorvatix.filter

/**
 * Every list defaults to empty, so a fresh state renders without filters.
 */
data class FiltersScreenDataState(
    val literals: Literals = Literals(),
    val connectors: List<Filter> = emptyList(),
    val powers: List<Filter> = emptyList(),
    val currents: List<Filter> = emptyList(),
    val chargersStatus: List<Filter> = emptyList()
)
