/*
 * Finds the first filter whose display name matches and passes it on; no match throws.
 */
package dorvatix.filter

class SelectFilterByName(
    private val onFound: (Filter) -> Unit,
    private val filters: List<Filter>
) : (String) -> Unit {
    override fun invoke(name: String) {
        onFound(filters.first { it.displayName == name })
    }
}
