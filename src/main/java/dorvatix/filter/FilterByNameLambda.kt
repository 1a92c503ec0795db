package dorvatix.filter

import java.util.NoSuchElementException

/**
 * Short Description:
 *     Lambda replacement for finding a filter by display name and invoking a callback.
 *
 * Description:
 *     Iterates through [filters], finds the first match by [Filter.displayName],
 *     and invokes [onMatch] with it. If no match is found, a
 *     [NoSuchElementException] is thrown.
 *
 * @param onMatch Callback to invoke with the matched [Filter].
 * @param filters The list of [Filter] objects to search.
 */
class FilterByNameLambda(
    private val onMatch: (Filter) -> Unit,
    private val filters: List<Filter>
) : (String) -> Unit {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Finds a filter by [name] and forwards it to the callback.
     *
     * Description:
     *     Iterates through [filters] to find the first item whose
     *     [Filter.displayName] matches [name], then invokes [onMatch]
     *     with that item.
     *
     * @param name The display name of the filter to find.
     * @throws NoSuchElementException If no filter has the given display name.
     */
    override fun invoke(name: String) {
        // The match is exact and case-sensitive. With duplicate display names only the first match
        // is used, and onMatch is called at most once.
        for (filter in filters) {
            if (filter.displayName == name) {
                onMatch(filter)
                return
            }
        }
        // An unknown or empty name, or an empty list, throws instead of being ignored. Callers
        // must pass a name taken from this same list.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
