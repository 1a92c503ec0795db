package dorvatix.state

import androidx.lifecycle.Observer
import dorvatix.filter.BackPressLambda

/**
 * A class to observe live data from [EventTimer] and only use the value once.
 *
 * @property eventIfUnhandled The function which will use the value.
 * @constructor
 */
class EventObserver(
    private val eventIfUnhandled: BackPressLambda
) : Observer<EventTimer?> {

    /**
     * Marks the event as completed and runs [eventIfUnhandled] with its value,
     * but only if it was not completed before, i.e. the value was not used.
     *
     * @param event Wrapper for live data with binary state to determine if the value
     * was used or not
     */
    override fun onChanged(event: EventTimer?) {
        // A null emission is ignored, so the handler never runs for it.
        if (event == null) return
        val content = if (event.completed) {
            null
        } else {
            // Setting the flag before the handler runs means a second observer or a re-delivery on
            // resubscription sees it completed and does nothing.
            event.completed = true
            event.value
        }
        // A null value is skipped even when it was not yet used, though the event is still marked
        // completed.
        content?.let { eventIfUnhandled(it) }
    }
}
