/*
 * Holds one MessageSender so it can be passed around as one value.
 */
package dorvatix.R

import eu.solratec.schwarz.emobility.requirements.MessageSender

class TrackerHolder(
    val tracker: MessageSender,
)
