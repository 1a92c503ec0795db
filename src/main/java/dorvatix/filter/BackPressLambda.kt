package dorvatix.filter

/**
 * Short Description:
 *     Lambda replacement for the back-button action in [FiltersFragment].
 *
 * Description:
 *     Delegates to [OnBackPressedDispatcher.onBackPressed] on the hosting activity.
 *
 * @param fragment The owning [FiltersFragment].
 */
class BackPressLambda(
    private val fragment: FiltersFragment
) : (Unit) -> Unit {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Triggers the activity's back-press dispatcher.
     *
     * Description:
     *     Calls [OnBackPressedDispatcher.onBackPressed] on the hosting
     *     activity's [onBackPressedDispatcher].
     *
     * @param p1 The emitted [Unit] event (ignored).
     */
    override fun invoke(p1: Unit) {
        // requireActivity throws if the fragment is not attached, so this must only run while the
        // fragment is hosted. The back press goes through the dispatcher, so registered callbacks
        // get first chance.
        fragment.requireActivity()
            .onBackPressedDispatcher
            .onBackPressed()
    }
}
