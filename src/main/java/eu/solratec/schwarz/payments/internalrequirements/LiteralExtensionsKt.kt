/*
 * Adds getLiteral as another name for get, passing the key and format arguments straight through.
 */
package eu.solratec.schwarz.payments.internalrequirements

fun LocalizedStrings.getLiteral(
    key: String,
    vararg objects: Any?
) = get(key, *objects)
