/*
 * Supplier that returns an Environment2 each time invoke is called.
 */
package eu.solratec.schwarz.payments.requirements;

import eu.solratec.schwarz.payments.data.environments.Environment2;

public interface EnvironmentProvider
{

    public abstract Environment2 invoke();

}
