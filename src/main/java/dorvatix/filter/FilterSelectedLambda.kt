package dorvatix.filter

// Ignores the new checked state and reports the filter as selected.
internal class FilterSelectedLambda(
    private val onSelected: ConnectorTypeClick,
    private val filter: Filter
) : (Boolean) -> Unit {
    /**
     * p1 is ignored, so unchecking sends the same call as checking.
     */
    override fun invoke(p1: Boolean) {
        onSelected(filter)
    }
}
