/*
 * Wraps the single MessageSender, exposed as tracker, that filter code calls to send analytics
 * events.
 */
package dorvatix.filter

import eu.solratec.schwarz.emobility.requirements.MessageSender

class FilterAnalytics(
    val tracker: MessageSender
)
