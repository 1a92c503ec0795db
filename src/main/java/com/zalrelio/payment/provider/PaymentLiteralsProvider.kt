/*
 * Resolves SDK text keys to display strings, trying Lokalise first and then the app's own string
 * resources looked up by name.
 */
package com.zalrelio.payment.provider

import android.content.Context

import com.lokalise.sdk.LokaliseResources

import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider

class PaymentLiteralsProvider(private val context: Context) : SchwarzPayLiteralsProvider {

    /**
     * Created on the first lookup, not at construction.
     */
    private val lokaliseResources: LokaliseResources by lazy { LokaliseResources(context) }

    override fun get(key: String, vararg objects: Any): String {

        // Falls back to the key itself when no literal can be resolved
        return runCatching {
            var literal: String? = lokaliseResources.getString(key)
            if (literal.isNullOrBlank()) {
                // getIdentifier returns 0 for an unknown name, and getString(0) throws, which
                // runCatching turns into the key fallback.
                literal = context.resources.getString(key.mapToId(context))
            }
            if (objects.isNotEmpty()) {
                // A format string that does not match the arguments also throws, so the key is
                // returned.
                literal = String.format(literal, *objects)
            }
            return literal
        }.getOrElse { key }
    }

    private fun String.mapToId(context: Context): Int {
        return context.resources.getIdentifier(this, "string", context.packageName)
    }
}
