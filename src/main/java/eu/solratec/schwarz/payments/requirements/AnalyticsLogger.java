package eu.solratec.schwarz.payments.requirements;

import kotlin.v;

public interface AnalyticsLogger
{

    /**
     * Event name followed by any number of pairs as parameters.
     */
    public abstract void invoke(String aEventName, v... aVararg);

}
