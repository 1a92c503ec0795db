/*
 * Reports a named event with key/value Pairs as parameters through invoke.
 */
package eu.solratec.schwarz.emobility.requirements

interface MessageSender {
    operator fun invoke(eventName: String, vararg eventValues: Pair<String, Any>)
}
