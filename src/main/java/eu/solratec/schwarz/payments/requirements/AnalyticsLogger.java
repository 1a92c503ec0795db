/*
 * Logs a named event with any number of key and value pairs.
 */
package eu.solratec.schwarz.payments.requirements;

import kotlin.Pair;

public interface AnalyticsLogger
{

    public abstract void invoke(String aEventName, Pair<String, Object>... aVararg);

}
