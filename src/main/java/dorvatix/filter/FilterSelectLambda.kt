package dorvatix.filter

/**
 * Short Description:
 *     Lambda replacement for a filter-chip selection callback.
 *
 * Description:
 *     Delegates to the provided [onSelect] function with the bound [filter].
 *     Ignores the boolean `selected` state.
 *
 * @param onSelect Callback invoked with the selected [Filter].
 * @param filter   The filter item this lambda is bound to.
 */
internal class FilterSelectLambda(
    private val onSelect: (Filter) -> Unit,
    private val filter: Filter
) : (Boolean) -> Unit {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Forwards the filter selection.
     *
     * Description:
     *     Ignores the boolean `selected` parameter and delegates
     *     to [onSelect] with the bound [filter].
     *
     * @param selected Whether the chip is now selected (ignored).
     */
    override fun invoke(selected: Boolean) {
        // The new selected flag is ignored. Toggling is left to whoever handles the filter, so
        // both selecting and deselecting send the same call.
        onSelect(filter)
    }
}
