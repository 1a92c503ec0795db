/*
 * Single-method supplier that returns a String when invoke is called.
 */
package eu.solratec.schwarz.payments.requirements;

public interface StringSupplier
{

    public abstract String invoke();

}
