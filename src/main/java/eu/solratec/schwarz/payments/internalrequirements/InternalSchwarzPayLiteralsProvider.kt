package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider

/**
 * The literals the SDK's screens read: the host's text for a key, or the key itself.
 */
interface InternalSchwarzPayLiteralsProvider : LocalizedStrings, SchwarzPayLiteralsProvider {
    override operator fun get(key: String, vararg objects: Any): String
}

/**
 * The literal of [key], read as `literalsProvider literal key`.
 */
internal infix fun InternalSchwarzPayLiteralsProvider.literal(key: String): String = get(key)
