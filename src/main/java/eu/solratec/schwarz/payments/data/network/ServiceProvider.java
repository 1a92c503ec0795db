/*
 * Contract for obtaining a service object for a given URI and class type.
 */
package eu.solratec.schwarz.payments.data.network;

public interface ServiceProvider {
    Object getService(String uri, Class<?> classType);
}
