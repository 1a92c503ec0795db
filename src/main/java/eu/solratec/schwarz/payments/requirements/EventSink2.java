/*
 * Records one named event together with a single value of any type.
 */
package eu.solratec.schwarz.payments.requirements;

public interface EventSink2
{

    public abstract void logValue(String aEventName, Object aVararg);

}
