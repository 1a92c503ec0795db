package com.zalrelio.echarge.provider

import android.content.Context
import com.lokalise.sdk.LokaliseResources
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

internal class EMobilityLiteralsProvider(
    private val context: Context
) : SchwarzEmobLiteralsProvider {

    /**
     * Created on first lookup, not when the provider is built.
     */
    private val lokaliseResources: LokaliseResources by lazy {
        LokaliseResources(context)
    }

    /**
     * Utility function that takes in a string resource key and returns its integer identifier.
     * Returns 0 if no resource exists for the given key.
     */
    private fun mapToId(key: String, context: Context): Int {
        return context.resources.getIdentifier(key, "string", context.packageName)
    }

    /**
     * Any failure, such as no resource for the key or bad format arguments, returns the key
     * itself.
     */
    override fun get(key: String, vararg objects: Any): String = runCatching {
        // A blank Lokalise value counts as missing and falls through to the bundled string
        // resource.
        val literal = lokaliseResources.getString(key)
            ?.takeIf { it.isNotBlank() }
            ?: context.resources.getString(mapToId(key, context))

        if (objects.isNotEmpty()) {
            String.format(literal, *objects)
        }
        else {
            literal
        }
    }.getOrElse { key }
}
