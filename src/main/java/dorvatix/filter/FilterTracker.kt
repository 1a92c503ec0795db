/*
 * Holds the message sender that TrackFilterState uses to report screen views.
 */
package dorvatix.filter

import eu.solratec.schwarz.emobility.requirements.MessageSender

internal class FilterTracker(val tracker: MessageSender)
