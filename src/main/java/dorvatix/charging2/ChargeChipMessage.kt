package dorvatix.charging2

import dorvatix.events.EventForwarder

/**
 * Takes an EventForwarder but keeps no property and declares no members.
 */
internal class ChargeChipMessage(tracker: EventForwarder)
