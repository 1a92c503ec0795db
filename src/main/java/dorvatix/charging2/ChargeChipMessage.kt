/*
 * Declares a body-less class constructed from an EventForwarder.
 */
package dorvatix.charging2

import dorvatix.events.EventForwarder

class ChargeChipMessage(tracker: EventForwarder)
